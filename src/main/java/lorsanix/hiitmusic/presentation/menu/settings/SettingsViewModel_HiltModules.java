/*
 * Registers SettingsViewModel with Hilt through two Dagger modules. BindsModule places the view
 * model into a map of ViewModel bindings keyed by its fully qualified class name. KeyModule
 * contributes that same name to a set of keys, so both literals must stay identical.
 */
package lorsanix.hiitmusic.presentation.menu.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("lorsanix.hiitmusic.presentation.menu.settings.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "lorsanix.hiitmusic.presentation.menu.settings.SettingsViewModel";
    }
  }
}
