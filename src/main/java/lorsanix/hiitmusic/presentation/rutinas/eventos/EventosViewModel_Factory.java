/*
 * Builds EventosViewModel instances for dependency injection from three providers: a repository, a
 * SavedStateHandle and data store use cases. On every call, get draws one value from each provider
 * and passes them to newInstance, which hands them to the constructor in that same order. Nothing
 * is cached, so each get yields a new view model.
 */
package lorsanix.hiitmusic.presentation.rutinas.eventos;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import lorsanix.hiitmusic.data.firebase.RepoImpl;
import lorsanix.hiitmusic.domain.usecase.DataStoreUseCases;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventosViewModel_Factory implements Factory<EventosViewModel> {
  private final Provider<RepoImpl> repoProvider;

  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<DataStoreUseCases> dataStoreUseCasesProvider;

  public EventosViewModel_Factory(Provider<RepoImpl> repoProvider,
      Provider<SavedStateHandle> stateProvider,
      Provider<DataStoreUseCases> dataStoreUseCasesProvider) {
    this.repoProvider = repoProvider;
    this.stateProvider = stateProvider;
    this.dataStoreUseCasesProvider = dataStoreUseCasesProvider;
  }

  @Override
  public EventosViewModel get() {
    // Arguments follow the constructor's order of repository, saved state, then use cases; the
    // three types differ, so passing them in the wrong order fails to compile instead of swapping
    // values.
    return newInstance(repoProvider.get(), stateProvider.get(), dataStoreUseCasesProvider.get());
  }

  public static EventosViewModel_Factory create(Provider<RepoImpl> repoProvider,
      Provider<SavedStateHandle> stateProvider,
      Provider<DataStoreUseCases> dataStoreUseCasesProvider) {
    return new EventosViewModel_Factory(repoProvider, stateProvider, dataStoreUseCasesProvider);
  }

  public static EventosViewModel newInstance(RepoImpl repo, SavedStateHandle state,
      DataStoreUseCases dataStoreUseCases) {
    return new EventosViewModel(repo, state, dataStoreUseCases);
  }
}
