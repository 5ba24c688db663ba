/*
 * Keeps vendor consent in memory as a set of Vendor values inside a MutableStateFlow, starting
 * empty so no vendor counts as consented until enable is called. enable and disable swap the set
 * atomically through update, synchronous checks read the current value, and observers get a
 * per-vendor Boolean flow.
 */
package at.is24.mobile.reporting.repositories

import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.TrackingPreference
import at.is24.mobile.reporting.tcf.Vendor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class UserInfoTrackingPreference : TrackingPreference {
    val allowedVendors = MutableStateFlow<Set<Vendor>>(emptySet())

    override fun observeVendorConsent(vendor: Vendor): Flow<Boolean> {
        // distinctUntilChanged drops repeats, so changing an unrelated vendor emits nothing here.
        return allowedVendors.map { it.contains(vendor) }
            .distinctUntilChanged()
    }

    override fun canSkipCmp(): Boolean {
        // True only when both vendors are present; an empty set gives false.
        val result =
            allowedVendors.value.containsAll(listOf(Vendor.TealiumTag, Vendor.GoogleFirebase))
        Logger.d("Asked to canSkipCmp: $result")
        return result
    }

    override fun enabled(vendor: Vendor): Boolean {
        return allowedVendors.value.contains(vendor)
    }

    override fun enable(vendor: Vendor) = allowedVendors.update { it + vendor }

    override fun disable(vendor: Vendor) = allowedVendors.update { it - vendor }

    override fun vendorConsentStateUpdated(): Flow<Boolean> = vendorsUpdated

    val vendorsUpdated = MutableStateFlow(false)
}
