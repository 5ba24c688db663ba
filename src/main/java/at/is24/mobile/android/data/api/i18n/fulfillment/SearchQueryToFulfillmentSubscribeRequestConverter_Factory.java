/*
 * Builds a SearchQueryToFulfillmentSubscribeRequestConverter around a string resource loader. The
 * loader provider is held, not resolved, until get(), which asks it once for each converter built.
 */
package at.is24.mobile.android.data.api.i18n.fulfillment;

import at.is24.mobile.common.resources.StringResourceLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchQueryToFulfillmentSubscribeRequestConverter_Factory implements Factory {
  public final Provider<StringResourceLoader> resourcesProvider;

  public SearchQueryToFulfillmentSubscribeRequestConverter_Factory(
      Provider<StringResourceLoader> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public final Object get() {
    return new SearchQueryToFulfillmentSubscribeRequestConverter(resourcesProvider.get());
  }
}
