/*
 * Builds MusicViewModel instances for Dagger from a RepoImplPlaylists. get asks the stored
 * provider for a repo on every call and passes it to newInstance, which calls the constructor
 * directly. create wraps a provider in a new factory, and newInstance also takes a ready repo.
 */
package lorsanix.hiitmusic.presentation.music;

import dagger.internal.Factory;

import lorsanix.hiitmusic.data.firebase.RepoImplPlaylists;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MusicViewModel_Factory implements Factory<MusicViewModel> {
  private final Provider<RepoImplPlaylists> repoProvider;

  public MusicViewModel_Factory(Provider<RepoImplPlaylists> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MusicViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static MusicViewModel_Factory create(Provider<RepoImplPlaylists> repoProvider) {
    return new MusicViewModel_Factory(repoProvider);
  }

  public static MusicViewModel newInstance(RepoImplPlaylists repo) {
    return new MusicViewModel(repo);
  }
}
