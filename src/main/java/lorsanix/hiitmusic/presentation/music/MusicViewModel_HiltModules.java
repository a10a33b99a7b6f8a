/*
 * Registers MusicViewModel with Hilt through two Dagger modules. BindsModule enters the view model
 * into a map of ViewModel bindings keyed by its fully qualified class name. KeyModule contributes
 * the same name to a set of keys, so both literals must match.
 */
package lorsanix.hiitmusic.presentation.music;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MusicViewModel_HiltModules {
  private MusicViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("lorsanix.hiitmusic.presentation.music.MusicViewModel")
    public abstract ViewModel binds(MusicViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "lorsanix.hiitmusic.presentation.music.MusicViewModel";
    }
  }
}
