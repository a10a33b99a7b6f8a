/*
 * Creates PerfilViewModel instances for Dagger: get resolves a RepoImpl from the provider and
 * passes it to newInstance, which calls the constructor, so each get call builds a new view model
 * while create only wraps the provider.
 */
package lorsanix.hiitmusic.presentation.perfiles;

import dagger.internal.Factory;

import lorsanix.hiitmusic.data.firebase.RepoImpl;

import javax.inject.Provider;

public final class PerfilViewModel_Factory implements Factory<PerfilViewModel> {
  private final Provider<RepoImpl> repoProvider;

  public PerfilViewModel_Factory(Provider<RepoImpl> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PerfilViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static PerfilViewModel_Factory create(Provider<RepoImpl> repoProvider) {
    return new PerfilViewModel_Factory(repoProvider);
  }

  public static PerfilViewModel newInstance(RepoImpl repo) {
    return new PerfilViewModel(repo);
  }
}
