/*
 * Builds an AdjustWrapper from six Dagger providers, resolving each one once per get() call and
 * passing them in the constructor's parameter order.
 */
package at.is24.mobile.reporting.wrappers

import android.app.Application

import at.is24.mobile.config.adjust.AdjustTokenMapping as EventTokenMapping
import at.is24.mobile.coroutines.AppScopeProvider
import at.is24.mobile.reporting.TrackingMirror
import at.is24.mobile.reporting.adjust.AdjustInstanceProvider
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference

import dagger.internal.Factory
import dagger.internal.Provider

class AdjustWrapper_Factory(
        private val applicationProvider: Provider<Application>,
        private val trackingProvider: Provider<UserInfoTrackingPreference>,
        private val tokenMappingProvider: Provider<Set<EventTokenMapping>>,
        private val mirrorProvider: Provider<TrackingMirror>,
        private val adjustInstanceProvider: Provider<AdjustInstanceProvider>,
        private val appScopeProvider: Provider<AppScopeProvider>
) : Factory<AdjustWrapper> {
    /**
     * Each call creates a new wrapper, and each new wrapper starts its own consent collection in
     * the application scope. Repeated calls therefore leave several subscriptions running side by
     * side, each applying every consent change.
     */
    override fun get(): AdjustWrapper = AdjustWrapper(
            applicationProvider.get(),
            trackingProvider.get(),
            tokenMappingProvider.get(),
            mirrorProvider.get(),
            adjustInstanceProvider.get(),
            appScopeProvider.get()
    )
}
