/*
 * Builds RepoImpl by calling its Context constructor, with get resolving the Context from
 * contextProvider and newInstance doing the allocation.
 */
package lorsanix.hiitmusic.data.firebase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepoImpl_Factory implements Factory<RepoImpl> {
  private final Provider<Context> contextProvider;

  public RepoImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RepoImpl get() {
    return newInstance(contextProvider.get());
  }

  public static RepoImpl_Factory create(Provider<Context> contextProvider) {
    return new RepoImpl_Factory(contextProvider);
  }

  public static RepoImpl newInstance(Context context) {
    // Nothing is reused: every call creates another RepoImpl.
    return new RepoImpl(context);
  }
}
