/*
 * Registers NotificacionViewModel with Hilt through two Dagger modules. BindsModule enters the
 * view model into a string-keyed map of ViewModel bindings, using its fully qualified class name
 * as the key. KeyModule contributes the identical name to a set of keys, so the two literals must
 * always match.
 */
package lorsanix.hiitmusic.presentation.menu.notificaciones;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificacionViewModel_HiltModules {
  private NotificacionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("lorsanix.hiitmusic.presentation.menu.notificaciones.NotificacionViewModel")
    public abstract ViewModel binds(NotificacionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "lorsanix.hiitmusic.presentation.menu.notificaciones.NotificacionViewModel";
    }
  }
}
