/*
 * Contract for a hook notified when the application starts, exposing an importance level.
 */
package at.is24.mobile.lifecycle;

import at.is24.mobile.android.RequesterApplication;

public interface ApplicationLifecycleCallback {
    CallbackImportance getImportance();

    void onApplicationStarted(RequesterApplication requesterApplication);
}
