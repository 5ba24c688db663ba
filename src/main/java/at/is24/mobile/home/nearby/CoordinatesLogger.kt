/*
 * Suspend function object that writes each coordinate it receives to the debug log.
 */
package at.is24.mobile.home.nearby

import at.is24.mobile.common.domain.GeoCoordinates
import at.is24.mobile.log.Logger

private class CoordinatesLogger : suspend (GeoCoordinates) -> Unit{
    override suspend fun invoke(coordinates: GeoCoordinates) {
        Logger.d("new coordinates: $coordinates")
    }
}
