/*
 * Produces DataStorePreferences from a Context by calling
 * AppModule.INSTANCE.provideDataStorePreferences and rejecting a null result. The static helper
 * runs the same construction without a factory instance.
 */
package lorsanix.hiitmusic.application.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lorsanix.hiitmusic.data.local.datastore.DataStorePreferences;

import javax.inject.Provider;

public final class AppModule_ProvideDataStorePreferencesFactory implements Factory<DataStorePreferences> {
  private final Provider<Context> appProvider;

  public AppModule_ProvideDataStorePreferencesFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public DataStorePreferences get() {
    // The Context is taken from appProvider on every get, and this class memoizes nothing.
    return provideDataStorePreferences(appProvider.get());
  }

  public static AppModule_ProvideDataStorePreferencesFactory create(
      Provider<Context> appProvider) {
    return new AppModule_ProvideDataStorePreferencesFactory(appProvider);
  }

  public static DataStorePreferences provideDataStorePreferences(Context app) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDataStorePreferences(app));
  }
}
