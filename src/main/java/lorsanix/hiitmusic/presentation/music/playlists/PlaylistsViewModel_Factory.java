/*
 * Builds PlaylistsViewModel instances for Dagger from a Context provider and a RepoImplPlaylists
 * provider, both held as fields.
 */
package lorsanix.hiitmusic.presentation.music.playlists;

import android.content.Context;

import dagger.internal.Factory;

import lorsanix.hiitmusic.data.firebase.RepoImplPlaylists;

import javax.inject.Provider;

public final class PlaylistsViewModel_Factory implements Factory<PlaylistsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RepoImplPlaylists> repoProvider;

  public PlaylistsViewModel_Factory(Provider<Context> contextProvider,
      Provider<RepoImplPlaylists> repoProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public PlaylistsViewModel get() {
    // Asks both providers on every call, Context first and then the repository, so each view model
    // gets whatever instances the providers return at that moment.
    return newInstance(contextProvider.get(), repoProvider.get());
  }

  public static PlaylistsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RepoImplPlaylists> repoProvider) {
    return new PlaylistsViewModel_Factory(contextProvider, repoProvider);
  }

  /**
   * Static path that lets callers construct the view model directly from dependencies that are
   * already resolved.
   */
  public static PlaylistsViewModel newInstance(Context context, RepoImplPlaylists repo) {
    return new PlaylistsViewModel(context, repo);
  }
}
