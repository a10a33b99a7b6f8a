/*
 * Registers ComentariosViewModel with Hilt through two modules that use the same key string, the
 * fully qualified class name. BindsModule puts the ViewModel into a string-keyed map of
 * ViewModels. KeyModule adds that same key to a set of strings.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas.details.comentarios;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ComentariosViewModel_HiltModules {
  private ComentariosViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("lorsanix.hiitmusic.presentation.rutinas.compartidas.details.comentarios.ComentariosViewModel")
    public abstract ViewModel binds(ComentariosViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "lorsanix.hiitmusic.presentation.rutinas.compartidas.details.comentarios.ComentariosViewModel";
    }
  }
}
