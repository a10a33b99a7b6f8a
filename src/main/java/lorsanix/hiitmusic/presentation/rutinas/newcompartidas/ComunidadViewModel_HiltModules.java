/*
 * Registers ComunidadViewModel with Hilt's view model lookup in two parts. BindsModule puts the
 * view model into a string-keyed map of ViewModel inside ViewModelComponent. KeyModule adds the
 * same key string to a set held in SingletonComponent.
 */
package lorsanix.hiitmusic.presentation.rutinas.newcompartidas;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.internal.DaggerGenerated;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComunidadViewModel_HiltModules {
  // The private constructor means this class is only a holder for the two nested modules.
  private ComunidadViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  @OriginatingElement(
      topLevelClass = ComunidadViewModel.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("lorsanix.hiitmusic.presentation.rutinas.newcompartidas.ComunidadViewModel")
    public abstract ViewModel binds(ComunidadViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  @OriginatingElement(
      topLevelClass = ComunidadViewModel.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay identical to the @StringKey on BindsModule.binds.
      return "lorsanix.hiitmusic.presentation.rutinas.newcompartidas.ComunidadViewModel";
    }
  }
}
