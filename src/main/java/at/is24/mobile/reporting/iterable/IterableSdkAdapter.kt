/*
 * Connects the app's user identity to the Iterable SDK by wrapping its callback-based calls in
 * suspending functions. setUser is the entry point: it does nothing until isInitialized is true,
 * then identifies anonymous users through setEmail and authenticated users through setUserId, each
 * limited by a timeout, and on success pushes extra profile fields through updateUser.
 * updateToAuthenticatedUser changes the profile email and, when Iterable reports an external-key
 * conflict, records a merge event, refreshes the JWT and runs setUser again. Every SDK call reads
 * authHandler.currentAuthToken at call time, so token refreshes are called before the SDK call
 * that should use the new token.
 */
package at.is24.mobile.reporting.iterable

import android.content.Context
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.common.reporting.ReportingViewEvent
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.analytics.AnalyticsProduct
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableHelper
import dagger.Lazy
import java.time.LocalDateTime
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.json.JSONObject

/**
 * The constructor is internal, so instances are built inside this module; the Dagger Lazy delays
 * building IterableApi until it is first used.
 */
public class IterableSdkAdapter internal constructor(
    internal val context: Context,
    internal val authHandler: IterableAuthHandler,
    internal val reporter: IterableReporter,
    iterableApi: Lazy<IterableApi>,
) {

    /**
     * setUser returns false without any SDK call while this is false.
     */
    internal val isInitialized = AtomicBoolean(false)

    /**
     * Resolves the injected Lazy on first access and caches the result; Kotlin's default lazy is
     * synchronized, so concurrent first callers get the same instance.
     */
    internal val iterableApi: IterableApi by lazy { iterableApi.get() }

    /**
     * MERGE_CONFLICT comes only from a failure whose data has code ExternalKeyConflict; every
     * other failure, including an uninitialized SDK, becomes FAILED.
     */
    private enum class UpdateToAuthenticatedResult {
        SUCCESS,
        MERGE_CONFLICT,
        FAILED
    }

    public suspend fun setUser(user: IterableUser): Boolean {
        if (!isInitialized.get()) {
            return false
        }

        Logger.d("setUser($user)")
        // The when is used as an expression with no else branch, so it must cover every
        // IterableUser subtype and a new subtype fails compilation here.
        return when (user) {
            is IterableUser.Anonymous -> {
                val json = JSONObject().apply {
                    put("userId", user.userId)
                    // LocalDateTime.toString gives ISO-8601 local time without a zone, taken when
                    // setUser runs rather than when the SDK answers.
                    put("last_android_update", LocalDateTime.now().toString())
                }
                setAnonymousUser(user, json)
            }
            is IterableUser.Authenticated -> {
                setAuthenticatedUser(user)
            }
        }
    }

    private fun updateUser(json: JSONObject) {
        Logger.d("Iterable updateUser($json)")
        // Passes true as the second argument, whereas the update and merge paths below call
        // updateUser with false.
        iterableApi.updateUser(json, true)
    }

    // A timeout counts as success so the caller can continue; other errors count as failure.
    private suspend fun setAnonymousUser(user: IterableUser, json: JSONObject): Boolean =
        try {
            // Waits at most three seconds for either handler; if neither fires, withTimeout throws
            // TimeoutCancellationException, which the first catch turns into true.
            withTimeout(ITERABLE_CALLBACK_TIMEOUT) {
                suspendCancellableCoroutine<Boolean> { continuation ->
                    Logger.d("Iterable setAnonymousUser($user)")
                    val successHandler = IterableHelper.SuccessHandler {
                        // Logging and updateUser run only when resumeIfNotCompleted returns true,
                        // and only from inside the success callback, so the fields are written
                        // after setEmail has succeeded.
                        if (resumeIfNotCompleted(continuation, true)) {

                            Logger.d(
                                "Iterable setEmail succeeded with userId: ${user.userId} " +
                                    "email: ${user.email}",
                            )

                            updateUser(json)
                        }
                    }

                    val failureHandler = IterableHelper.FailureHandler { reason, data ->
                        val e = IllegalStateException("Iterable setEmail failed with reason $reason\n$data")
                        // The exception passed here is thrown out of suspendCancellableCoroutine
                        // and lands in the generic Exception catch, so a setEmail failure returns
                        // false.
                        if (resumeWithExceptionIfNotCompleted(continuation, e)) {
                            Logger.w(e)
                        }
                    }

                    iterableApi.setEmail(
                        user.email,
                        authHandler.currentAuthToken,
                        successHandler,
                        failureHandler,
                    )
                }
            }
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException extends CancellationException, so this catch must stay
            // before the next one or timeouts would be rethrown instead of returning true.
            Logger.w(e, "Timeout waiting for Iterable callback exceeded - continuing")
            true
        } catch (e: CancellationException) {
            // Other cancellations are rethrown so that cancelling the caller is not turned into a
            // false result.
            throw e
        } catch (e: Exception) {
            Logger.e(e, "Exception waiting for Iterable callback")
            false
        }

    private suspend fun setAuthenticatedUser(user: IterableUser): Boolean =
        try {
            withTimeout(ITERABLE_CALLBACK_TIMEOUT) {
                suspendCancellableCoroutine<Boolean> { continuation ->
                    Logger.d("Iterable setUserId($user)")

                    val successHandler = IterableHelper.SuccessHandler {
                        if (resumeIfNotCompleted(continuation, true)) {
                            Logger.d("Iterable setUserId succeeded with userId: ${user.userId}")

                            // Unlike the anonymous path, these fields are built only after
                            // setUserId succeeds and carry the email instead of the userId.
                            val dataFields = JSONObject().apply {
                                put("email", user.email)
                                put("last_android_update", LocalDateTime.now().toString())
                            }

                            updateUser(dataFields)
                        }
                    }

                    val failureHandler = IterableHelper.FailureHandler { reason, data ->
                        val e = IllegalStateException("Iterable setUserId failed with reason $reason\n$data")
                        if (resumeWithExceptionIfNotCompleted(continuation, e)) {
                            Logger.w(e)
                        }
                    }

                    // The authenticated path identifies by userId, while the anonymous path
                    // identifies by email through setEmail.
                    iterableApi.setUserId(
                        user.userId,
                        authHandler.currentAuthToken,
                        successHandler,
                        failureHandler,
                    )
                }
            }
        } catch (e: TimeoutCancellationException) {
            Logger.w(e, "Timeout waiting for Iterable callback exceeded - continuing")
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.e(e, "Exception waiting for Iterable callback")
            false
        }

    internal suspend fun updateToAnonymousUser(user: IterableUser, json: JSONObject) {
        // The token is refreshed before setAnonymousUser reads currentAuthToken; the Boolean that
        // setAnonymousUser returns is discarded here.
        authHandler.fetchNewJwtToken()
        setAnonymousUser(user, json)
    }

    internal suspend fun updateToAuthenticatedUser(user: IterableUser.Authenticated, json: JSONObject) {
        // Only SUCCESS writes json straight away; MERGE_CONFLICT writes it after identifying the
        // user again, and FAILED only logs.
        when (updateToAuthenticatedUser(user.email)) {
            UpdateToAuthenticatedResult.SUCCESS -> {
                iterableApi.updateUser(json, false)
            }

            UpdateToAuthenticatedResult.MERGE_CONFLICT -> {
                mergeAnonymousUserIntoAuthenticatedUser(user, json)
            }

            UpdateToAuthenticatedResult.FAILED -> {
                Logger.e("Update User failed")
            }
        }
    }

    private suspend fun mergeAnonymousUserIntoAuthenticatedUser(user: IterableUser.Authenticated, json: JSONObject) {
        val placeholderEmail = user.placeholderEmail
        val anonymousUserId = user.anonymousUserId
        val userId = user.userId
        val email = user.email
        // source_user_id and destination_email are added only when non-null, so the event carries
        // two to four parameters.
        reporter.reporting.trackEvent(
            ReportingViewEvent(
                "iterable",
                "iterable_merge",
                AnalyticsProduct.CEP,
                buildMap<ReportingParameter, String> {
                    put(ReportingParameter("source_email"), placeholderEmail)
                    if (anonymousUserId != null) {
                        put(ReportingParameter("source_user_id"), anonymousUserId)
                    }
                    if (email != null) {
                        put(ReportingParameter("destination_email"), email)
                    }
                    put(ReportingParameter("destination_user_id"), userId)
                },
            ),
        )
        // The order matters: first a fresh token, then setUser to switch to the authenticated
        // identity, then json is written to that profile.
        authHandler.fetchNewJwtToken()
        setUser(user)
        iterableApi.updateUser(json, false)
    }

    /**
     * Turns updateEmail's callbacks into one result; failures never throw here, they resume with
     * MERGE_CONFLICT or FAILED.
     */
    private suspend fun updateToAuthenticatedUser(newEmail: String): UpdateToAuthenticatedResult =
        suspendCancellableCoroutine { continuation ->
            val onSuccess = IterableHelper.SuccessHandler {
                if (resumeIfNotCompleted(continuation, UpdateToAuthenticatedResult.SUCCESS)) {
                    Logger.d("Update User succeeded")
                }
            }
            val onFailure = object : IterableHelper.FailureHandler {
                override fun onFailure(reason: String, data: JSONObject?) {
                    Logger.w(
                        "Update User failed with reason $reason\n$data",
                    )
                    // The safe call makes code null when data is null or has no code key, which
                    // gives FAILED; for example data {"code":"ExternalKeyConflict"} gives
                    // MERGE_CONFLICT.
                    val code = data?.opt("code")
                    if (code != null && code.equals("ExternalKeyConflict")) {
                        resumeIfNotCompleted(continuation, UpdateToAuthenticatedResult.MERGE_CONFLICT)
                    } else {
                        resumeIfNotCompleted(continuation, UpdateToAuthenticatedResult.FAILED)
                    }
                }
            }

            // When the SDK has no email or userId yet, the same failure handler is called directly
            // with null data, which resolves to FAILED.
            if (!iterableApi.checkSDKInitialization()) {
                val errorMessage = "The Iterable SDK must be initialized with email or userId before calling updateEmail"
                Logger.e(errorMessage)
                onFailure.onFailure(errorMessage, null)
            } else {
                iterableApi.updateEmail(newEmail, authHandler.currentAuthToken, onSuccess, onFailure)
            }
        }

    public companion object {
        /**
         * Fifty minutes, public so that code outside this class can read it.
         */
        public val ITERABLE_TOKEN_REFRESH_PERIOD: Duration = 50.toDuration(DurationUnit.MINUTES)

        /**
         * Three seconds; only the setEmail and setUserId waits are limited by it.
         */
        private val ITERABLE_CALLBACK_TIMEOUT = 3.toDuration(DurationUnit.SECONDS)
    }
}
