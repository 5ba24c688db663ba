package at.is24.mobile.nav;

import at.is24.mobile.contact.ContactTrigger;
import at.is24.mobile.domain.expose.BaseExpose;
import at.is24.mobile.expose.activity.ExposeReferrer;

/**
 * Navigation for screens that have no NavController; the activities implement it.
 */
public interface NoNavControllerNavigator {

    /**
     * Opens the contact form for the listing; its result comes back to the activity under the
     * contact request code.
     */
    void navigateToContactForm(ContactTrigger trigger, ExposeReferrer referrer, BaseExpose expose);
}
