/*
 * Builds EjerciciosViewModel instances for dependency injection: the factory keeps a provider for
 * the repository, and on each get it pulls a repository from that provider and passes it to the
 * view model constructor through newInstance.
 */
package lorsanix.hiitmusic.presentation.rutinas.ejercicios;

import dagger.internal.Factory;

import lorsanix.hiitmusic.data.firebase.RepoImpl;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EjerciciosViewModel_Factory implements Factory<EjerciciosViewModel> {
  private final Provider<RepoImpl> repoProvider;

  public EjerciciosViewModel_Factory(Provider<RepoImpl> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public EjerciciosViewModel get() {
    // Nothing is cached here, so every get call constructs a new view model.
    return newInstance(repoProvider.get());
  }

  public static EjerciciosViewModel_Factory create(Provider<RepoImpl> repoProvider) {
    return new EjerciciosViewModel_Factory(repoProvider);
  }

  public static EjerciciosViewModel newInstance(RepoImpl repo) {
    return new EjerciciosViewModel(repo);
  }
}
