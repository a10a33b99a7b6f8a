/*
 * Gives the injector EventosViewModel's key string: get delegates to provide, which calls
 * KeyModule.provide and throws if it returns null. create hands out one shared, stateless
 * instance.
 */
package lorsanix.hiitmusic.presentation.rutinas.eventos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EventosViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Initialised on first use of the holder class, which happens on the first create call.
     */
    private static final EventosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventosViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
