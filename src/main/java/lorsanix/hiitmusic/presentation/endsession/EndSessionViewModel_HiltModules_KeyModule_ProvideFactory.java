/*
 * Supplies the view model key string from KeyModule through a single shared factory instance. The
 * nested holder class creates that instance the first time create() is called. provide() fails at
 * once if the module returns null instead of passing the null along.
 */
package lorsanix.hiitmusic.presentation.endsession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class EndSessionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EndSessionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EndSessionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EndSessionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EndSessionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
