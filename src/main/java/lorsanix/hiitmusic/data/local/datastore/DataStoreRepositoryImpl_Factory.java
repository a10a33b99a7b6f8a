/*
 * Builds DataStoreRepositoryImpl objects for Dagger: create wraps a DataStorePreferences provider,
 * get() resolves that provider and forwards the result to newInstance, and newInstance calls the
 * constructor directly.
 */
package lorsanix.hiitmusic.data.local.datastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStoreRepositoryImpl_Factory implements Factory<DataStoreRepositoryImpl> {
  private final Provider<DataStorePreferences> preferencesProvider;

  public DataStoreRepositoryImpl_Factory(Provider<DataStorePreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DataStoreRepositoryImpl get() {
    // The provider is resolved on every call, so each get() yields a separate repository instance.
    return newInstance(preferencesProvider.get());
  }

  public static DataStoreRepositoryImpl_Factory create(
      Provider<DataStorePreferences> preferencesProvider) {
    return new DataStoreRepositoryImpl_Factory(preferencesProvider);
  }

  public static DataStoreRepositoryImpl newInstance(DataStorePreferences preferences) {
    return new DataStoreRepositoryImpl(preferences);
  }
}
