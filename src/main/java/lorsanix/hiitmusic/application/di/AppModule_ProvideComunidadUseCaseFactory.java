/*
 * Supplies a ComunidadUseCases object by taking an IRepoComunidad and an IRepo from their
 * providers and passing both to AppModule.INSTANCE.provideComunidadUseCase. Each get call asks
 * both providers again, so whether the repositories are shared depends on how those providers are
 * scoped.
 */
package lorsanix.hiitmusic.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lorsanix.hiitmusic.domain.repository.online.IRepo;
import lorsanix.hiitmusic.domain.repository.online.IRepoComunidad;
import lorsanix.hiitmusic.domain.usecase.ComunidadUseCases;

import javax.inject.Provider;

public final class AppModule_ProvideComunidadUseCaseFactory implements Factory<ComunidadUseCases> {
  private final Provider<IRepoComunidad> iRepoComunidadProvider;

  private final Provider<IRepo> iRepoProvider;

  public AppModule_ProvideComunidadUseCaseFactory(Provider<IRepoComunidad> iRepoComunidadProvider,
      Provider<IRepo> iRepoProvider) {
    this.iRepoComunidadProvider = iRepoComunidadProvider;
    this.iRepoProvider = iRepoProvider;
  }

  @Override
  public ComunidadUseCases get() {
    // Arguments are resolved in declaration order: the community repository first, then the
    // general repository.
    return provideComunidadUseCase(iRepoComunidadProvider.get(), iRepoProvider.get());
  }

  public static AppModule_ProvideComunidadUseCaseFactory create(
      Provider<IRepoComunidad> iRepoComunidadProvider, Provider<IRepo> iRepoProvider) {
    return new AppModule_ProvideComunidadUseCaseFactory(iRepoComunidadProvider, iRepoProvider);
  }

  public static ComunidadUseCases provideComunidadUseCase(IRepoComunidad repo, IRepo rp) {
    // checkNotNullFromProvides turns a null result from the module method into an exception
    // instead of handing null to callers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideComunidadUseCase(repo, rp));
  }
}
