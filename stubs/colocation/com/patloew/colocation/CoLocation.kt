// Stand-in for the coroutine location library (com.patloew.colocation, not served by Maven Central); called members
// only. It answers from the platform LocationManager instead of the fused location provider.
package com.patloew.colocation

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

@SuppressLint("MissingPermission")
class CoLocation private constructor(private val locationManager: LocationManager) {

  private fun providers() = locationManager.getProviders(true)

  /** The newest location any enabled provider knows, or null. */
  suspend fun getLastLocation(): Location? =
      providers().mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }

  /** Waits for the next location of the first enabled provider. */
  suspend fun getLocationUpdate(locationRequest: LocationRequest): Location =
      suspendCancellableCoroutine { continuation ->
        val listener = object : LocationListener {
          override fun onLocationChanged(location: Location) {
            locationManager.removeUpdates(this)
            if (continuation.isActive) continuation.resume(location)
          }
        }
        continuation.invokeOnCancellation { locationManager.removeUpdates(listener) }
        val provider = providers().firstOrNull() ?: LocationManager.PASSIVE_PROVIDER
        locationManager.requestLocationUpdates(provider, locationRequest.intervalMillis, 0f, listener, Looper.getMainLooper())
      }

  companion object {
    fun from(context: Context) =
        CoLocation(context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
  }
}
