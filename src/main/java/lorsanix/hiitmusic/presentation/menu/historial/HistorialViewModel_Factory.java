/*
 * Builds HistorialViewModel instances for Dagger. get asks the stored RepoImpl provider for an
 * instance on every call and passes it to newInstance, which simply calls the constructor. create
 * wraps a provider in a new factory, and newInstance can also be called directly with a ready
 * repo.
 */
package lorsanix.hiitmusic.presentation.menu.historial;

import dagger.internal.Factory;

import lorsanix.hiitmusic.data.firebase.RepoImpl;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HistorialViewModel_Factory implements Factory<HistorialViewModel> {
  private final Provider<RepoImpl> repoProvider;

  public HistorialViewModel_Factory(Provider<RepoImpl> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public HistorialViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static HistorialViewModel_Factory create(Provider<RepoImpl> repoProvider) {
    return new HistorialViewModel_Factory(repoProvider);
  }

  public static HistorialViewModel newInstance(RepoImpl repo) {
    return new HistorialViewModel(repo);
  }
}
