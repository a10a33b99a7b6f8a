/*
 * Creates ComentariosViewModel instances for Dagger from a provider of RepoImpl. It works either
 * through an instance made by create and its get, or directly through newInstance when a
 * repository is already at hand.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas.details.comentarios;

import dagger.internal.Factory;

import lorsanix.hiitmusic.data.firebase.RepoImpl;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ComentariosViewModel_Factory implements Factory<ComentariosViewModel> {
  private final Provider<RepoImpl> repoProvider;

  public ComentariosViewModel_Factory(Provider<RepoImpl> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ComentariosViewModel get() {
    // The provider is asked again on every call, and each call builds a new ViewModel.
    return newInstance(repoProvider.get());
  }

  public static ComentariosViewModel_Factory create(Provider<RepoImpl> repoProvider) {
    return new ComentariosViewModel_Factory(repoProvider);
  }

  public static ComentariosViewModel newInstance(RepoImpl repo) {
    return new ComentariosViewModel(repo);
  }
}
