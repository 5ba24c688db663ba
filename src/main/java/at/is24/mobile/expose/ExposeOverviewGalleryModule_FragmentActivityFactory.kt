/*
 * Dagger factory for the overview gallery activity: each get() pulls the activity from its
 * provider, throws NullPointerException if the held module is null, and otherwise returns that
 * activity unchanged as Any.
 */
package at.is24.mobile.expose

import at.is24.mobile.expose.activity.overviewgallery.OverviewGalleryActivity

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

class `ExposeOverviewGalleryModule_FragmentActivity$app_releaseFactory`(
    @JvmField val module: ExposeOverviewGalleryModule,
    @JvmField val activityProvider: Provider<OverviewGalleryActivity>,
) : Factory<Any> {
    override fun get(): Any {
        val instance = module;
        val param: OverviewGalleryActivity = activityProvider.get();
        Objects.requireNonNull(instance);
        return param;
    }
}
