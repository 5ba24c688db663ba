/*
 * Factory with no dependencies that hands out a new UrlToBitmapWrapper on each get() call.
 */
package at.is24.mobile.push;

import at.is24.mobile.push.search.UrlToBitmapWrapper;

import dagger.internal.Factory;

public final class PushModule_UrlToBitmapWrapperFactory implements Factory {
  @Override
  public Object get() {
    return new UrlToBitmapWrapper();
  }

  /**
   * Single factory instance, created on first access to the holder; the factory keeps no state.
   */
  public static final class InstanceHolder {
    public static final PushModule_UrlToBitmapWrapperFactory INSTANCE = new PushModule_UrlToBitmapWrapperFactory();
  }
}
