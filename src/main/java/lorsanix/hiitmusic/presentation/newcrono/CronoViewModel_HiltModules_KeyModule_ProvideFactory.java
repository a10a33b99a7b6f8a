/*
 * Exposes the CronoViewModel key string from KeyModule as a Dagger Factory.
 */
package lorsanix.hiitmusic.presentation.newcrono;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CronoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns one shared instance, created when the holder class is first loaded.
   */
  public static CronoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(CronoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CronoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CronoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
