/*
 * Bundles several callback roles in one class and casts its three captured values to whatever each
 * role needs. apply turns a cursor of dropped-event rows into per-source lists and then builds a
 * ClientMetrics snapshot from the event store. execute stores one event and then schedules work
 * for its transport context. The Task-based then uses classId to choose between copying a task's
 * outcome into a TaskCompletionSource and opening the realtime config HTTP connection. The
 * value-based then saves a messaging token and announces it when it changed. Each role expects the
 * captured values in the order and types it casts to, so a mismatch fails with ClassCastException
 * at first use.
 */
package com.applovin.exoplayer2.a

import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.util.Log

import androidx.core.math.MathUtils
import androidx.emoji2.text.MetadataRepo

import at.is24.mobile.nav.bottomnavigation.`BottomNavigation$setUpBottomNavigation$4$1$$ExternalSyntheticLambda0`

import com.applovin.exoplayer2.h.ad
import com.applovin.exoplayer2.j.h
import com.applovin.exoplayer2.l.p
import com.google.android.datatransport.runtime.AutoValue_EventInternal
import com.google.android.datatransport.runtime.AutoValue_TransportContext
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_EventStoreConfig
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.scheduling.persistence.`SQLiteEventStore$$ExternalSyntheticLambda7`
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.AutoValue_InstallationTokenResult
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RequestDeduplicator
import com.google.firebase.messaging.Store
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient

import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

// Holds the captured values of several lambdas; classId selects the body run by then(Task).
class LambdaAdapter1(val captured0: Any?, val captured1: Any?, val captured2: Any?, val classId: Int) : p.a, SynchronizationGuard.CriticalSection<Any?>, SQLiteEventStore.Function<Any?, Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?> {
    /**
     * Reads each row as (log source, reason code, long value) and groups the rows in the captured
     * map by source. It then copies every map entry into the captured MetadataRepo's list as a
     * LogSourceMetrics, including entries the map held before this call. The repo works as an
     * accumulator: its fields receive the time window, storage metrics and package name, and are
     * read back to build the returned ClientMetrics.
     */
    override fun apply(a1: Any?): Any? {
        val cursor = a1 as Cursor
        val sqLiteEventStore = captured0 as SQLiteEventStore
        val hashMap = captured1 as HashMap<String?, MutableList<LogEventDropped>>
        // The cursor is read to the end; an empty cursor leaves the map unchanged and still
        // produces a ClientMetrics.
        while (cursor.moveToNext()) {
            val string = cursor.getString(0)
            val i2 = cursor.getInt(1)
            // Stored reason codes map to LogEventDropped.Reason; unknown codes are logged.
            val reason = when (i2) {
                0 -> LogEventDropped.Reason.REASON_UNKNOWN
                1 -> LogEventDropped.Reason.MESSAGE_TOO_OLD
                2 -> LogEventDropped.Reason.CACHE_FULL
                3 -> LogEventDropped.Reason.PAYLOAD_TOO_BIG
                4 -> LogEventDropped.Reason.MAX_RETRIES_REACHED
                5 -> LogEventDropped.Reason.INVALID_PAYLOD
                6 -> LogEventDropped.Reason.SERVER_ERROR
                else -> {
                    // Any code outside 0..6, for example 7 or -1, takes this branch; the row is
                    // still kept and counted as REASON_UNKNOWN.
                    MathUtils.d(
                        i2,
                        "SQLiteEventStore",
                        "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN"
                    )
                    LogEventDropped.Reason.REASON_UNKNOWN
                }
            }
            val long = cursor.getLong(2)
            // Rows that share a source append to one list, so two rows for source "x" give a
            // single LogSourceMetrics holding two LogEventDropped entries.
            if (!hashMap.containsKey(string)) {
                hashMap[string] = ArrayList()
            }
            (hashMap[string] as MutableList<LogEventDropped>).add(
                LogEventDropped(long, reason)
            )
        }
        val it: Iterator<Any?> = hashMap.entries.iterator()
        val metadataRepo = captured2 as MetadataRepo
        while (it.hasNext()) {
            val mapEntry = it.next() as Map.Entry<*, *>
            val logSource = mapEntry.key as String?
            val events = mapEntry.value as MutableList<LogEventDropped>?
            val logSourceMetrics = LogSourceMetrics(logSource, Collections.unmodifiableList(events))
            (metadataRepo.mEmojiCharArray as ArrayList<LogSourceMetrics>).add(logSourceMetrics)
        }
        // The time window is computed inside a store transaction from the current wall-clock
        // reading.
        val time = sqLiteEventStore.wallClock.time
        val timeWindow = sqLiteEventStore.inTransaction(`SQLiteEventStore$$ExternalSyntheticLambda7`(time)) as TimeWindow
        metadataRepo.mMetadataList = timeWindow
        // Database size in bytes is page_size times page_count, for example 4096-byte pages times
        // 25 pages gives 102400 bytes, reported next to the default maximum storage size; use
        // closes each compiled statement after its single query.
        val simpleQueryForLong = sqLiteEventStore.db.compileStatement("PRAGMA page_count").use { it.simpleQueryForLong() }
        val simpleQueryForLong2 = sqLiteEventStore.db.compileStatement("PRAGMA page_size").use { it.simpleQueryForLong() }
        val storageMetrics = StorageMetrics(
            simpleQueryForLong2 * simpleQueryForLong,
            AutoValue_EventStoreConfig.DEFAULT.maxStorageSizeInBytes
        )
        metadataRepo.mRootNode = GlobalMetrics(storageMetrics)
        val packageName = sqLiteEventStore.packageName.get() as String?
        metadataRepo.mTypeface = packageName
        // The source list is wrapped unmodifiable, so holders of the ClientMetrics cannot append
        // to the repo's list.
        return ClientMetrics(
            metadataRepo.mMetadataList as TimeWindow,
            Collections.unmodifiableList(metadataRepo.mEmojiCharArray as ArrayList<LogSourceMetrics>),
            metadataRepo.mRootNode as GlobalMetrics,
            metadataRepo.mTypeface as String?
        )
    }

