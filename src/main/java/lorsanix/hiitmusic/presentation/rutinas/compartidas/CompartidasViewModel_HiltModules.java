/*
 * Registers CompartidasViewModel for Hilt's view model lookup with two Dagger modules: BindsModule
 * puts the view model into a map of ViewModel under its class name, and KeyModule adds the
 * identical name to a set of strings, so both literals must stay equal.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CompartidasViewModel_HiltModules {
  private CompartidasViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("lorsanix.hiitmusic.presentation.rutinas.compartidas.CompartidasViewModel")
    public abstract ViewModel binds(CompartidasViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "lorsanix.hiitmusic.presentation.rutinas.compartidas.CompartidasViewModel";
    }
  }
}
