/*
 * Connects the location search activity result to the search form coordinator. The registration
 * stores a launcher on the coordinator, and each result it delivers is logged and then forwarded
 * to the coordinator's callback.
 */
package at.is24.mobile.common.navigation.coordinators

import androidx.fragment.app.FragmentActivity
import at.is24.mobile.log.Logger

class LaunchLocationSearchCallback(
    private val coordinator: SearchFormCoordinator,
) : (List<LocationSearchResult>) -> Unit {

    override fun invoke(selectedLocations: List<LocationSearchResult>) {
        Logger.d("LocationSearch - launchLocationSearch result: $selectedLocations")
        // The coordinator's callback is lateinit, so it must be assigned before a result arrives,
        // or this read throws.
        coordinator.callback.invoke(selectedLocations)
    }
}

/**
 * Registers the location search result contract on the given activity.
 */
class LocationSearchContractRegistration(
    private val coordinator: SearchFormCoordinator,
) : (FragmentActivity) -> Unit {

    /**
     * Under AndroidX rules, registerForActivityResult must run before the activity reaches
     * STARTED, so this registration has to happen early in the activity's lifecycle.
     */
    override fun invoke(activity: FragmentActivity) {
        coordinator.locationSearchContract =
            activity.registerForActivityResult(LocationSearchContract()) { selectedLocations ->
                LaunchLocationSearchCallback(coordinator).invoke(selectedLocations)
            }
    }
}
