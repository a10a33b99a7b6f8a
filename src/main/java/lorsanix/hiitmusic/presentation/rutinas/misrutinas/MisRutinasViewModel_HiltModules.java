/*
 * Registers MisRutinasViewModel with Hilt in two parts. BindsModule puts the view model into a map
 * of ViewModel under its full class name, and KeyModule adds that same name to a set of strings.
 * Both places use the identical class-name string.
 */
package lorsanix.hiitmusic.presentation.rutinas.misrutinas;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MisRutinasViewModel_HiltModules {
  private MisRutinasViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("lorsanix.hiitmusic.presentation.rutinas.misrutinas.MisRutinasViewModel")
    public abstract ViewModel binds(MisRutinasViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "lorsanix.hiitmusic.presentation.rutinas.misrutinas.MisRutinasViewModel";
    }
  }
}
