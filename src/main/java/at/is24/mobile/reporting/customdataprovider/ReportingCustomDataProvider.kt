/*
 * Supplies extra reporting parameters with their string values through a suspending call.
 */
package at.is24.mobile.reporting.customdataprovider

import at.is24.mobile.common.reporting.ReportingParameter

interface ReportingCustomDataProvider {
    suspend fun getCustomData(): Map<ReportingParameter, String>
}
