/*
 * Wraps DataStorePreferences into a DataStoreRepository through
 * AppModule.INSTANCE.provideDataStoreRepository. Its input is the type
 * AppModule_ProvideDataStorePreferencesFactory yields. Its output is the type
 * AppModule_ProvideDataStoreUseCaseFactory consumes, which places it in the middle of that chain.
 */
package lorsanix.hiitmusic.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lorsanix.hiitmusic.data.local.datastore.DataStorePreferences;
import lorsanix.hiitmusic.domain.repository.local.DataStoreRepository;

import javax.inject.Provider;

public final class AppModule_ProvideDataStoreRepositoryFactory implements Factory<DataStoreRepository> {
  /**
   * Must be non-null at construction, because get dereferences it with no check.
   */
  private final Provider<DataStorePreferences> dataStorePreferencesProvider;

  public AppModule_ProvideDataStoreRepositoryFactory(
      Provider<DataStorePreferences> dataStorePreferencesProvider) {
    this.dataStorePreferencesProvider = dataStorePreferencesProvider;
  }

  @Override
  public DataStoreRepository get() {
    return provideDataStoreRepository(dataStorePreferencesProvider.get());
  }

  public static AppModule_ProvideDataStoreRepositoryFactory create(
      Provider<DataStorePreferences> dataStorePreferencesProvider) {
    return new AppModule_ProvideDataStoreRepositoryFactory(dataStorePreferencesProvider);
  }

  public static DataStoreRepository provideDataStoreRepository(
      DataStorePreferences dataStorePreferences) {
    // Null from the module fails here, before any use case can receive it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDataStoreRepository(dataStorePreferences));
  }
}
