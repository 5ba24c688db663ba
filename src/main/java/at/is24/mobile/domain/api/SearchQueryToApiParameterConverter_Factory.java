/*
 * Hands out the single SearchQueryToApiParameterConverter instance, so get never constructs
 * anything. The factory itself is also one shared instance, created lazily through the
 * InstanceHolder class.
 */
package at.is24.mobile.domain.api;

import dagger.internal.Factory;

public final class SearchQueryToApiParameterConverter_Factory implements Factory {
  @Override
  public final Object get() {
    return SearchQueryToApiParameterConverter.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final SearchQueryToApiParameterConverter_Factory INSTANCE = new SearchQueryToApiParameterConverter_Factory();
  }
}
