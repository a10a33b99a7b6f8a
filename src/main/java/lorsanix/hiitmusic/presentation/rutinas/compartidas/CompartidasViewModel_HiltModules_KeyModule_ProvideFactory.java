/*
 * Hands the CompartidasViewModel key string to Dagger. The single factory object lives in a holder
 * class and is created on the first create call; provide passes the module's string through
 * checkNotNullFromProvides, which throws if it is null.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompartidasViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CompartidasViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CompartidasViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CompartidasViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompartidasViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
