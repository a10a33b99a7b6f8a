/*
 * Builds MisRutinasViewModel instances for Dagger. The two providers are stored when the factory
 * is made and are read again on each get(), so each call yields a new view model built from
 * whatever repository and data-store use cases the providers then supply. Create() wraps the
 * providers in a factory, while newInstance() builds a view model directly from dependencies that
 * are already at hand.
 */
package lorsanix.hiitmusic.presentation.rutinas.misrutinas;

import dagger.internal.Factory;

import lorsanix.hiitmusic.data.firebase.RepoImpl;
import lorsanix.hiitmusic.domain.usecase.DataStoreUseCases;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MisRutinasViewModel_Factory implements Factory<MisRutinasViewModel> {
  private final Provider<RepoImpl> repoProvider;

  private final Provider<DataStoreUseCases> dataStoreUseCasesProvider;

  public MisRutinasViewModel_Factory(Provider<RepoImpl> repoProvider,
      Provider<DataStoreUseCases> dataStoreUseCasesProvider) {
    this.repoProvider = repoProvider;
    this.dataStoreUseCasesProvider = dataStoreUseCasesProvider;
  }

  @Override
  public MisRutinasViewModel get() {
    // The order matters: repo comes first, then dataStoreUseCases, matching the view model's
    // constructor.
    return newInstance(repoProvider.get(), dataStoreUseCasesProvider.get());
  }

  public static MisRutinasViewModel_Factory create(Provider<RepoImpl> repoProvider,
      Provider<DataStoreUseCases> dataStoreUseCasesProvider) {
    return new MisRutinasViewModel_Factory(repoProvider, dataStoreUseCasesProvider);
  }

  public static MisRutinasViewModel newInstance(RepoImpl repo,
      DataStoreUseCases dataStoreUseCases) {
    return new MisRutinasViewModel(repo, dataStoreUseCases);
  }
}
