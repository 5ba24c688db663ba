/*
 * Dagger factory for the expose activity: get() fetches the activity from the provider, requires
 * the module to be non-null, and returns the activity as Any.
 */
package at.is24.mobile.expose

import at.is24.mobile.expose.activity.ExposeActivity

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

class `ExposeModule_FragmentActivity$app_releaseFactory`(
    @JvmField val module: ExposeModule,
    @JvmField val activityProvider: Provider<ExposeActivity>,
) : Factory<Any> {
    override fun get(): Any {
        val instance = module;
        val param: ExposeActivity = activityProvider.get();
        Objects.requireNonNull(instance);
        return param;
    }
}
