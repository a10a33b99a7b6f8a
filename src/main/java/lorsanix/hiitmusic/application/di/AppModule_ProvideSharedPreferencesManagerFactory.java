/*
 * Obtains a SharedPreferenceManager for a Context by calling
 * AppModule.INSTANCE.provideSharedPreferencesManager. The get method reads the Context from its
 * provider, and the static method can also be used on its own.
 */
package lorsanix.hiitmusic.application.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lorsanix.hiitmusic.domain.repository.local.SharedPreferenceManager;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferencesManagerFactory implements Factory<SharedPreferenceManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSharedPreferencesManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferenceManager get() {
    // Every call repeats the module call, so sharing a single manager relies on scoping outside
    // this class.
    return provideSharedPreferencesManager(contextProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPreferencesManagerFactory(contextProvider);
  }

  public static SharedPreferenceManager provideSharedPreferencesManager(Context ctx) {
    // A null result from the module becomes an exception at this point.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPreferencesManager(ctx));
  }
}
