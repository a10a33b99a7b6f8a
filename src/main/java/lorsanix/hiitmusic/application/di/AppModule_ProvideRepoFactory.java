/*
 * Produces an IRepo from a Context through AppModule.INSTANCE.provideRepo. The result is the type
 * AppModule_ProvideComunidadUseCaseFactory takes as its second input.
 */
package lorsanix.hiitmusic.application.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lorsanix.hiitmusic.domain.repository.online.IRepo;

import javax.inject.Provider;

public final class AppModule_ProvideRepoFactory implements Factory<IRepo> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideRepoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IRepo get() {
    // Each get does a fresh Context lookup and module call, and no result is kept.
    return provideRepo(contextProvider.get());
  }

  public static AppModule_ProvideRepoFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideRepoFactory(contextProvider);
  }

  public static IRepo provideRepo(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRepo(context));
  }
}
