/*
 * Dagger factory that resolves the contacted activity from its provider on each get call and
 * returns it unchanged, typed as Any.
 */
package at.is24.mobile.contacted.inject

import at.is24.mobile.contacted.ContactedActivity

import dagger.internal.Factory

import javax.inject.Provider

class ContactedModule_CanHostLoginWallFactory : Factory<Any> {
    private val activityProvider:Provider<ContactedActivity>
    
    constructor(activityProvider:Provider<ContactedActivity>) : super() {
        this.activityProvider = activityProvider
    }

    override fun get():Any {
        val activity: ContactedActivity = this.activityProvider.get()
        // The activity is returned as is, with no wrapping.
        return activity
    }
}
