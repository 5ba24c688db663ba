/*
 * Pairs a local Vendor with its consent status so processVendors can filter by it.
 */
package at.is24.mobile.reporting.consent

import at.is24.mobile.reporting.tcf.Vendor

object UsercentricVendorMapper {
    data class VendorState(val vendor: Vendor, val enabled: Boolean)
}
