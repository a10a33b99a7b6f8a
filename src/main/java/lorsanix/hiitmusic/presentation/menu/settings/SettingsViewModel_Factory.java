/*
 * Builds SettingsViewModel instances for Dagger from a SharedPreferenceManager. get asks the
 * stored provider for a manager on every call and hands it to newInstance, which calls the
 * constructor directly. create wraps a provider in a new factory.
 */
package lorsanix.hiitmusic.presentation.menu.settings;

import dagger.internal.Factory;

import lorsanix.hiitmusic.domain.repository.local.SharedPreferenceManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  // This is resolved in get rather than in the constructor, so a manager is only obtained when a
  // view model is actually built.
  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  public SettingsViewModel_Factory(
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(sharedPreferenceManagerProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    return new SettingsViewModel_Factory(sharedPreferenceManagerProvider);
  }

  public static SettingsViewModel newInstance(SharedPreferenceManager sharedPreferenceManager) {
    return new SettingsViewModel(sharedPreferenceManager);
  }
}
