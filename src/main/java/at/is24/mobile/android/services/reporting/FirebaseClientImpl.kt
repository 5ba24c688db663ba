/*
 * Wraps Firebase Analytics and Messaging. User properties are set or cleared through analytics,
 * and topic subscriptions go through messaging only when the tracking preference enables the
 * Firebase Messaging vendor. Setting a property checks the value with sanitize first, so an
 * overlong value throws before reaching analytics. Subscribing drops every mutually exclusive
 * topic before joining the new one, and failures there are logged, not thrown.
 */
package at.is24.mobile.android.services.reporting

import at.is24.mobile.coroutines.AppScopeProvider
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.FirebaseTopic
import at.is24.mobile.reporting.FirebaseUserProperty
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.reporting.tcf.Vendor

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging

class FirebaseClientImpl(
    @JvmField val firebaseMessaging: FirebaseMessaging,
    @JvmField val firebaseAnalytics: FirebaseAnalytics,
    @JvmField val trackingPreference: UserInfoTrackingPreference,
    scopeProvider: AppScopeProvider,
) {
    private val crashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    fun clearUserProperty(key: FirebaseUserProperty) {
        Logger.facade.d("clearUserProperty(${key.userPropertyKey})")
        val userPropertyKey = key.userPropertyKey
        // a null value removes the user property
        firebaseAnalytics.setUserProperty(userPropertyKey, null)
    }

    fun setUserProperty(key: FirebaseUserProperty, value: String) {
        Logger.facade.d("setUserProperty(${key.userPropertyKey}, \"$value\")")
        val userPropertyKey = key.userPropertyKey
        // sanitize returns nothing and only throws, so a 40-character value raises
        // IllegalArgumentException here.
        sanitize(value)
        firebaseAnalytics.setUserProperty(userPropertyKey, value)
    }

    fun subscribeToTopic(topic: FirebaseTopic) {
        // Without consent for this vendor the call silently does nothing.
        if (trackingPreference.enabled(Vendor.FirebaseMessaging)) {
            Logger.facade.d("subscribing to topic '${topic.firebaseTopic}'")
            try {
                // Old topics are left before the new one is joined, so this call does not leave an
                // exclusive pair both subscribed.
                topic.mutualExclusiveWith.forEach { oldTopic ->
                    firebaseMessaging.unsubscribeFromTopic(oldTopic)
                }
                firebaseMessaging.subscribeToTopic(topic.firebaseTopic)
            } catch (e: Exception) {
                Logger.facade.e(e, "could not subscribe to topic '$topic'")
            }
        }
    }

    companion object {
        @JvmStatic
        fun sanitize(value: String) {
            // The bound is inclusive: 36 characters pass and 37 throw.
            if (value.length > 36) {
                throw IllegalArgumentException("the value for setUserProperty must be at most 36 characters long (is ${value.length})")
            }
        }
    }
}
