/*
 * Wraps CoLocation in a cold flow that emits one Location each time it is collected: the last
 * known location, or a single fresh update for the given request when none is cached. Each emitted
 * value is logged.
 */
package at.is24.mobile.home.nearby

import android.app.Application
import android.location.Location
import at.is24.mobile.log.Logger
import com.google.android.gms.location.LocationRequest
import com.patloew.colocation.CoLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class LocationWrapper(
    application: Application
) {
    val coLocation = CoLocation.from(application)

    fun locationUpdates(locationRequest: LocationRequest): Flow<Location> =
        flow {
            // fall back to a single location update when no last location is known
            val location = coLocation.getLastLocation() ?: coLocation.getLocationUpdate(locationRequest)
            emit(location)
        }.onEach { Logger.d("new location update: $it") }
}
