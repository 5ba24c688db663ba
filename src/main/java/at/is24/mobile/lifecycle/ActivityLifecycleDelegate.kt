/*
 * Forwards every activity lifecycle event to an injected immutable set of callbacks, in the set's
 * iteration order. Registration happens only in onApplicationStarted, so the callbacks receive no
 * activity events that occur before the application start callback runs.
 */
package at.is24.mobile.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import at.is24.mobile.android.RequesterApplication
import com.google.common.collect.ImmutableSet

class ActivityLifecycleDelegate(
    val callbacks: ImmutableSet<Application.ActivityLifecycleCallbacks>,
) : ApplicationLifecycleCallbackNormalImportance(),
    Application.ActivityLifecycleCallbacks {

    // registers this delegate so that the injected callbacks receive the activity lifecycle events
    override fun onApplicationStarted(application: RequesterApplication) {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Each override just loops over the set. If one callback throws, the callbacks after it do not
     * receive that event.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
        callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }

    override fun onActivityStarted(activity: Activity) =
        callbacks.forEach { it.onActivityStarted(activity) }

    override fun onActivityResumed(activity: Activity) =
        callbacks.forEach { it.onActivityResumed(activity) }

    override fun onActivityPaused(activity: Activity) =
        callbacks.forEach { it.onActivityPaused(activity) }

    override fun onActivityStopped(activity: Activity) =
        callbacks.forEach { it.onActivityStopped(activity) }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) =
        callbacks.forEach { it.onActivitySaveInstanceState(activity, bundle) }

    override fun onActivityDestroyed(activity: Activity) =
        callbacks.forEach { it.onActivityDestroyed(activity) }
}
