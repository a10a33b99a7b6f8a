/*
 * Builds SharedPreferenceManagerImpl objects for Dagger: the factory holds a Context provider, and
 * each get() call pulls a Context from it and passes it to newInstance.
 */
package lorsanix.hiitmusic.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferenceManagerImpl_Factory implements Factory<SharedPreferenceManagerImpl> {
  private final Provider<Context> contextProvider;

  public SharedPreferenceManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferenceManagerImpl get() {
    // Nothing is cached here, so each call asks the provider again and creates a new manager.
    return newInstance(contextProvider.get());
  }

  public static SharedPreferenceManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new SharedPreferenceManagerImpl_Factory(contextProvider);
  }

  public static SharedPreferenceManagerImpl newInstance(Context context) {
    return new SharedPreferenceManagerImpl(context);
  }
}
