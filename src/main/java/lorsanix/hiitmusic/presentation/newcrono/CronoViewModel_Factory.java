/*
 * Creates CronoViewModel instances for Dagger from three providers stored as fields: a repository,
 * a resources provider and a shared preference manager. get resolves each provider and hands the
 * results to newInstance, which passes them to the view model's constructor in that same order.
 */
package lorsanix.hiitmusic.presentation.newcrono;

import dagger.internal.Factory;

import lorsanix.hiitmusic.domain.repository.local.SharedPreferenceManager;
import lorsanix.hiitmusic.domain.repository.online.IRepo;
import lorsanix.hiitmusic.utils.ResourcesProvider;

import javax.inject.Provider;

public final class CronoViewModel_Factory implements Factory<CronoViewModel> {
  private final Provider<IRepo> repoProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  public CronoViewModel_Factory(Provider<IRepo> repoProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    this.repoProvider = repoProvider;
    this.resourcesProvider = resourcesProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
  }

  @Override
  public CronoViewModel get() {
    // Resolves the providers on each call rather than once, so the view model receives what each
    // provider supplies at that moment.
    return newInstance(repoProvider.get(), resourcesProvider.get(), sharedPreferenceManagerProvider.get());
  }

  /**
   * Static entry point used when wiring the graph; it only stores the three providers.
   */
  public static CronoViewModel_Factory create(Provider<IRepo> repoProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    return new CronoViewModel_Factory(repoProvider, resourcesProvider, sharedPreferenceManagerProvider);
  }

  /**
   * Lets callers build the view model directly when all three dependencies are already in hand.
   */
  public static CronoViewModel newInstance(IRepo repo, ResourcesProvider resourcesProvider,
      SharedPreferenceManager sharedPreferenceManager) {
    return new CronoViewModel(repo, resourcesProvider, sharedPreferenceManager);
  }
}
