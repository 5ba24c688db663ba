/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, and routes each message. Adjust
 * uninstall-detection messages are dropped, and messages carrying an "itbl" key go to the Iterable
 * SDK. Every other message is matched against the keys of the injected handler map, and each match
 * enqueues a one-time WorkManager request that needs a connected network. Dependencies are
 * field-injected in onCreate before super.onCreate, so the later callbacks see them set. A new
 * token is sent to the registration service on a background coroutine, and is also passed to
 * Adjust and Iterable when those are enabled or initialized.
 */
package at.is24.mobile.push

import android.os.Build
import androidx.startup.StartupException
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import at.is24.mobile.common.services.PushRegistrationService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.coroutines.SafeCoroutineScope
import at.is24.mobile.log.Logger
import at.is24.mobile.push.PushMessageWorker.PushMessageHandlerWorkContract
import at.is24.mobile.push.PushMessageWorker.PushMessageHandlerWorkContract.CanHandle
import at.is24.mobile.push.PushMessageWorker.PushMessageHandlerWorkContract.CanNotHandle
import at.is24.mobile.reporting.iterable.IterableWrapperImpl
import at.is24.mobile.reporting.tcf.Vendor
import at.is24.mobile.reporting.wrappers.AdjustWrapper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableFirebaseMessagingService
import com.iterable.iterableapi.IterableLogger
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PushListenerService : FirebaseMessagingService() {
    /**
     * Only the keys of this map are used, for matching and for naming the worker class; the
     * provider values are never called here.
     */
    @Inject lateinit var pushMessageHandlers: Map<PushModule.PushMessageWorkerKey,
        @JvmSuppressWildcards Provider<PushMessageWorkerFactory>>

    @Inject lateinit var workManagerProvider: Provider<WorkManager>
    @Inject lateinit var pushRegistrationService: PushRegistrationService
    @Inject lateinit var backgroundDispatcherProvider: BackgroundDispatcherProvider

    @Inject lateinit var adjustWrapper: AdjustWrapper
    @Inject lateinit var iterableWrapper: IterableWrapperImpl

    /**
     * Lazy, so backgroundDispatcherProvider is read only on first use, after injection in
     * onCreate; exceptions escaping launched coroutines are logged instead of propagated.
     */
    private val coroutineScope: CoroutineScope by lazy {
        SafeCoroutineScope(backgroundDispatcherProvider.backgroundDispatcher) {
            Logger.e(it, "Exception in PushListenerService")
        }
    }

    internal companion object {
        /**
         * Shared by every request enqueued below, so workers run only while a network is
         * connected; both branches of the SDK check give an empty content URI trigger set.
         */
        val messageHandlerWorkerConstraints: Constraints = Constraints(
            requiredNetworkType = NetworkType.CONNECTED,
            contentUriTriggers = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                emptySet()
            } else {
                mutableSetOf<Constraints.ContentUriTrigger>().toSet()
            }
        )

        /**
         * Logs the data map, then a multi-line summary of the notification fields; when the
         * message has no notification the second log shows "null".
         */
        fun logMessage(message: RemoteMessage) {
            Logger.d("message data: ${message.data}")
            val firebaseMessageNotification = message.notification
            val pushMessageNotification = firebaseMessageNotification?.run {
                buildString {
                    appendLine("title: $title")
                    appendLine("  body: $body")
                    appendLine("  channel: $channelId")
                    appendLine("  clickAction: $clickAction")
                    appendLine("  color: $color")
                    appendLine("  icon: $icon")
                    appendLine("  image: $imageUrl")
                    appendLine("  link: $link")
                    appendLine("  ticker: $ticker")
                    appendLine("  sound: $sound")
                    append("  default sound: $defaultSound")
                }
            }
            Logger.d("message notification: $pushMessageNotification")
        }
    }

    override fun onCreate() {
        Logger.d("PushListenerService onCreate")
        val application = application
        // Injection requires the Application to implement HasAndroidInjector; any other
        // application class makes service creation fail with a RuntimeException.
        if (application !is HasAndroidInjector) {
            throw RuntimeException(
                "${application.javaClass.canonicalName} does not implement ${HasAndroidInjector::class.java.canonicalName}"
            )
        }
        val injector = application.androidInjector()
            ?: throw NullPointerException(String.format("%s.androidInjector() returned null", application.javaClass))
        // Injection happens before super.onCreate, so the lateinit fields are set before any later
        // callback reads them.
        injector.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Any exception from logging or routing is logged and swallowed, so one bad message cannot
        // crash the service.
        try {
            logMessage(message)
            handleMessage(message)
        } catch (e: Exception) {
            Logger.e(e, "while handling push message")
        }
    }

    fun handleMessage(message: RemoteMessage) {
        val data = message.data
        // Only the exact value "uninstall detection" is skipped; any other adjust_purpose value
        // falls through to normal routing.
        if (data.containsKey("adjust_purpose") && data["adjust_purpose"] == "uninstall detection") {
            // Adjust uninstall detection messages are ignored
            return
        }
        val sdkAdapter = iterableWrapper.sdkAdapter
        if (data.isNotEmpty() && data.containsKey("itbl")) {
            // Iterable message - handed to the Iterable SDK once it is initialized
            if (sdkAdapter.isInitialized.get()) {
                // If the SDK is not initialized yet the message is dropped; it is not offered to
                // the worker handlers.
                IterableFirebaseMessagingService.handleMessageReceived(sdkAdapter.context, message)
            }
        } else {
            var isSomethingHandled = false

            // Each matching key enqueues its own work, so one message can start several workers,
            // in the map's iteration order.
            pushMessageHandlers.forEach { (pushMessageWorkerKey, _) ->
                // a handler matches if its data key is blank or present, and its data value is blank or equal
                val dataKey = pushMessageWorkerKey.dataKey
                // Example: a key with dataKey "type" and blank dataValue matches {"type": "x"};
                // with dataValue "y" it does not. A blank dataKey matches any message, even one
                // with empty data.
                val pushMessageHandlerWorkContract: PushMessageHandlerWorkContract =
                    if (dataKey.isBlank() || data.containsKey(dataKey)) {
                        val dataValue = pushMessageWorkerKey.dataValue
                        if (dataValue.isBlank() || data[dataKey] == dataValue) {
                            // With uniqueWorkId set, two deliveries with equal data maps get the
                            // same "WorkId-<hash>" name, and KEEP leaves the first request in
                            // place instead of adding a second.
                            CanHandle(if (pushMessageWorkerKey.uniqueWorkId) "WorkId-${data.hashCode()}" else null)
                        } else {
                            CanNotHandle
                        }
                    } else {
                        CanNotHandle
                    }
                when (pushMessageHandlerWorkContract) {
                    CanNotHandle -> Unit
                    is CanHandle -> {
                        // Adds the notification's title, body and image to the data so the worker
                        // can read them.
                        val inputData = data.createMessageWorkerData(message.notification)
                        val workRequest = OneTimeWorkRequest.Builder(pushMessageWorkerKey.workerClass.java)
                            .setInputData(inputData)
                            .setConstraints(messageHandlerWorkerConstraints)
                            .build()

                        Logger.d("enqueueing work for ${pushMessageWorkerKey.workerClass.simpleName}: $inputData")
                        if (pushMessageHandlerWorkContract.uniqueWorkId != null) {
                            workManagerProvider.get().enqueueUniqueWork(
                                pushMessageHandlerWorkContract.uniqueWorkId,
                                ExistingWorkPolicy.KEEP,
                                workRequest
                            )
                        } else {
                            workManagerProvider.get().enqueue(workRequest)
                        }

                        isSomethingHandled = true
                    }
                }
            }

            if (!isSomethingHandled) {
                // Reached when no key matched; the StartupException serves only as the throwable
                // attached to the error log.
                Logger.e(StartupException("no message handler could handle message $data"), "unhandled push message received, $data")
            }
        }
    }

    override fun onNewToken(refreshedToken: String) {
        Logger.d("Refreshed firebase token: %s", refreshedToken)

        // Runs asynchronously and catches its own failures, so a failed token update is logged
        // here and does not stop the Adjust and Iterable steps below.
        coroutineScope.launch {
            try {
                pushRegistrationService.updatePushToken(false, refreshedToken)
            } catch (e: Exception) {
                Logger.e(e, "Could not update push token!")
            }
        }

        // Adjust and Iterable run synchronously in one try block, so an exception from Adjust
        // skips the Iterable registration.
        try {
            if (adjustWrapper.tracking.enabled(Vendor.Adjust)) {
                adjustWrapper.instance.setPushToken(
                    /* pushToken = */ refreshedToken,
                    /* context = */ adjustWrapper.application
                )
            }

            // Iterable registration happens only once its SDK adapter reports it is initialized;
            // otherwise the token is not passed on here.
            if (iterableWrapper.sdkAdapter.isInitialized.get()) {
                IterableLogger.d(
                    "itblFCMMessagingService",
                    "New Firebase Token generated: ${IterableFirebaseMessagingService.getFirebaseToken()}"
                )
                IterableApi.getInstance().registerForPush()
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }
}
