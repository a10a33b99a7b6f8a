/*
 * Builds MainFragmentUseCaseImpl instances for Dagger against the IRepo interface rather than a
 * concrete repository. get pulls an IRepo from the stored provider on each call and hands it to
 * newInstance, which calls the constructor. create wraps a provider in a new factory for use in
 * the graph.
 */
package lorsanix.hiitmusic.presentation.menu.options.usecase;

import dagger.internal.Factory;

import lorsanix.hiitmusic.domain.repository.online.IRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MainFragmentUseCaseImpl_Factory implements Factory<MainFragmentUseCaseImpl> {
  private final Provider<IRepo> repoProvider;

  public MainFragmentUseCaseImpl_Factory(Provider<IRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MainFragmentUseCaseImpl get() {
    return newInstance(repoProvider.get());
  }

  public static MainFragmentUseCaseImpl_Factory create(Provider<IRepo> repoProvider) {
    return new MainFragmentUseCaseImpl_Factory(repoProvider);
  }

  public static MainFragmentUseCaseImpl newInstance(IRepo repo) {
    return new MainFragmentUseCaseImpl(repo);
  }
}
