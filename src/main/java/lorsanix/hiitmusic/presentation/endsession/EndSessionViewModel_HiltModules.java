/*
 * Registers EndSessionViewModel with Hilt's view model lookup. KeyModule puts the class name into
 * a set of keys, and BindsModule puts the view model into a map under that same string; the two
 * strings must stay identical so the lookup finds the binding.
 */
package lorsanix.hiitmusic.presentation.endsession;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EndSessionViewModel_HiltModules {
  private EndSessionViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "lorsanix.hiitmusic.presentation.endsession.EndSessionViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("lorsanix.hiitmusic.presentation.endsession.EndSessionViewModel")
    public abstract ViewModel binds(EndSessionViewModel vm);
  }
}
