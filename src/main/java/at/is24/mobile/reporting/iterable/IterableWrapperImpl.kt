/*
 * Connects the Iterable SDK to tracking consent, the Tealium visitor id and the login state.
 * observeUserState combines the Tealium state with the Iterable vendor consent and passes each
 * pair to observeUserStateConsent. That call either initializes the SDK and starts two watcher
 * jobs, or cancels those jobs and disables push. One job rebuilds the Iterable user when the login
 * or Tealium state changes, and the other sends inactive notification channels as unsubscribed
 * message types. The adapter's isInitialized flag guards the SDK calls, and both Job fields are
 * cancelled and replaced on each consent grant.
 */
package at.is24.mobile.reporting.iterable

import at.is24.android.R
import at.is24.mobile.common.notification.NotificationChannelState
import at.is24.mobile.common.notification.NotificationChannelStateRepository
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.coroutines.AppScopeProvider
import at.is24.mobile.common.extensions.withErrorLogger
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.reporting.tcf.Vendor
import at.is24.mobile.reporting.tealium.TealiumVisitorIdState as TealiumState
import at.is24.mobile.reporting.wrappers.TealiumAnalytics
import at.is24.mobile.user.UserDataRepository

import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableConfig
import com.iterable.iterableapi.RetryPolicy

import java.time.LocalDateTime

import kotlin.time.Duration.Companion.seconds

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

import org.json.JSONObject

