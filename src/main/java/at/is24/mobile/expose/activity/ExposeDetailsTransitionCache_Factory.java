/*
 * Returns a new ExposeDetailsTransitionCache on each get call, while the factory itself is one
 * shared instance held in InstanceHolder.
 */
package at.is24.mobile.expose.activity;

import dagger.internal.Factory;

public final class ExposeDetailsTransitionCache_Factory implements Factory {
  @Override
  public final Object get() {
    return new ExposeDetailsTransitionCache();
  }

  public static final class InstanceHolder {
    public static final ExposeDetailsTransitionCache_Factory INSTANCE = new ExposeDetailsTransitionCache_Factory();
  }
}
