/*
 * Supplies FulfillmentServiceImpl to Dagger. It resolves the fulfillment API client, the
 * SearchQuery-to-subscribe-request converter, the preferences service and the push registration
 * service, then passes them in that order to the constructor. Each get() builds a new instance.
 */
package at.is24.mobile.android.services

import at.is24.mobile.android.data.api.i18n.fulfillment.FulfillmentApiClient
import at.is24.mobile.android.data.api.i18n.fulfillment.SearchQueryToFulfillmentSubscribeRequestConverter
import at.is24.mobile.android.services.impl.FulfillmentServiceImpl
import at.is24.mobile.common.services.PreferencesService
import at.is24.mobile.common.services.PushRegistrationService

import dagger.internal.Factory

import javax.inject.Provider

class ServiceModule_Companion_ProvideFulfillmentServiceFactory(
    @JvmField val fulfillmentApiProvider: Provider<FulfillmentApiClient>,
    @JvmField val converterProvider: Provider<SearchQueryToFulfillmentSubscribeRequestConverter>,
    @JvmField val preferencesServiceProvider: Provider<PreferencesService>,
    @JvmField val pushRegistrationServiceProvider: Provider<PushRegistrationService>,
) : Factory<FulfillmentServiceImpl> {
  /**
   * The providers are read in declaration order, and that order matches the constructor's
   * parameters.
   */
  override fun get(): FulfillmentServiceImpl =
      FulfillmentServiceImpl(fulfillmentApiProvider.get(), converterProvider.get(),
          preferencesServiceProvider.get(), pushRegistrationServiceProvider.get())
}
