/*
 * Builds CronoMediaPlayer instances for Dagger. get() reads a Context from the stored provider at
 * the moment of each call and passes it to newInstance, which calls the CronoMediaPlayer
 * constructor, so every get() returns a new player.
 */
package lorsanix.hiitmusic.presentation.newcrono.music;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CronoMediaPlayer_Factory implements Factory<CronoMediaPlayer> {
  // Only stored here; the Context is not requested until get() runs.
  private final Provider<Context> contextProvider;

  public CronoMediaPlayer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CronoMediaPlayer get() {
    return newInstance(contextProvider.get());
  }

  public static CronoMediaPlayer_Factory create(Provider<Context> contextProvider) {
    return new CronoMediaPlayer_Factory(contextProvider);
  }

  // Static, so a caller that already holds a Context can build a player without any provider.
  public static CronoMediaPlayer newInstance(Context context) {
    return new CronoMediaPlayer(context);
  }
}
