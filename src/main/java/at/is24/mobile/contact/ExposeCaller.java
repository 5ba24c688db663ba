/*
 * Single-method contract: makeCall receives the fragment manager, listing, number, trigger and
 * referrer together in one call.
 */
package at.is24.mobile.contact;

import androidx.fragment.app.FragmentManager;
import at.is24.mobile.domain.expose.BaseExpose;
import at.is24.mobile.expose.activity.ExposeReferrer;

/**
 * Places a call to a listing's provider.
 */
public interface ExposeCaller {
    void makeCall(FragmentManager fragmentManager, BaseExpose expose, String phoneNumber, ContactTrigger contactTrigger, ExposeReferrer referrer);
}
