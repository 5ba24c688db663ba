/*
 * Dagger factory for the fullscreen gallery activity: each get() takes the activity from its
 * provider, throws NullPointerException when the module field is null, and otherwise returns that
 * same activity as Any.
 */
package at.is24.mobile.expose

import at.is24.mobile.expose.activity.fullscreengallery.ExposeGalleryActivity
import at.is24.mobile.resultlist.R

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

class `ExposeGalleryModule_FragmentActivity$app_releaseFactory`(
    @JvmField val module: R.dimen,
    @JvmField val activityProvider: Provider<ExposeGalleryActivity>,
) : Factory<Any> {
    override fun get(): Any {
        val instance = module;
        val param: ExposeGalleryActivity = activityProvider.get();
        Objects.requireNonNull(instance);
        return param;
    }
}
