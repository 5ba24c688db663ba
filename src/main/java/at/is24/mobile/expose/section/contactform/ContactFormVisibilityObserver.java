/*
 * Holds one observable flag for whether the contact button is shown, starting as true.
 */
package at.is24.mobile.expose.section.contactform;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ContactFormVisibilityObserver {
    /**
     * Collectors get the current value at once and then each change. Setting a value equal to the
     * current one emits nothing.
     */
    public final MutableStateFlow<Boolean> contactButtonVisibility;

    public ContactFormVisibilityObserver() {
        this.contactButtonVisibility = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    }
}
