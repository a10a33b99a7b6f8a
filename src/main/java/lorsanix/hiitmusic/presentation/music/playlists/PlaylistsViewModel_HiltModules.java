/*
 * Declares two Dagger modules that register PlaylistsViewModel with Hilt. One puts it into the
 * ViewModel map and the other adds its key to a string set.
 */
package lorsanix.hiitmusic.presentation.music.playlists;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlaylistsViewModel_HiltModules {
  private PlaylistsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule provides, so that the two entries refer to the
     * same view model.
     */
    @Binds
    @IntoMap
    @StringKey("lorsanix.hiitmusic.presentation.music.playlists.PlaylistsViewModel")
    public abstract ViewModel binds(PlaylistsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the same fully qualified name into a set of keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "lorsanix.hiitmusic.presentation.music.playlists.PlaylistsViewModel";
    }
  }
}