    /**
     * Runs as a SynchronizationGuard critical section and logs only when debug logging is enabled
     * for the tag. It inserts the captured event for its transport context in a transaction, and
     * only after that insert returns does it ask the work scheduler to schedule the same context.
     * The Long result of the insert is discarded and the section returns null.
     */
    override fun execute(): Any? {
        val defaultScheduler = captured0 as DefaultScheduler
        val sqLiteEventStore = defaultScheduler.eventStore as SQLiteEventStore
        val transportContext = captured1 as AutoValue_TransportContext
        val eventInternal = captured2 as AutoValue_EventInternal
        val tag = MathUtils.getTag("SQLiteEventStore")
        if (Log.isLoggable(tag, 3)) {
            Log.d(
                tag,
                "Storing event with priority=${transportContext.priority}, name=${eventInternal.transportName} for destination ${transportContext.backendName}"
            )
        }
        sqLiteEventStore.inTransaction(
            `BottomNavigation$setUpBottomNavigation$4$1$$ExternalSyntheticLambda0`(
                sqLiteEventStore, eventInternal,
                transportContext, 2
            )
        ) as Long
        defaultScheduler.workScheduler.schedule(transportContext, 1, false)
        return null
    }

    /**
     * Casts the argument to b and passes it, with the three captured values, to a static method of
     * a; an argument of another type throws ClassCastException.
     */
    override fun invoke(a1: Any?) {
        val b1 = a1 as b
        a.`$r8$lambda$znpqt2FszplLJoINOuJRJuBb1Bw`(
            captured0 as b.a,
            captured1 as ad,
            captured2 as h,
            b1
        )
    }

