/*
 * Registers PerfilViewModel for Hilt's view model lookup through two Dagger modules: BindsModule
 * adds it to a map of ViewModel keyed by its class name, and KeyModule adds that same name to a
 * set of strings.
 */
package lorsanix.hiitmusic.presentation.perfiles;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PerfilViewModel_HiltModules {
  private PerfilViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("lorsanix.hiitmusic.presentation.perfiles.PerfilViewModel")
    public abstract ViewModel binds(PerfilViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "lorsanix.hiitmusic.presentation.perfiles.PerfilViewModel";
    }
  }
}
