/*
 * Creates CompartidasViewModel instances for Dagger from two dependencies, a RepoImpl and
 * DataStoreUseCases. get resolves both providers on each call and passes them to newInstance,
 * which calls the constructor, so each call yields a new view model; create only wraps the
 * providers and resolves nothing.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas;

import dagger.internal.Factory;

import lorsanix.hiitmusic.data.firebase.RepoImpl;
import lorsanix.hiitmusic.domain.usecase.DataStoreUseCases;

import javax.inject.Provider;

public final class CompartidasViewModel_Factory implements Factory<CompartidasViewModel> {
  private final Provider<RepoImpl> repoProvider;

  private final Provider<DataStoreUseCases> dataStoreUseCasesProvider;

  public CompartidasViewModel_Factory(Provider<RepoImpl> repoProvider,
      Provider<DataStoreUseCases> dataStoreUseCasesProvider) {
    this.repoProvider = repoProvider;
    this.dataStoreUseCasesProvider = dataStoreUseCasesProvider;
  }

  @Override
  public CompartidasViewModel get() {
    // The repository is resolved before the data store use cases, matching the constructor's
    // parameter order.
    return newInstance(repoProvider.get(), dataStoreUseCasesProvider.get());
  }

  public static CompartidasViewModel_Factory create(Provider<RepoImpl> repoProvider,
      Provider<DataStoreUseCases> dataStoreUseCasesProvider) {
    return new CompartidasViewModel_Factory(repoProvider, dataStoreUseCasesProvider);
  }

  public static CompartidasViewModel newInstance(RepoImpl repo,
      DataStoreUseCases dataStoreUseCases) {
    return new CompartidasViewModel(repo, dataStoreUseCases);
  }
}
