/*
 * Reports the allowed vendor names under one custom reporting parameter. A coroutine launched on
 * construction collects the allowed-vendor flow and overwrites a cache on each emission.
 * getCustomData only reads that cache, so it returns the empty string until the first emission
 * arrives.
 */
package at.is24.mobile.reporting.customdataprovider

import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TrackingPreferenceVendorsDataProvider(
    private val trackingPreference: UserInfoTrackingPreference,
    dispatcherProvider: BackgroundDispatcherProvider,
) : ReportingCustomDataProvider {
    @Volatile
    private var cachedVendorList: String = ""

    init {
        CoroutineScope(dispatcherProvider.backgroundDispatcher).launch {
            trackingPreference.allowedVendors.collectLatest { allowedVendors ->
                cachedVendorList = allowedVendors.joinToString("','", "'", "'") {
                    it.vendorName
                }
            }
        }
    }

    override suspend fun getCustomData(): Map<ReportingParameter, String> {
        return mapOf(ReportingParameter("usercentrics_services_with_consent") to cachedVendorList)
    }
}
