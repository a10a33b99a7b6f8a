/*
 * Supplies the view model's key string to the injector: get and provide both call
 * KeyModule.provide and reject a null result, and one shared factory instance serves every create
 * call.
 */
package lorsanix.hiitmusic.presentation.rutinas.ejercicios;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EjerciciosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EjerciciosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EjerciciosViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built once, when create first touches the holder class; the factory keeps no state, so one
     * instance is enough.
     */
    private static final EjerciciosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EjerciciosViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
