/*
 * Supplies the OfferActivity from the wrapped provider as the Factory for its binding; a null
 * result throws NullPointerException through !!.
 */
package at.is24.mobile.offer

import dagger.internal.Factory
import javax.inject.Provider

/** A [javax.inject.Provider] implementation for the binding of [OfferActivity].  */
@SuppressWarnings("unchecked")
internal class `OfferModule_NavigatingActivity$feature_offer_releaseFactory`(
  private val offerActivityProvider: Provider<OfferActivity>,
) : Factory<OfferActivity> {
  override fun get(): OfferActivity = offerActivityProvider.get()!!
}
