/*
 * Supplies IRepoComunidad from AppModule.INSTANCE.provideRepoComunidad, which takes no inputs, so
 * one stateless factory instance serves every caller.
 */
package lorsanix.hiitmusic.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lorsanix.hiitmusic.domain.repository.online.IRepoComunidad;

public final class AppModule_ProvideRepoComunidadFactory implements Factory<IRepoComunidad> {
  @Override
  public IRepoComunidad get() {
    return provideRepoComunidad();
  }

  public static AppModule_ProvideRepoComunidadFactory create() {
    // create returns the holder's instance instead of allocating one; the holder class is
    // initialized only on first access.
    return InstanceHolder.INSTANCE;
  }

  public static IRepoComunidad provideRepoComunidad() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRepoComunidad());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideRepoComunidadFactory INSTANCE = new AppModule_ProvideRepoComunidadFactory();
  }
}
