/*
 * Supplies GetMiPerfil objects through Dagger's Factory interface, taking the IRepo for each new
 * instance from the stored provider.
 */
package lorsanix.hiitmusic.domain.usecase;

import dagger.internal.Factory;

import lorsanix.hiitmusic.domain.repository.online.IRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetMiPerfil_Factory implements Factory<GetMiPerfil> {
  private final Provider<IRepo> repoProvider;

  public GetMiPerfil_Factory(Provider<IRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetMiPerfil get() {
    // Each call builds a fresh GetMiPerfil, and nothing is cached here.
    return newInstance(repoProvider.get());
  }

  public static GetMiPerfil_Factory create(Provider<IRepo> repoProvider) {
    return new GetMiPerfil_Factory(repoProvider);
  }

  // Skips providers entirely, so a caller can pass an IRepo directly.
  public static GetMiPerfil newInstance(IRepo repo) {
    return new GetMiPerfil(repo);
  }
}
