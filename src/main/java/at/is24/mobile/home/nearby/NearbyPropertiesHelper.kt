package at.is24.mobile.home.nearby

import androidx.activity.result.ActivityResultLauncher
import at.is24.mobile.home.HomeActivity
import at.is24.mobile.home.HomeView.Navigation
import com.google.android.gms.location.LocationRequest

class NearbyPropertiesHelper(private val locationWrapper: LocationWrapper) {

    var locationEnabledListener: (() -> Unit)? = null
    /**
     * These lateinit properties must be assigned before first use, or access throws.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    lateinit var navigation: Navigation
    lateinit var activity: HomeActivity

    /**
     * Balanced-power updates at a 10 second interval; the first fix is not held back for accuracy.
     */
    private val locationRequest: LocationRequest = LocationRequest.create().apply {
        interval = 10000L
        priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        isWaitForAccurateLocation = false
        fastestInterval = 30000L
    }
}
