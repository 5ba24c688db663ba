/*
 * Forwards location availability and result events to callback, which can be swapped or set to
 * null at any time. Events are then dropped while this instance stays registered.
 */
package com.patloew.colocation

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class ClearableLocationCallback : LocationCallback() {
    var callback: LocationCallback? = null

    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        callback?.onLocationAvailability(locationAvailability)
    }

    override fun onLocationResult(locationResult: LocationResult) {
        callback?.onLocationResult(locationResult)
    }
}
