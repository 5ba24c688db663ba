/*
 * Factory with no inputs whose every get() returns a new PushToken.
 */
package at.is24.mobile.push;

import at.is24.mobile.push.registration.PushToken;

import dagger.internal.Factory;

public final class PushModule_ProvidePushTokenFactory implements Factory {
  @Override
  public Object get() {
    return new PushToken();
  }

  /**
   * Holds one shared factory instance, created when the holder class is first loaded.
   */
  public static final class InstanceHolder {
    public static final PushModule_ProvidePushTokenFactory INSTANCE = new PushModule_ProvidePushTokenFactory();
  }
}