public class IterableWrapperImpl(
    private val res: StringResourceLoader,
    appScopeProvider: AppScopeProvider,
    private val tracking: UserInfoTrackingPreference,
    internal val sdkAdapter: IterableSdkAdapter,
    private val authHandler: IterableAuthHandler,
    private val userRepository: UserDataRepository,
    private val tealiumVisitorId: TealiumAnalytics,
    private val notificationChannelStateRepository: NotificationChannelStateRepository,
) {

    /**
     * Every flow in this class is launched in this scope. The two watcher jobs stop only when they
     * are cancelled through the fields below.
     */
    private val scope = appScopeProvider.applicationScope.withErrorLogger("Exception in IterableWrapper")

    /**
     * These are kept so that a repeated consent grant, or a withdrawal of consent, can cancel the
     * running watcher before it is replaced.
     */
    private var userStateJob: Job? = null
    private var channelStateJob: Job? = null

    /**
     * This needs an initialized Tealium state because the visitor id builds both the placeholder
     * email and the user passed to setUser.
     */
    private suspend fun initIterableWhenConsentGiven(tealiumState: TealiumState.Initialized) {
        val iterableUser = getIterableUser(tealiumState.visitorId)
        // The anonymous email is set before the token fetch below. For a logged-in user it is
        // null.
        authHandler.anonymousEmail =
            when (iterableUser) {
                is IterableUser.Anonymous -> iterableUser.email
                is IterableUser.Authenticated -> null
            }

        // getAndSet(true) means the builder and initialize run only on the first grant. Later
        // grants skip straight to fetching the token and setting the user.
        if (!sdkAdapter.isInitialized.getAndSet(true)) {
            Logger.d("Initializing Iterable SDK")
            val config =
                IterableConfig.Builder()
                    .setDataRegion(2)
                    .setAllowedProtocols(arrayOf("is24at"))
                    .setAutoPushRegistration(false)
                    .setAuthHandler(sdkAdapter.authHandler)
                    .setExpiringAuthTokenRefreshPeriod(IterableSdkAdapter.ITERABLE_TOKEN_REFRESH_PERIOD.inWholeSeconds)
                    .setRetryPolicy(RetryPolicy(4, 10))
                    .build()

            val apiKey = sdkAdapter.context.getString(R.string.iterable_sdk_key)
            IterableApi.initialize(
                sdkAdapter.context,
                apiKey,
                config,
            )
        }
        Logger.d("Iterable SDK : Initialized and enabled")

        authHandler.fetchNewJwtToken()
        sdkAdapter.setUser(iterableUser)
        if (sdkAdapter.isInitialized.get()) {
            sdkAdapter.iterableApi.registerForPush()
        }

        // drop(1) skips the combined state current at subscription, which setUser has already
        // applied. Only later login changes, or any Tealium state change, update the profile.
        userStateJob?.cancel()
        userStateJob = combine(
            tealiumVisitorId.tealiumState,
            userRepository.userLoginState,
        ) { state, loggedIn -> state to loggedIn }
            .drop(1)
            .onEach { (state, loggedIn) ->
                Logger.d("Iterable: UserState logged in: $loggedIn whereas $state")
                if (state is TealiumState.Initialized) {
                    updateUserProfile(state.visitorId)
                }
            }.onCompletion {
                Logger.w("Iterable: Not watching for UserState changes any more!")
            }.launchIn(scope)

        channelStateJob?.cancel()
        // distinctUntilChanged drops a list equal to the previous one, so updateSubscriptions runs
        // only when the channel states actually differ.
        channelStateJob = notificationChannelStateRepository.observeChannelStates(5.seconds)
            .distinctUntilChanged()
            .onEach(::updateChannelState)
            .launchIn(scope)
    }

    /**
     * Push is disabled before the user is switched and registered again afterwards, so the
     * registration follows the new identity.
     */
    private suspend fun updateUserProfile(visitorId: String) {
        val iterableUser = getIterableUser(visitorId)
        if (sdkAdapter.isInitialized.get()) {
            sdkAdapter.iterableApi.disablePush()
        }

        // Skipping the user update still re-registers push and syncs channel states below
        run update@{
            if (!sdkAdapter.isInitialized.get()) {
                Logger.e("Not Updating user, because iterable is not initialized yet")
                return@update
            }
            sdkAdapter.authHandler.anonymousEmail =
                when (iterableUser) {
                    is IterableUser.Anonymous -> iterableUser.email
                    is IterableUser.Authenticated -> null
                }

            if (sdkAdapter.iterableApi.userId == iterableUser.userId && iterableUser is IterableUser.Authenticated) {
                Logger.i("Not Updating user, because it's already set to ${sdkAdapter.iterableApi.userId}")
                return@update
            }
            if (sdkAdapter.iterableApi.email == iterableUser.email && iterableUser is IterableUser.Anonymous) {
                Logger.i("Not Updating user, because it's already set to ${sdkAdapter.iterableApi.email}")
                return@update
            }

            Logger.d(
                "Update User from IterableUser(id=${sdkAdapter.iterableApi.userId}, email=${sdkAdapter.iterableApi.email}) to $iterableUser",
            )
            val json =
                JSONObject().apply {
                    put("email", iterableUser.email)
                    put("userId", iterableUser.userId)
                    // This holds the device's local date-time string, with no zone.
                    put("last_android_update", LocalDateTime.now().toString())
                }

            when (iterableUser) {
                is IterableUser.Authenticated -> sdkAdapter.updateToAuthenticatedUser(iterableUser, json)
                is IterableUser.Anonymous -> sdkAdapter.updateToAnonymousUser(iterableUser, json)
            }
        }
        if (sdkAdapter.isInitialized.get()) {
            sdkAdapter.iterableApi.registerForPush()
        }
        // The current channel states are read directly so the subscriptions are sent for the new
        // user without waiting for the watcher to emit.
        updateChannelState(notificationChannelStateRepository.getChannelStates())
    }

    /**
     * There are three outcomes. Consent with an initialized Tealium state starts the SDK. No
     * consent cancels both watchers and disables push. Consent while Tealium is not yet
     * initialized does nothing.
     */
    public suspend fun observeUserStateConsent(
        state: TealiumState,
        trackingConsent: Boolean,
    ) {
        if (state is TealiumState.Initialized && trackingConsent) {
            initIterableWhenConsentGiven(state)
        } else if (!trackingConsent) {
            userStateJob?.cancel()
            userStateJob = null
            channelStateJob?.cancel()
            channelStateJob = null
            if (sdkAdapter.isInitialized.get()) {
                sdkAdapter.iterableApi.disablePush()
            }
            Logger.d("Iterable SDK : Disabled")
        }
    }

    /** Follows the Tealium visitor id together with the Iterable consent; errors are logged. */
    public fun observeUserState() {
        // Each pair of states is handed to the suspend function reference as the combine
        // transform. Because catch ends the flow after logging, later consent changes are no
        // longer followed once an error occurs.
        combine(tealiumVisitorId.tealiumState, tracking.observeVendorConsent(Vendor.Iterable), ::observeUserStateConsent)
            .catch { Logger.e(it, "Iterable: user state") }
            .launchIn(scope)
    }

    /**
     * This only logs a message; it collects nothing.
     */
    public suspend fun observeVendorConsent() {
        Logger.d("listening for Iterable tracking preference changes")
    }

    private fun getIterableUser(visitorId: String): IterableUser {
        val placeholderEmail = "$visitorId@placeholder.email"
        return userRepository.isUserLoggedIn().let { loggedIn ->
            if (loggedIn) {
                // If the user is logged in but getUser or its userName is null, requireNotNull
                // throws IllegalArgumentException. The exception propagates to the caller's flow.
                val userName = requireNotNull(userRepository.getUser()?.userName)
                val user = requireNotNull(userRepository.getUser())
                IterableUser.Authenticated(userName, user.ssoId, placeholderEmail, visitorId)
            } else {
                // Anonymous users get the same placeholder email built from the visitor id. Only
                // the logged-in branch adds the userName and ssoId.
                IterableUser.Anonymous(placeholderEmail, visitorId)
            }
        }
    }

    private fun updateChannelState(channelStates: ImmutableList<NotificationChannelState>) {
        // Each inactive channel's message type id is a string resource parsed as an Int. Channels
        // with no id, or whose string is not numeric, are dropped. For example, inactive channels
        // with the strings "123" and "abc" produce [123].
        val disabledChannelMessageIds: List<Int> =
            channelStates
                .filterNot { it.isActive }
                .mapNotNull { it.channel.iterableMessageTypeId }
                .mapNotNull { res.getString(it).toIntOrNull() }

        if (sdkAdapter.isInitialized.get()) {
            Logger.d("Iterable Updating channel state with inactiveMessageTypes: ${disabledChannelMessageIds.joinToString()}")
            // Only the third argument, the array of inactive message type ids, is passed. If no
            // channels are inactive, the array is empty.
            sdkAdapter.iterableApi.updateSubscriptions(
                null,
                null,
                disabledChannelMessageIds.toTypedArray(),
                null,
                null,
            )
        }
    }
}
