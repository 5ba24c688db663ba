/*
 * Runs the application start callback on each injected callback in ascending CallbackImportance
 * order, from LOW to MAXIMUM.
 */
package at.is24.mobile.lifecycle

import at.is24.mobile.android.RequesterApplication
import com.google.common.collect.ImmutableSet

class ApplicationLifecycleDelegate(
    callbacks: ImmutableSet<ApplicationLifecycleCallback>,
) : ApplicationLifecycleCallback {

    val callbacks = callbacks.sortedBy { it.importance }

    /**
     * Calling this throws, so this delegate cannot itself be sorted among other callbacks.
     */
    override fun getImportance(): CallbackImportance =
        throw Exception("importance is not relevant for base delegate class")

    override fun onApplicationStarted(application: RequesterApplication) {
        callbacks.forEach { it.onApplicationStarted(application) }
    }
}
