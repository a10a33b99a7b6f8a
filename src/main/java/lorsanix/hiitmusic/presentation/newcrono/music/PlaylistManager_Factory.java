/*
 * Supplies PlaylistManager objects to Dagger. get() first asks the stored provider for a
 * CronoMediaPlayer, then hands it to newInstance, which calls the PlaylistManager constructor.
 * Each get() builds a new manager, and whether two managers share one player depends on what that
 * provider returns.
 */
package lorsanix.hiitmusic.presentation.newcrono.music;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PlaylistManager_Factory implements Factory<PlaylistManager> {
  private final Provider<CronoMediaPlayer> cronoMediaPlayerProvider;

  public PlaylistManager_Factory(Provider<CronoMediaPlayer> cronoMediaPlayerProvider) {
    this.cronoMediaPlayerProvider = cronoMediaPlayerProvider;
  }

  @Override
  public PlaylistManager get() {
    // The player is resolved before construction, so if the provider throws, no manager is built.
    return newInstance(cronoMediaPlayerProvider.get());
  }

  public static PlaylistManager_Factory create(Provider<CronoMediaPlayer> cronoMediaPlayerProvider) {
    return new PlaylistManager_Factory(cronoMediaPlayerProvider);
  }

  public static PlaylistManager newInstance(CronoMediaPlayer cronoMediaPlayer) {
    return new PlaylistManager(cronoMediaPlayer);
  }
}
