/*
 * Builds PutCronoInfo objects for Dagger the same way the GetCronoInfo factory does: one
 * DataStoreRepository provider is consulted on each get(), and newInstance does the construction.
 */
package lorsanix.hiitmusic.domain.usecase;

import dagger.internal.Factory;

import lorsanix.hiitmusic.domain.repository.local.DataStoreRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PutCronoInfo_Factory implements Factory<PutCronoInfo> {
  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public PutCronoInfo_Factory(Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public PutCronoInfo get() {
    // No null check is made, so whatever the provider returns goes straight to the PutCronoInfo
    // constructor.
    return newInstance(dataStoreRepositoryProvider.get());
  }

  public static PutCronoInfo_Factory create(
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new PutCronoInfo_Factory(dataStoreRepositoryProvider);
  }

  public static PutCronoInfo newInstance(DataStoreRepository dataStoreRepository) {
    return new PutCronoInfo(dataStoreRepository);
  }
}
