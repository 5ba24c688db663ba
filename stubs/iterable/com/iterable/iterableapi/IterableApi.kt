// Stand-in for the Iterable SDK (com.iterable:iterableapi, not on Maven Central). Marketing messaging
// is a service that is not rebuilt: the API keeps the user that the app sets and the profile data and
// subscriptions that it sends, and sends nothing anywhere; no in-app or push message ever arrives.
package com.iterable.iterableapi

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject

interface IterableAuthHandler {
    fun onAuthTokenRequested(): String?
}

class RetryPolicy(val maxRetry: Int, val retryInterval: Long)

class IterableConfig private constructor(val builder: Builder) {
    class Builder {
        var dataRegion = 0
        var allowedProtocols: Array<String> = emptyArray()
        var autoPushRegistration = true
        var authHandler: IterableAuthHandler? = null
        var expiringAuthTokenRefreshPeriod = 0L
        var retryPolicy: RetryPolicy? = null

        fun setDataRegion(dataRegion: Int) = apply { this.dataRegion = dataRegion }
        fun setAllowedProtocols(protocols: Array<String>) = apply { allowedProtocols = protocols }
        fun setAutoPushRegistration(enabled: Boolean) = apply { autoPushRegistration = enabled }
        fun setAuthHandler(handler: IterableAuthHandler) = apply { authHandler = handler }
        fun setExpiringAuthTokenRefreshPeriod(seconds: Long) = apply { expiringAuthTokenRefreshPeriod = seconds }
        fun setRetryPolicy(policy: RetryPolicy) = apply { retryPolicy = policy }
        fun build() = IterableConfig(this)
    }
}

object IterableHelper {
    fun interface SuccessHandler {
        fun onSuccess(data: JSONObject)
    }

    fun interface FailureHandler {
        fun onFailure(reason: String, data: JSONObject?)
    }
}

object IterableLogger {
    @JvmStatic
    fun d(tag: String, message: String) = android.util.Log.d(tag, message)
}

class IterableApi private constructor() {
    var email: String? = null
        private set
    var userId: String? = null
        private set
    var pushRegistered = false
        private set
    val userData = JSONObject()
    var disabledMessageTypeIds: Array<Int>? = null
        private set

    fun checkSDKInitialization(): Boolean = email != null || userId != null

    fun setEmail(email: String?, authToken: String?, onSuccess: IterableHelper.SuccessHandler?, onFailure: IterableHelper.FailureHandler?) {
        this.email = email
        userId = null
        onSuccess?.onSuccess(JSONObject())
    }

    fun setUserId(userId: String?, authToken: String?, onSuccess: IterableHelper.SuccessHandler?, onFailure: IterableHelper.FailureHandler?) {
        this.userId = userId
        email = null
        onSuccess?.onSuccess(JSONObject())
    }

    fun updateEmail(newEmail: String, authToken: String?, onSuccess: IterableHelper.SuccessHandler?, onFailure: IterableHelper.FailureHandler?) {
        email = newEmail
        onSuccess?.onSuccess(JSONObject())
    }

    /**
     * mergeNestedObjects is ignored and each top-level key replaces its stored value, whereas
     * Iterable passes the flag on so its server can merge nested objects.
     */
    fun updateUser(dataFields: JSONObject, mergeNestedObjects: Boolean) {
        dataFields.keys().forEach { userData.put(it, dataFields.get(it)) }
    }

    fun registerForPush() {
        pushRegistered = true
    }

    fun disablePush() {
        pushRegistered = false
    }

    fun updateSubscriptions(
        emailListIds: Array<Int>?,
        unsubscribedChannelIds: Array<Int>?,
        unsubscribedMessageTypeIds: Array<Int>?,
        subscribedMessageTypeIds: Array<Int>?,
        campaignId: Int?,
    ) {
        // Only the unsubscribed message type ids are kept, whereas Iterable sends every list and
        // the campaign id.
        disabledMessageTypeIds = unsubscribedMessageTypeIds
    }

    companion object {
        private val instance = IterableApi()

        @JvmStatic
        fun getInstance(): IterableApi = instance

        /**
         * Empty here, so the key and config are dropped, whereas Iterable's initialize stores
         * them.
         */
        @JvmStatic
        fun initialize(context: Context, apiKey: String, config: IterableConfig) = Unit
    }
}

/** Iterable's own push messages: with no Iterable server, none ever arrives, so none is shown. */
object IterableFirebaseMessagingService {
    @JvmStatic
    fun handleMessageReceived(context: Context, remoteMessage: RemoteMessage): Boolean = false

    @JvmStatic
    fun getFirebaseToken(): String? = null
}
