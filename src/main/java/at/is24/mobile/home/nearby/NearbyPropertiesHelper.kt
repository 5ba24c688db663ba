/*
 * Walks the nearby-properties feature from location permission to location being switched on, then
 * calls onPermissionsGranted. Setting fragment registers the permission launcher, and a grant
 * leads to ensureLocationEnabled. That method either calls back at once, asks Play services to
 * check the settings, or launches the system resolution dialog, whose result onActivityResult
 * handles. The host must set fragment, navigator and registerForActivityResult before these paths
 * run, or the getter and lateinit accesses throw. locationFlow gives coordinates from
 * locationWrapper independently of this sequence.
 */
package at.is24.mobile.home.nearby

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import at.is24.mobile.common.domain.GeoCoordinates
import at.is24.mobile.home.HomeNavigator
import at.is24.mobile.log.Logger
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NearbyPropertiesHelper(private val locationWrapper: LocationWrapper) {

    /** Called once the permission is granted and location is switched on. */
    var onPermissionsGranted: (() -> Unit)? = null
    /**
     * Filled by the fragment setter; callers launch it with the permission to request, and a
     * denial does nothing.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    lateinit var navigator: HomeNavigator
    /** Launches the system dialog that switches location on; its result comes to [onActivityResult]. */
    lateinit var registerForActivityResult: ActivityResultLauncher<IntentSenderRequest>

    private var attachedFragment: Fragment? = null

    /** Set in the fragment's onCreate, where the permission launcher is registered too. */
    var fragment: Fragment
        get() = checkNotNull(attachedFragment) { "no fragment set" }
        set(value) {
            attachedFragment = value
            // AndroidX only allows this registration before the fragment is started, so the
            // assignment has to happen early in the fragment's lifecycle.
            requestPermissionLauncher =
                value.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                    if (granted) ensureLocationEnabled()
                }
        }

    /**
     * Shared by locationFlow and the settings check, so the settings request asks for what the
     * updates need.
     */
    private val locationRequest: LocationRequest = LocationRequest.create().apply {
        interval = 10000L
        priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        isWaitForAccurateLocation = false
        fastestInterval = 30000L
    }

    /** The device's location within a 10 km radius. */
    val locationFlow: Flow<GeoCoordinates>
        get() = locationWrapper.locationUpdates(locationRequest)
            .map { GeoCoordinates(it.latitude, it.longitude, 10.0) }

    /**
     * Reads the system LocationManager through the attached fragment's context, so it throws if no
     * fragment is set or the fragment is detached.
     */
    fun isLocationEnabled(): Boolean {
        val locationManager =
            fragment.requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    /** Asks the system to switch location on when it is off; with location on, the grant goes on. */
    private fun ensureLocationEnabled() {
        if (isLocationEnabled()) {
            onPermissionsGranted?.invoke()
            return
        }
        val request = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
        LocationServices.getSettingsClient(fragment.requireActivity())
            .checkLocationSettings(request)
            .addOnSuccessListener { onPermissionsGranted?.invoke() }
            .addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    registerForActivityResult.launch(IntentSenderRequest.Builder(exception.resolution).build())
                } else {
                    // Failures that cannot be resolved fall back to the navigator's dialog, so
                    // navigator must be set before this path runs.
                    Logger.w(exception, "location settings cannot be resolved")
                    navigator.showChangeLocationSettingsDialog()
                }
            }
    }

    fun onActivityResult(result: ActivityResult) {
        // Any result other than RESULT_OK, such as the user cancelling the dialog, leaves the
        // callback uncalled.
        if (result.resultCode == Activity.RESULT_OK) {
            onPermissionsGranted?.invoke()
        } else {
            Logger.d("location was not switched on")
        }
    }
}
