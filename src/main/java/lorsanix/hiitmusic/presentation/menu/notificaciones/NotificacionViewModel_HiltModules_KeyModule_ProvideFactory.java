/*
 * Exposes KeyModule.provide as a Dagger factory for the NotificacionViewModel key string. create
 * returns one shared instance held by InstanceHolder, which is initialized when the holder class
 * is first touched. provide runs the module's string through Dagger's not-null check, so a null
 * result fails at once.
 */
package lorsanix.hiitmusic.presentation.menu.notificaciones;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NotificacionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificacionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NotificacionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NotificacionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificacionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
