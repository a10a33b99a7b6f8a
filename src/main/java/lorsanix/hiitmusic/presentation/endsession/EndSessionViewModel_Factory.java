/*
 * Builds EndSessionViewModel for dependency injection. The factory holds providers rather than
 * instances, so every get() call asks the providers for the repository and the data-store use
 * cases at that moment and builds a fresh view model from them.
 */
package lorsanix.hiitmusic.presentation.endsession;

import dagger.internal.Factory;

import lorsanix.hiitmusic.data.firebase.RepoImpl;
import lorsanix.hiitmusic.domain.usecase.DataStoreUseCases;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class EndSessionViewModel_Factory implements Factory<EndSessionViewModel> {
  private final Provider<RepoImpl> repoProvider;

  private final Provider<DataStoreUseCases> dataStoreUseCasesProvider;

  public EndSessionViewModel_Factory(Provider<RepoImpl> repoProvider,
      Provider<DataStoreUseCases> dataStoreUseCasesProvider) {
    this.repoProvider = repoProvider;
    this.dataStoreUseCasesProvider = dataStoreUseCasesProvider;
  }

  @Override
  public EndSessionViewModel get() {
    return newInstance(repoProvider.get(), dataStoreUseCasesProvider.get());
  }

  public static EndSessionViewModel_Factory create(Provider<RepoImpl> repoProvider,
      Provider<DataStoreUseCases> dataStoreUseCasesProvider) {
    return new EndSessionViewModel_Factory(repoProvider, dataStoreUseCasesProvider);
  }

  /**
   * Used when the dependencies are already in hand, with no providers involved.
   */
  public static EndSessionViewModel newInstance(RepoImpl repo,
      DataStoreUseCases dataStoreUseCases) {
    return new EndSessionViewModel(repo, dataStoreUseCases);
  }
}
