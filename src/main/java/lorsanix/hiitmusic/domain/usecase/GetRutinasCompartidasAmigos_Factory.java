/*
 * Produces GetRutinasCompartidasAmigos objects for Dagger, which need two repositories, an
 * IRepoComunidad and an IRepo. Both providers are stored at construction. Each get() pulls one
 * value from each provider and hands them to newInstance, which forwards them to the constructor
 * in the same order.
 */
package lorsanix.hiitmusic.domain.usecase;

import dagger.internal.Factory;

import lorsanix.hiitmusic.domain.repository.online.IRepo;
import lorsanix.hiitmusic.domain.repository.online.IRepoComunidad;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetRutinasCompartidasAmigos_Factory implements Factory<GetRutinasCompartidasAmigos> {
  private final Provider<IRepoComunidad> repoComunidadProvider;

  private final Provider<IRepo> iRepoProvider;

  public GetRutinasCompartidasAmigos_Factory(Provider<IRepoComunidad> repoComunidadProvider,
      Provider<IRepo> iRepoProvider) {
    this.repoComunidadProvider = repoComunidadProvider;
    this.iRepoProvider = iRepoProvider;
  }

  @Override
  public GetRutinasCompartidasAmigos get() {
    // Arguments are evaluated left to right, so the community repository is fetched before the
    // IRepo, matching the constructor's parameter order.
    return newInstance(repoComunidadProvider.get(), iRepoProvider.get());
  }

  public static GetRutinasCompartidasAmigos_Factory create(
      Provider<IRepoComunidad> repoComunidadProvider, Provider<IRepo> iRepoProvider) {
    return new GetRutinasCompartidasAmigos_Factory(repoComunidadProvider, iRepoProvider);
  }

  public static GetRutinasCompartidasAmigos newInstance(IRepoComunidad repoComunidad,
      IRepo iRepo) {
    return new GetRutinasCompartidasAmigos(repoComunidad, iRepo);
  }
}
