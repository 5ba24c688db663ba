/*
 * Runs one of three tasks as a Callable. The task is chosen by `$r8$classId`, and the task's two
 * inputs f$0 and f$1 are given at construction. Id 0 fills a LockOnGetVariable from a callable. Id
 * 1 queues a FirebaseMessaging intent and starts the app's own MESSAGING_EVENT service, returning
 * an Int status. Any other id writes a ConfigContainer's JSON to the cache client's storage file.
 * Each branch casts f$0 and f$1 without checking, so the argument types must match the id or the
 * call throws ClassCastException.
 */
package com.facebook.internal

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.emoji2.text.MetadataRepo
import com.google.firebase.messaging.WakeLockHolder
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import java.util.ArrayDeque
import java.util.concurrent.Callable

class `LockOnGetVariable$$ExternalSyntheticLambda0`(
    @JvmField val `f$0`: Any?,
    @JvmField val `$r8$classId`: Int,
    @JvmField val `f$1`: Any?
) : Callable<Any?> {

    /**
     * Returns -1 when a service was started, 404 when neither start call found a service, 401 on
     * SecurityException and 402 on IllegalStateException. The intent is offered to the shared
     * holder's deque before anything is started, so it stays queued even when starting fails.
     */
    private fun callFcmBroadcastProcessor(): Int {
        val context = `f$0` as Context
        val intent = `f$1` as Intent
        val metadataHolder = MetadataRepo.getInstance()

        // Stays -1 unless one of the failure cases below assigns another code.
        var errorCode = -1

        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Starting service")
        }

        (metadataHolder.mTypeface as ArrayDeque<Intent>).offer(intent)

        // Limiting the intent to the app's own package keeps other apps' services from receiving
        // it.
        val targetedIntent = Intent("com.google.firebase.MESSAGING_EVENT")
        targetedIntent.setPackage(context.packageName)

        // Restrict the intent to the resolved service class, if one was found
        val serviceIntentTarget = getServiceMetadataTarget(metadataHolder, context, targetedIntent)
        if (serviceIntentTarget != null) {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Restricting intent to a specific service: $serviceIntentTarget")
            }
            // Adding the class name makes the intent explicit, so only the resolved service can
            // handle it.
            targetedIntent.setClassName(context.packageName, serviceIntentTarget)
        }

        try {
            // With the wake lock permission the service is started through WakeLockHolder. Without
            // it, a plain startService call is made, and the log warns that the start may be
            // delayed.
            val maybeServiceName = if (metadataHolder.hasWakeLockPermission(context)) {
                WakeLockHolder.startWakefulService(context, targetedIntent)
            } else {
                val verboseServiceName = context.startService(targetedIntent)
                Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed")
                verboseServiceName
            }

            // Both start calls return null when no matching service exists, and that case is
            // reported as 404.
            errorCode = if (maybeServiceName == null) {
                Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.")
                404
            } else {
                -1
            }
        } catch (e: SecurityException) {
            Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e)
            errorCode = 401
        } catch (e: IllegalStateException) {
            Log.e("FirebaseMessaging", "Failed to start service while in background: $e")
            errorCode = 402
        }

        return errorCode
    }

    @Throws(Exception::class)
    override fun call(): Any? {
        return when (`$r8$classId`) {
            0 -> {
                // Stores the callable's result in the variable and releases its waiters. It
                // returns null as the Void result.
                LockOnGetVariable.initializeFromCallable(`f$0` as LockOnGetVariable<Any?>, `f$1` as Callable<Any?>)
            }
            1 -> {
                // Boxed into the Any? result, so FutureTask callers get the Int status code.
                this.callFcmBroadcastProcessor()
            }
            else -> {
                val configCacheClient = `f$0` as ConfigCacheClient
                val container = `f$1` as ConfigContainer
                val storageClient = configCacheClient.storageClient
                // Locking on the storage client stops two writes to the same file from
                // interleaving.
                synchronized(storageClient) {
                    val context2 = storageClient.context
                    // Mode 0 is Context.MODE_PRIVATE, which replaces the file's previous contents
                    // instead of appending.
                    val stream = context2.openFileOutput(storageClient.fileName, 0)
                    try {
                        stream.write(container.containerJson.toString().toByteArray(charset("UTF-8")))
                    } finally {
                        // Closing in finally releases the stream even when the write throws, and
                        // the exception still reaches the caller.
                        stream.close()
                    }
                }
                // The write has no result, so this branch returns null.
                null
            }
        }
    }

    /**
     * Finds the class name of the app's MESSAGING_EVENT service and caches it in
     * metadata.mMetadataList, so later calls skip the package manager. A relative name is
     * expanded: package "com.example.app" with service ".MyService" gives
     * "com.example.app.MyService". It returns null when nothing resolves or the service belongs to
     * another package.
     */
    private fun getServiceMetadataTarget(
        metadata: MetadataRepo,
        context: Context,
        intent: Intent
    ): String? {
        // Holding the lock on the shared holder makes the check, the resolution and the caching
        // one atomic step across threads.
        synchronized(metadata) {
            if (metadata.mMetadataList != null) {
                return metadata.mMetadataList as String?
            }

            val resolveInfo = context.packageManager.resolveService(intent, 0)
            val serviceInfo = resolveInfo?.serviceInfo

            // Failures are not cached, so every later call tries the resolution again.
            if (serviceInfo == null) {
                Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement")
                return null
            }

            val securePackageName = context.packageName

            val resolvedPackageName: String
            val securedServiceName: String? = serviceInfo.name
            resolvedPackageName = serviceInfo.packageName
            // A service from a different package, or one without a name, is rejected and never
            // cached.
            if ((securePackageName == resolvedPackageName) && securedServiceName != null) {
                if (securedServiceName.startsWith(".")) {
                    metadata.mMetadataList = securePackageName + serviceInfo.name
                } else {
                    metadata.mMetadataList = serviceInfo.name
                }

                return metadata.mMetadataList as String?
            }

            Log.e(
                "FirebaseMessaging",
                "Error resolving target intent service, skipping classname enforcement. Resolved service was: ${resolvedPackageName}/${securedServiceName}"
            )
            return null
        }
    }
}
