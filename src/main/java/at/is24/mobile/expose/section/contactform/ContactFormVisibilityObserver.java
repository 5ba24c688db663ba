package at.is24.mobile.expose.section.contactform;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class ContactFormVisibilityObserver {
    public final StateFlowImpl contactButtonVisibility;

    /**
     * The button starts visible, and collectors see true until a later update sets the flow to
     * false.
     */
    public ContactFormVisibilityObserver() {
        Boolean bool = Boolean.TRUE;
        this.contactButtonVisibility = FlowKt.MutableStateFlow(bool);
    }
}
