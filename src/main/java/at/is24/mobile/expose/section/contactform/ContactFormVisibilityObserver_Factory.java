/*
 * Dagger factory creating a new ContactFormVisibilityObserver on every get call.
 */
package at.is24.mobile.expose.section.contactform;

import dagger.internal.Factory;

public final class ContactFormVisibilityObserver_Factory implements Factory {
  @Override
  public Object get() {
    return new ContactFormVisibilityObserver();
  }

  /**
   * INSTANCE is created lazily when the holder class is first initialized, once per class loader.
   */
  public static final class InstanceHolder {
    public static final ContactFormVisibilityObserver_Factory INSTANCE = new ContactFormVisibilityObserver_Factory();
  }
}
