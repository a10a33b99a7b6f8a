/*
 * Registers EventosViewModel with Hilt: BindsModule puts it into a map of ViewModel under its
 * class name, and KeyModule adds that same name to a set of strings.
 */
package lorsanix.hiitmusic.presentation.rutinas.eventos;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings("unchecked")
public final class EventosViewModel_HiltModules {
  private EventosViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("lorsanix.hiitmusic.presentation.rutinas.eventos.EventosViewModel")
    public abstract ViewModel binds(EventosViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the StringKey on binds exactly; a different string would name a key with no
      // map entry.
      return "lorsanix.hiitmusic.presentation.rutinas.eventos.EventosViewModel"; 
    }
  }
}
