/*
 * Fills the sharedPreferences field of a ComunidadFragment. injectMembers takes one
 * SharedPreferenceManager from the held provider and assigns it through the static setter, which
 * other injection code may also call directly with a ready value.
 */
package lorsanix.hiitmusic.presentation.rutinas.newcompartidas;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import lorsanix.hiitmusic.domain.repository.local.SharedPreferenceManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ComunidadFragment_MembersInjector implements MembersInjector<ComunidadFragment> {
  // The provider is asked on every injection rather than once, so whether fragments share an
  // instance depends on how the provider is bound.
  private final Provider<SharedPreferenceManager> sharedPreferencesProvider;

  public ComunidadFragment_MembersInjector(
      Provider<SharedPreferenceManager> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ComunidadFragment> create(
      Provider<SharedPreferenceManager> sharedPreferencesProvider) {
    return new ComunidadFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ComunidadFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("lorsanix.hiitmusic.presentation.rutinas.newcompartidas.ComunidadFragment.sharedPreferences")
  public static void injectSharedPreferences(ComunidadFragment instance,
      SharedPreferenceManager sharedPreferences) {
    // This plain field write requires the field to be non-private and visible from this package.
    instance.sharedPreferences = sharedPreferences;
  }
}
