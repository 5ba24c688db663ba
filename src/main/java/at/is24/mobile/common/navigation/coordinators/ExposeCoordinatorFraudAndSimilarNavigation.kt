/*
 * Adds two navigation actions to ExposeCoordinator as extension functions. One shows a
 * fraud-report dialog through the activity's fragment manager, and the other opens the
 * similar-properties screen for a listing.
 */
package at.is24.mobile.common.navigation.coordinators

import android.os.Bundle
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.expose.ui.FraudDialogFragment
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.similar.ui.SimilarPropertiesActivity

fun ExposeCoordinator.navigateToFraudDialog(exposeId: ExposeId) {
    val fragmentActivity = navigator as NavigatingActivity
    val dialogFragment = FraudDialogFragment()
    dialogFragment.show(fragmentActivity.supportFragmentManager, "FraudDialog")
    dialogFragment.retainInstance = true
    // The expose id is passed through a fresh arguments bundle
    val arguments = Bundle()
    with(FraudDialogFragment) { arguments.exposeId = exposeId }
    dialogFragment.arguments = arguments
}

fun ExposeCoordinator.navigateToSimilarPropertiesView(exposeId: ExposeId) {
    val activity = navigator as NavigatingActivity
    // Only the id's raw value is passed on, not the ExposeId wrapper.
    SimilarPropertiesActivity.start(activity, exposeId.value)
}
