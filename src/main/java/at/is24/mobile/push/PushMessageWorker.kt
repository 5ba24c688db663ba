/*
 * Serves as the base for WorkManager workers that process push data. doWork turns the work input
 * back into a string map and hands it to the subclass's handleMessage. createMessageWorkerData
 * builds that input from the message data and notification. The sealed contract tells the listener
 * whether a key matches and whether its work is enqueued under a unique name.
 */
package at.is24.mobile.push

import android.content.Context
import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.google.firebase.messaging.RemoteMessage

@Keep
abstract class PushMessageWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    /**
     * Final, so every subclass receives the converted map and only implements handleMessage.
     */
    final override suspend fun doWork(): Result =
        handleMessage(
            context = applicationContext,
            data = inputData.keyValueMap.mapNotNull {
                // Non-string values are dropped; the input built by createMessageWorkerData holds
                // only strings.
                it.value
                    .takeIf { value -> value is String }
                    ?.let { value -> it.key to (value as String) }
            }.toMap()
        )

    abstract suspend fun handleMessage(context: Context, data: Map<String, String>): Result

    sealed class PushMessageHandlerWorkContract {
        object CanNotHandle : PushMessageHandlerWorkContract()

        @Stable
        data class CanHandle(val uniqueWorkId: String? = null) : PushMessageHandlerWorkContract()
    }
}

/**
 * The message data as work input, with the notification's title, body and image under the
 * "notification.*" keys that the workers read.
 */
fun Map<String, String>.createMessageWorkerData(notification: RemoteMessage.Notification?): Data =
    Data.Builder().putAll(this).apply {
        notification?.title?.let { putString("notification.title", it) }
        notification?.body?.let { putString("notification.body", it) }
        // imageUrl is a Uri, so it is stored as its string form.
        notification?.imageUrl?.let { putString("notification.imageUrl", it.toString()) }
    }.build()
