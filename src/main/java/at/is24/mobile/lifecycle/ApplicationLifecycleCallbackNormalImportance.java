/*
 * Base for start hooks whose importance is always NORMAL: the constructor sets it and
 * getImportance is final, so subclasses cannot change it. onApplicationStarted does nothing unless
 * a subclass overrides it.
 */
package at.is24.mobile.lifecycle;

import at.is24.mobile.android.RequesterApplication;

public abstract class ApplicationLifecycleCallbackNormalImportance implements ApplicationLifecycleCallback {
    public final CallbackImportance importance;

    public ApplicationLifecycleCallbackNormalImportance() {
        this.importance = CallbackImportance.NORMAL;
    }

    @Override
    public void onApplicationStarted(RequesterApplication requesterApplication) {
    }

    @Override
    public final CallbackImportance getImportance() {
        return this.importance;
    }
}
