/*
 * Creates RepoComunidadImpl instances with its no-argument constructor, and hands out one shared
 * factory instance because the factory holds no state.
 */
package lorsanix.hiitmusic.data.firebase;

import dagger.internal.Factory;

public final class RepoComunidadImpl_Factory implements Factory<RepoComunidadImpl> {
  @Override
  public RepoComunidadImpl get() {
    return newInstance();
  }

  public static RepoComunidadImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RepoComunidadImpl newInstance() {
    // A new repository object is allocated on every call, even though the factory itself is
    // shared.
    return new RepoComunidadImpl();
  }

  private static final class InstanceHolder {
    private static final RepoComunidadImpl_Factory INSTANCE = new RepoComunidadImpl_Factory();
  }
}
