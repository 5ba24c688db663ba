/*
 * Fetches the current Firebase Cloud Messaging registration token, suspending until the Firebase
 * task completes.
 */
package at.is24.mobile.push.registration

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

class PushToken {

    suspend fun current(): String =
        FirebaseMessaging.getInstance()
            .token.await()
}
