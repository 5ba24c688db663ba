/*
 * Turns a checkbox toggle into a location update: each call copies the stored location with the
 * new checked value and passes the copy to the stored callback.
 */
package at.is24.mobile.locationsearch.ui

import at.is24.mobile.locationsearch.ui.data.CheckableLocationData

class CheckedLocationLambda(
    private val locationCheckedData: CheckableLocationData,
    private val updateCheckedStateForLocation: (CheckableLocationData) -> Unit,
) :
    kotlin.jvm.internal.Lambda<kotlin.Unit>(1), kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    override fun invoke(checked: Boolean) {
        val location = CheckableLocationData(locationCheckedData.location, checked)
        updateCheckedStateForLocation.invoke(location)
    }
}
