/*
 * Dagger factory returning a fresh ShortlistIconVisibilityObserver from each get call.
 */
package at.is24.mobile.expose.section.keyfacts;

import dagger.internal.Factory;

public final class ShortlistIconVisibilityObserver_Factory implements Factory {
  @Override
  public Object get() {
    return new ShortlistIconVisibilityObserver();
  }

  /**
   * Holder class whose static INSTANCE is built on first access, once per class loader.
   */
  public static final class InstanceHolder {
    public static final ShortlistIconVisibilityObserver_Factory INSTANCE = new ShortlistIconVisibilityObserver_Factory();
  }
}
