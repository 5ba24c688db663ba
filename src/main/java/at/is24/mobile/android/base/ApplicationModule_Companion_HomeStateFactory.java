/*
 * Supplies HomeState to the dependency graph; get() constructs a new HomeState without arguments
 * on every call, so two calls never share one instance.
 */
package at.is24.mobile.android.base;

import at.is24.mobile.home.HomeState;

import dagger.internal.Factory;

public final class ApplicationModule_Companion_HomeStateFactory implements Factory {
  @Override
  public final Object get() {
    return new HomeState();
  }

  public static final class InstanceHolder {
    public static final ApplicationModule_Companion_HomeStateFactory INSTANCE = new ApplicationModule_Companion_HomeStateFactory();
  }
}
