/*
 * Suspend lambda that records a Firebase Messaging consent flag. create builds a fresh instance
 * holding the Boolean, and invoke starts it at once. invokeSuspend logs the value, writes it as
 * export_to_big_query in the messaging shared preferences and reapplies proxy retention.
 */
package at.is24.mobile.android.services.reporting

import at.is24.mobile.log.Logger

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class EnableOrDisableBigDataContinuation(
    @JvmField val client: FirebaseClientImpl,
    continuation: Continuation<Any?>?,
) :
    SuspendLambda(2, continuation),
    Function2<Boolean, Continuation<*>, Any?> {
    /**
     * Set by create from the lambda's argument.
     */
    @JvmField var enabled: Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> =
        EnableOrDisableBigDataContinuation(client, completion as Continuation<Any?>).also { it.enabled = value as Boolean }

    /**
     * Always returns Unit, discarding what invokeSuspend returns.
     */
    override fun invoke(
        enableOrDisableBigData: Boolean,
        completion: Continuation<*>,
    ): Any? {
        (
            create(enableOrDisableBigData, completion) as EnableOrDisableBigDataContinuation
        )
            .invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume rethrows here before anything is written.
        result.getOrThrow()
        val enabled = this.enabled
        Logger.facade.i("FirebaseMessaging consent changed - enableOrDisableBigData: $enabled")
        val firebaseMessaging: FirebaseMessaging = client.firebaseMessaging
        val instance = FirebaseApp.getInstance()
        // Throws if the default FirebaseApp was deleted, before its context is used.
        instance.checkNotDeleted()
        // Mode 0 is Context.MODE_PRIVATE, and apply commits the edit asynchronously.
        instance.applicationContext.getSharedPreferences("com.google.firebase.messaging", 0).edit()
            .putBoolean("export_to_big_query", enabled).apply()
        val shouldRetainProxyNotifications = firebaseMessaging.shouldRetainProxyNotifications()
        ResultKt.setProxyRetention(firebaseMessaging.context, firebaseMessaging.gmsRpc, shouldRetainProxyNotifications)
        return Unit
    }
}
