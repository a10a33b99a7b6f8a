/*
 * Creates a PlaylistManager around a CronoMediaPlayer via
 * AppModule.INSTANCE.providePlaylistManager, so a player must be obtainable before a manager can
 * exist. The get method pulls the player from its provider, while the static
 * providePlaylistManager accepts one directly.
 */
package lorsanix.hiitmusic.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lorsanix.hiitmusic.presentation.newcrono.music.CronoMediaPlayer;
import lorsanix.hiitmusic.presentation.newcrono.music.PlaylistManager;

import javax.inject.Provider;

public final class AppModule_ProvidePlaylistManagerFactory implements Factory<PlaylistManager> {
  private final Provider<CronoMediaPlayer> cronoMediaPlayerProvider;

  public AppModule_ProvidePlaylistManagerFactory(
      Provider<CronoMediaPlayer> cronoMediaPlayerProvider) {
    this.cronoMediaPlayerProvider = cronoMediaPlayerProvider;
  }

  @Override
  public PlaylistManager get() {
    // Whether several managers share one player depends on the scope of cronoMediaPlayerProvider,
    // because this class keeps no cache.
    return providePlaylistManager(cronoMediaPlayerProvider.get());
  }

  public static AppModule_ProvidePlaylistManagerFactory create(
      Provider<CronoMediaPlayer> cronoMediaPlayerProvider) {
    return new AppModule_ProvidePlaylistManagerFactory(cronoMediaPlayerProvider);
  }

  public static PlaylistManager providePlaylistManager(CronoMediaPlayer cronoMediaPlayer) {
    // A null manager from the module raises an exception here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePlaylistManager(cronoMediaPlayer));
  }
}
