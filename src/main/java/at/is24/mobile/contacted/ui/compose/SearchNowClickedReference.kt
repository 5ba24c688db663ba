/*
 * Wraps a bound receiver as a no-argument function that calls onSearchNowClicked on it; invoke
 * throws ClassCastException unless the receiver implements ContactedComposeFragmentInteractions.
 */
package at.is24.mobile.contacted.ui.compose

import at.is24.mobile.contacted.ui.ContactedComposeFragmentInteractions

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SearchNowClickedReference(receiver: Any) : FunctionReferenceImpl(0, receiver, ContactedComposeFragmentInteractions::class.java, "onSearchNowClicked", "onSearchNowClicked()V", 0), Function0<Unit> {
    override fun invoke() {
        (receiver as ContactedComposeFragmentInteractions).onSearchNowClicked()
    }
}
