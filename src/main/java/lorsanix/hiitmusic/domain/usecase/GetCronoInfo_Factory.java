/*
 * Builds GetCronoInfo objects for Dagger injection: the factory keeps a DataStoreRepository
 * provider, and each get() asks it for a repository, then passes that to newInstance, which calls
 * the constructor.
 */
package lorsanix.hiitmusic.domain.usecase;

import dagger.internal.Factory;

import lorsanix.hiitmusic.domain.repository.local.DataStoreRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetCronoInfo_Factory implements Factory<GetCronoInfo> {
  // Asked again on every get(), so whether instances share one repository depends on how this
  // provider is scoped.
  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public GetCronoInfo_Factory(Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public GetCronoInfo get() {
    return newInstance(dataStoreRepositoryProvider.get());
  }

  public static GetCronoInfo_Factory create(
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new GetCronoInfo_Factory(dataStoreRepositoryProvider);
  }

  public static GetCronoInfo newInstance(DataStoreRepository dataStoreRepository) {
    return new GetCronoInfo(dataStoreRepository);
  }
}
