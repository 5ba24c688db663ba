/*
 * Declares Firebase topic subscription, user properties, and a Play Services check that reports an
 * Int through a callback.
 */
package at.is24.mobile.reporting

import android.content.Context

interface FirebaseClient {

    fun subscribeToTopic(topic: FirebaseTopic)

    fun setUserProperty(key: FirebaseUserProperty, value: String)

    fun checkGooglePlayServices(activity: Context, onResult: (Int) -> Unit)
}
