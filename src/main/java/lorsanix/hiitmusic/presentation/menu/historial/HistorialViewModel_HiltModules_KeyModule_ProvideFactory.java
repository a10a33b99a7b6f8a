/*
 * Exposes KeyModule.provide as a Dagger factory for the HistorialViewModel key string. create
 * always returns the single instance held by InstanceHolder, which is built when that holder class
 * is first used. provide passes the module's result through Dagger's not-null check and fails if
 * it gets null.
 */
package lorsanix.hiitmusic.presentation.menu.historial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HistorialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HistorialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HistorialViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HistorialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistorialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
