/*
 * Defines tracking consent per vendor: synchronous checks and toggles, plus Flows that emit a
 * vendor's consent or signal that the consent state was updated.
 */
package at.is24.mobile.reporting

import at.is24.mobile.reporting.tcf.Vendor

import kotlinx.coroutines.flow.Flow

interface TrackingPreference {

    fun canSkipCmp(): Boolean

    fun enabled(vendor: Vendor): Boolean

    fun enable(vendor: Vendor)

    fun disable(vendor: Vendor)

    fun observeVendorConsent(vendor: Vendor): Flow<Boolean>

    fun vendorConsentStateUpdated(): Flow<Boolean>
}
