/*
 * Creates GetRutinasCompartidasComunidad objects for Dagger from a single IRepoComunidad provider.
 * get() resolves the provider and passes the result through newInstance to the constructor.
 */
package lorsanix.hiitmusic.domain.usecase;

import dagger.internal.Factory;

import lorsanix.hiitmusic.domain.repository.online.IRepoComunidad;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetRutinasCompartidasComunidad_Factory implements Factory<GetRutinasCompartidasComunidad> {
  private final Provider<IRepoComunidad> repoComunidadProvider;

  public GetRutinasCompartidasComunidad_Factory(
      Provider<IRepoComunidad> repoComunidadProvider) {
    this.repoComunidadProvider = repoComunidadProvider;
  }

  @Override
  public GetRutinasCompartidasComunidad get() {
    // A new GetRutinasCompartidasComunidad is built on every call, even when the provider returns
    // the same repository each time.
    return newInstance(repoComunidadProvider.get());
  }

  // Static entry point that wraps a provider in a new factory.
  public static GetRutinasCompartidasComunidad_Factory create(
      Provider<IRepoComunidad> repoComunidadProvider) {
    return new GetRutinasCompartidasComunidad_Factory(repoComunidadProvider);
  }

  public static GetRutinasCompartidasComunidad newInstance(IRepoComunidad repoComunidad) {
    return new GetRutinasCompartidasComunidad(repoComunidad);
  }
}
