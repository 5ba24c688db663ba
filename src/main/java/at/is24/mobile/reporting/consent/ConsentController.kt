/*
 * Declares consent handling: an async preparation step that takes the Application, a suspend call
 * that returns a readiness Boolean, and UI launchers on a ComponentActivity. The sealed result is
 * either a possibly-null Usercentrics interaction or a failure.
 */
package at.is24.mobile.reporting.consent

import android.app.Application

import androidx.activity.ComponentActivity

import com.usercentrics.sdk.UsercentricsUserInteraction

interface ConsentController {
    fun shouldShowConsentUI(): Boolean
    fun showAdaptOptionsUi(activity: ComponentActivity)
    fun showConsentUi(activity: ComponentActivity, result: (UserConsentResult) -> Unit)

    fun prepareAppAsync(app: Application)
    suspend fun awaitReadyState(): Boolean

    sealed class UserConsentResult {
        data class UserConsentResultInteraction(val result: UsercentricsUserInteraction?) : UserConsentResult()
        object UserConsentResultFailure : UserConsentResult()
    }
}
