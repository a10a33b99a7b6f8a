/*
 * Builds ComunidadViewModel instances for dependency injection. The three providers are stored at
 * construction, and each get() takes one value from each provider and passes them to the
 * constructor through newInstance. create suits wiring code that holds providers, while
 * newInstance suits code that already has the three values.
 */
package lorsanix.hiitmusic.presentation.rutinas.newcompartidas;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import lorsanix.hiitmusic.domain.repository.local.SharedPreferenceManager;
import lorsanix.hiitmusic.domain.usecase.ComunidadUseCases;
import lorsanix.hiitmusic.domain.usecase.GetMiPerfil;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ComunidadViewModel_Factory implements Factory<ComunidadViewModel> {
  private final Provider<SharedPreferenceManager> sharedPreferencesProvider;

  private final Provider<ComunidadUseCases> comunidadUseCasesProvider;

  private final Provider<GetMiPerfil> getMiPerfilProvider;

  public ComunidadViewModel_Factory(Provider<SharedPreferenceManager> sharedPreferencesProvider,
      Provider<ComunidadUseCases> comunidadUseCasesProvider,
      Provider<GetMiPerfil> getMiPerfilProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.comunidadUseCasesProvider = comunidadUseCasesProvider;
    this.getMiPerfilProvider = getMiPerfilProvider;
  }

  @Override
  public ComunidadViewModel get() {
    // Every call creates a new view model and fetches fresh values from the providers; nothing is
    // cached in this factory.
    return newInstance(sharedPreferencesProvider.get(), comunidadUseCasesProvider.get(), getMiPerfilProvider.get());
  }

  public static ComunidadViewModel_Factory create(
      Provider<SharedPreferenceManager> sharedPreferencesProvider,
      Provider<ComunidadUseCases> comunidadUseCasesProvider,
      Provider<GetMiPerfil> getMiPerfilProvider) {
    return new ComunidadViewModel_Factory(sharedPreferencesProvider, comunidadUseCasesProvider, getMiPerfilProvider);
  }

  public static ComunidadViewModel newInstance(SharedPreferenceManager sharedPreferences,
      ComunidadUseCases comunidadUseCases, GetMiPerfil getMiPerfil) {
    // The argument order must match the ComunidadViewModel constructor: the preferences manager,
    // then the community use cases, then the profile lookup.
    return new ComunidadViewModel(sharedPreferences, comunidadUseCases, getMiPerfil);
  }
}
