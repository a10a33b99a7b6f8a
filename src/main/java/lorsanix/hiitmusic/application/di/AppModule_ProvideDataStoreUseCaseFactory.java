/*
 * Turns a DataStoreRepository into DataStoreUseCases by calling
 * AppModule.INSTANCE.provideDataStoreUseCase. This is the last step of a chain in which
 * DataStorePreferences become a DataStoreRepository and that repository becomes use cases. Each
 * get resolves the repository anew from its provider.
 */
package lorsanix.hiitmusic.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lorsanix.hiitmusic.domain.repository.local.DataStoreRepository;
import lorsanix.hiitmusic.domain.usecase.DataStoreUseCases;

import javax.inject.Provider;

public final class AppModule_ProvideDataStoreUseCaseFactory implements Factory<DataStoreUseCases> {
  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public AppModule_ProvideDataStoreUseCaseFactory(
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public DataStoreUseCases get() {
    // The repository is resolved when get runs, not when the factory is built, so constructing the
    // factory creates no repository.
    return provideDataStoreUseCase(dataStoreRepositoryProvider.get());
  }

  public static AppModule_ProvideDataStoreUseCaseFactory create(
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new AppModule_ProvideDataStoreUseCaseFactory(dataStoreRepositoryProvider);
  }

  public static DataStoreUseCases provideDataStoreUseCase(
      DataStoreRepository dataStoreRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDataStoreUseCase(dataStoreRepository));
  }
}
