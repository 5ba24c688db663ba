/*
 * Dagger factory for the child expose activity: each get() fetches the activity from its provider,
 * throws NullPointerException if the module is null, and otherwise returns that activity as Any.
 */
package at.is24.mobile.expose

import at.is24.mobile.expose.activity.ChildExposeActivity

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

class `ChildExposeModule_FragmentActivity$app_releaseFactory`(
    @JvmField val module: ChildExposeModule,
    @JvmField val activityProvider: Provider<ChildExposeActivity>,
) : Factory<Any> {
    override fun get(): Any {
        val instance = module;
        val param: ChildExposeActivity = activityProvider.get();
        Objects.requireNonNull(instance);
        return param;
    }
}
