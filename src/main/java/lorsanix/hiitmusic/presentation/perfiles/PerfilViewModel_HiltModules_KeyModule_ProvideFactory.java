/*
 * Supplies the PerfilViewModel key string to Dagger through one shared factory, created by the
 * holder class on the first create call; provide passes the module's result through
 * checkNotNullFromProvides, which throws if it is null.
 */
package lorsanix.hiitmusic.presentation.perfiles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerfilViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PerfilViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PerfilViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PerfilViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PerfilViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
