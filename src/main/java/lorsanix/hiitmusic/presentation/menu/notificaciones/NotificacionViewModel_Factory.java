/*
 * Builds NotificacionViewModel instances for Dagger from a RepoImpl. get asks the stored provider
 * for a repo on every call and hands it to newInstance, which calls the constructor directly.
 * create wraps a provider in a new factory, and newInstance also serves callers that already hold
 * a repo.
 */
package lorsanix.hiitmusic.presentation.menu.notificaciones;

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
public final class NotificacionViewModel_Factory implements Factory<NotificacionViewModel> {
  private final Provider<RepoImpl> repoProvider;

  public NotificacionViewModel_Factory(Provider<RepoImpl> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public NotificacionViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static NotificacionViewModel_Factory create(Provider<RepoImpl> repoProvider) {
    return new NotificacionViewModel_Factory(repoProvider);
  }

  public static NotificacionViewModel newInstance(RepoImpl repo) {
    return new NotificacionViewModel(repo);
  }
}
