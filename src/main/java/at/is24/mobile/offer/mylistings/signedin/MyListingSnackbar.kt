package at.is24.mobile.offer.mylistings.signedin

import android.view.View
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.offer.mylistings.MyListingInteractionDispatcher
import com.google.android.material.snackbar.Snackbar

/**
 * Shows the snack on the page: its label, and its action button, which hands the snack's
 * interaction to the dispatcher. A snack that dismisses itself stays for a long while, the others
 * until their action is tapped. No snack (null) shows nothing.
 */
fun MyListingSnack?.showSnackbar(
    view: View,
    stringResourceLoader: StringResourceLoader,
    interactionListener: MyListingInteractionDispatcher,
): Snackbar? = this?.let { snack ->
    Snackbar.make(
        view,
        stringResourceLoader.getString(snack.labelResId),
        if (snack.action.autoDismiss) Snackbar.LENGTH_LONG else Snackbar.LENGTH_INDEFINITE,
    )
        .setAction(snack.action.actionResId) { interactionListener(snack.action.action) }
        .apply { show() }
}
