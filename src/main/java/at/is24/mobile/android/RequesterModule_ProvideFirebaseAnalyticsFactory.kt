/*
 * Factory that returns FirebaseAnalytics for the context its provider supplies.
 * FirebaseAnalytics.getInstance returns the same shared instance on repeated calls.
 */
package at.is24.mobile.android

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.internal.Factory

import javax.inject.Provider

class RequesterModule_ProvideFirebaseAnalyticsFactory(@JvmField val contextProvider: Provider<Context>) : Factory<FirebaseAnalytics> {
    override fun `get`(): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(contextProvider.get())
    }
}
