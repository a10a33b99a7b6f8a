/*
 * Declares two Dagger modules that register CronoViewModel with Hilt. One binds it into the
 * ViewModel map and the other adds its key to a string set.
 */
package lorsanix.hiitmusic.presentation.newcrono;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CronoViewModel_HiltModules {
  private CronoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule provides, so the two entries match.
     */
    @Binds
    @IntoMap
    @StringKey("lorsanix.hiitmusic.presentation.newcrono.CronoViewModel")
    public abstract ViewModel binds(CronoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the same fully qualified name into the set of keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "lorsanix.hiitmusic.presentation.newcrono.CronoViewModel";
    }
  }
}
