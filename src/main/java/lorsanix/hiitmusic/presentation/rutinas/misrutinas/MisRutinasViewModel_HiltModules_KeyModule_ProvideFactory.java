/*
 * Supplies the view model's key string to Dagger by calling KeyModule.provide(). One shared
 * factory instance is created lazily in InstanceHolder, and each get() fetches the string again
 * and checks that it is not null.
 */
package lorsanix.hiitmusic.presentation.rutinas.misrutinas;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MisRutinasViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MisRutinasViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MisRutinasViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class defers creation of the single instance until create() first touches it.
  private static final class InstanceHolder {
    private static final MisRutinasViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MisRutinasViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
