/*
 * Constructs RepoImplPlaylists directly with a Context from its provider, without going through
 * AppModule. The newInstance method performs the construction, and get only supplies the argument.
 */
package lorsanix.hiitmusic.data.firebase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepoImplPlaylists_Factory implements Factory<RepoImplPlaylists> {
  private final Provider<Context> contextProvider;

  public RepoImplPlaylists_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RepoImplPlaylists get() {
    return newInstance(contextProvider.get());
  }

  public static RepoImplPlaylists_Factory create(Provider<Context> contextProvider) {
    return new RepoImplPlaylists_Factory(contextProvider);
  }

  public static RepoImplPlaylists newInstance(Context context) {
    // Each call runs the constructor, so every get yields a distinct object.
    return new RepoImplPlaylists(context);
  }
}
