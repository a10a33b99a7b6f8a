/*
 * Registers EjerciciosViewModel with Hilt in two parts: BindsModule adds the view model to a map
 * of ViewModel keyed by its class name, and KeyModule adds that same name to a set of strings.
 */
package lorsanix.hiitmusic.presentation.rutinas.ejercicios;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings("unchecked")
public final class EjerciciosViewModel_HiltModules {
  private EjerciciosViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("lorsanix.hiitmusic.presentation.rutinas.ejercicios.EjerciciosViewModel")
    public abstract ViewModel binds(EjerciciosViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds above, so a key taken from this set also
      // finds its map entry.
      return "lorsanix.hiitmusic.presentation.rutinas.ejercicios.EjerciciosViewModel"; 
    }
  }
}