    /**
     * classId 3 copies the finished task's outcome into the captured TaskCompletionSource and then
     * returns a task completed with null. Every other classId runs the realtime connection setup
     * and returns that setup's own task.
     */
    override fun then(task: Task<Any?>): Any? {
        when (classId) {
            3 -> {
                val taskCompletionSource = captured0 as TaskCompletionSource<Any?>
                // The trySet calls leave a source that is already complete untouched instead of
                // throwing. A task that neither succeeded nor carries an exception reaches the
                // last branch, which cancels the token source only when the captured flag was
                // already true; getAndSet leaves the flag true in either case.
                if (task.isSuccessful) {
                    taskCompletionSource.trySetResult(task.result)
                } else if (task.exception != null) {
                    taskCompletionSource.trySetException(task.exception!!)
                } else if ((captured1 as AtomicBoolean).getAndSet(true)) {
                    (captured2 as CancellationTokenSource).cancel()
                }
            }
            else -> {
                // Opens the realtime config connection once the installation token and ID are available.
                val client = captured0 as ConfigRealtimeHttpClient
                val tokenTask = captured1 as Task<*>
                val resultTask: Task<*>
                // The token is checked before the ID, so when both fail only the token failure is
                // reported.
                if (!tokenTask.isSuccessful) {
                    resultTask = Tasks.forException<Any?>(
                        FirebaseRemoteConfigClientException(
                            "Firebase Installations failed to get installation auth token for config update listener connection.",
                            tokenTask.exception
                        )
                    )
                } else {
                    val idTask = captured2 as Task<*>
                    if (!idTask.isSuccessful) {
                        resultTask = Tasks.forException<Any?>(
                            FirebaseRemoteConfigClientException(
                                "Firebase Installations failed to get installation ID for config update listener connection.",
                                idTask.exception
                            )
                        )
                    } else {
                        val connection: HttpURLConnection
                        // Opening the connection and setting the request params from the
                        // installation ID and token share one try, so an IOException from either
                        // becomes a failed task wrapping FirebaseRemoteConfigClientException.
                        try {
                            var url: URL?
                            try {
                                url = URL(client.getRealtimeURL(client.namespace))
                            } catch (e: MalformedURLException) {
                                Log.e("FirebaseRemoteConfig", "URL is malformed")
                                url = null
                            }
                            connection = url!!.openConnection() as HttpURLConnection
                            val token = (tokenTask.result as AutoValue_InstallationTokenResult).token
                            client.setRequestParams(connection, idTask.result as String, token)
                        } catch (e: IOException) {
                            return Tasks.forException<Any?>(
                                FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e)
                            )
                        }
                        resultTask = Tasks.forResult(connection)
                    }
                }
                return resultTask
            }
        }
        val forResult = Tasks.forResult(null)
        return forResult
    }

    /**
     * Receives the newly obtained token string, saves it, and returns a task already completed
     * with that token whether or not the token changed.
     */
    override fun then(a1: Any?): Task<Any?> {
        val firebaseMessaging = captured0 as FirebaseMessaging
        val str = captured1 as String
        val token = captured2 as Store.Token?
        val str2 = a1 as String
        val store =
            FirebaseMessaging.getStore(firebaseMessaging.context)
        val firebaseApp = firebaseMessaging.firebaseApp
        firebaseApp.checkNotDeleted()
        // The default app uses an empty key prefix: for app "[DEFAULT]" and captured string "123",
        // the key written below is "|T|123|*"; other apps prefix their persistence key instead.
        val str3 = if ("[DEFAULT]" == firebaseApp.name) "" else firebaseApp.persistenceKey
        val latestAppVersion =
            firebaseMessaging.metadata.appVersionCode
        // Encoding and writing happen while the Store's monitor is held, so writers synchronized
        // on the same Store take turns. commit writes synchronously, and a null encoding skips the
        // write.
        synchronized(store) {
            val encode = Store.Token.encode(
                str2,
                latestAppVersion,
                System.currentTimeMillis()
            )
            if (encode != null) {
                val edit =
                    (store.a_4 as SharedPreferences).edit()
                edit.putString("$str3|T|$str|*", encode)
                edit.commit()
            }
        }
        // A token equal to the captured previous Store.Token returns early, so no NEW_TOKEN intent
        // is sent; a null previous token always counts as a change.
        if (token != null) {
            if (str2 == token.token) {
                return Tasks.forResult<Any?>(str2)
            }
        }
        val firebaseApp2 = firebaseMessaging.firebaseApp
        firebaseApp2.checkNotDeleted()
        // Only the default app announces the change, by passing a NEW_TOKEN intent with a token
        // extra to RequestDeduplicator.process; non-default apps skip this step.
        if ("[DEFAULT]" == firebaseApp2.name) {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                firebaseApp2.checkNotDeleted()
                Log.d(
                    "FirebaseMessaging",
                    "Invoking onNewToken for app: " + firebaseApp2.name
                )
            }
            val intent = Intent("com.google.firebase.messaging.NEW_TOKEN")
            intent.putExtra("token", str2)
            RequestDeduplicator(firebaseMessaging.context).process(intent)
        }
        return Tasks.forResult<Any?>(str2)
    }
}
