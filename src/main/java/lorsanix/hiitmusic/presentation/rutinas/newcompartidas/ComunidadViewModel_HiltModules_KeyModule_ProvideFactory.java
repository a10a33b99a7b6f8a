package lorsanix.hiitmusic.presentation.rutinas.newcompartidas;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This provides a unique string key for a {@link androidx.lifecycle.ViewModel} to be used in a
 * multibinding map. Each key is unique and the Hilt framework will use this key to inject the
 * appropriate {@link androidx.lifecycle.ViewModel} into your {@link
 * androidx.lifecycle.ViewModelProvider.Factory}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ComunidadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Always the same shared instance, since this factory holds no state.
  public static ComunidadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null key at the point of provision instead of failing later in the map lookup.
    return Preconditions.checkNotNullFromProvides(ComunidadViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ComunidadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComunidadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
