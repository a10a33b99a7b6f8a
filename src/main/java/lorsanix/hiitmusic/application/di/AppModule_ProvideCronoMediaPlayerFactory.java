/*
 * Builds a CronoMediaPlayer from an Android Context by delegating to
 * AppModule.INSTANCE.provideCronoMediaPlayer. The get method fetches the Context itself, while the
 * static create and provideCronoMediaPlayer methods let callers build the factory or skip it.
 */
package lorsanix.hiitmusic.application.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lorsanix.hiitmusic.presentation.newcrono.music.CronoMediaPlayer;

import javax.inject.Provider;

public final class AppModule_ProvideCronoMediaPlayerFactory implements Factory<CronoMediaPlayer> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideCronoMediaPlayerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CronoMediaPlayer get() {
    // No instance is cached here; each call fetches the Context and calls the module again.
    return provideCronoMediaPlayer(contextProvider.get());
  }

  public static AppModule_ProvideCronoMediaPlayerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideCronoMediaPlayerFactory(contextProvider);
  }

  public static CronoMediaPlayer provideCronoMediaPlayer(Context ctx) {
    // A null from the module raises an exception here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCronoMediaPlayer(ctx));
  }
}
