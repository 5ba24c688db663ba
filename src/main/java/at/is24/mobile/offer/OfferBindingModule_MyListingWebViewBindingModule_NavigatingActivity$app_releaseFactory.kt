/*
 * Hands out the MyListingWebViewActivity obtained from the wrapped provider, acting as the Factory
 * for that activity binding.
 */
package at.is24.mobile.offer

import at.is24.mobile.offer.mylistings.signedin.MyListingWebViewActivity
import dagger.internal.Factory
import javax.inject.Provider

/** A [javax.inject.Provider] implementation for the binding of [MyListingWebViewActivity].  */
@SuppressWarnings("unchecked")
internal class `OfferBindingModule_MyListingWebViewBindingModule_NavigatingActivity$app_releaseFactory`(
  private val activityProvider: Provider<MyListingWebViewActivity>,
) : Factory<MyListingWebViewActivity> {
  /**
   * The !! throws NullPointerException if the provider yields null.
   */
  override fun get(): MyListingWebViewActivity = activityProvider.get()!!
}
