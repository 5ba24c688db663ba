/*
 * Click handler for the contact button that picks one of two listing callbacks using a flag fixed
 * when the handler is built.
 */
package unnamed

import androidx.compose.runtime.MutableState
import at.is24.mobile.expose.Listing
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ContactButtonNewFrozenOnContactClicked(
    private val isOneClickRequestAllowed: Boolean,
    private val onOneClickContactRequest: Function1<Listing, Unit>,
    private val listing: Listing,
    private val onContactClicked: Function1<Listing, Unit>,
    private val showLoadingSpinnerDelegate: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // With one-click allowed, the request callback runs first and then the spinner state turns
        // on; otherwise only onContactClicked runs and the spinner is left unchanged.
        if (isOneClickRequestAllowed) {
            onOneClickContactRequest.invoke(listing)
            showLoadingSpinnerDelegate.value = true
        } else {
            onContactClicked.invoke(listing)
        }
    }
}
