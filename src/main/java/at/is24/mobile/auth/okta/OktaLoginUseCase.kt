/*
 * Runs an Okta browser sign-in for an activity and reports a single success flag to the caller. A
 * result callback is registered on the web client before sign-in starts. Email-verification
 * statuses and one recoverable error message restart sign-in. An authorized result launches a
 * coroutine on the activity's lifecycle scope. It fetches the user profile, stores the user,
 * reloads the profile, registers the access token for push, clears the search cache and starts a
 * sync, in that order.
 */
package at.is24.mobile.auth.okta

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import at.is24.mobile.auth.LoginUseCase
import at.is24.mobile.common.services.PushRegistrationService
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.common.services.SyncService
import at.is24.mobile.log.Logger
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.ui.dialog.DialogHelper
import at.is24.mobile.ui.util.SnackBarHelper
import at.is24.mobile.user.User
import at.is24.mobile.user.UserDataRepository

import com.okta.oidc.AuthorizationStatus
import com.okta.oidc.RequestCallback
import com.okta.oidc.ResultCallback
import com.okta.oidc.clients.sessions.SessionClient
import com.okta.oidc.clients.web.WebAuthClient
import com.okta.oidc.net.response.UserInfo
import com.okta.oidc.util.AuthorizationException

import javax.inject.Provider

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class OktaLoginUseCase(
    private val clientProvider: Provider<*>,
    private val sessionClient: SessionClient,
    private val userDataRepository: UserDataRepository,
    private val profileRepository: ProfileRepositoryImpl,
    private val syncService: SyncService,
    private val searchService: SearchService,
    private val pushRegistrationService: PushRegistrationService,
) : LoginUseCase {

    private val snackBarHelper = SnackBarHelper
    private val dialogHelper = DialogHelper()

    /**
     * Resolved from the provider on first use and then reused for every later login.
     */
    private val client: WebAuthClient by lazy { clientProvider.get() as WebAuthClient }

    override fun triggerLogIn(activity: FragmentActivity, onLoginResult: ((Boolean) -> Unit)?) {
        val scope: CoroutineScope = activity.lifecycleScope
        // reports the outcome of the login flow to the caller
        val loginSuccessCallback: (Boolean, Exception?) -> Unit = { success, _ ->
            onLoginResult?.invoke(success)
        }
        client.apply {
            registerCallback(object : ResultCallback<AuthorizationStatus, AuthorizationException> {
                override fun onSuccess(result: AuthorizationStatus) {
                    when (result) {
                        AuthorizationStatus.AUTHORIZED -> triggerLoginCompletionServices(scope, loginSuccessCallback)
                        // Calling signIn again keeps the callback registered above, so the next
                        // status arrives in this same handler.
                        AuthorizationStatus.EMAIL_VERIFICATION_AUTHENTICATED -> client.signIn(activity, null)
                        AuthorizationStatus.EMAIL_VERIFICATION_UNAUTHENTICATED -> client.signIn(activity, null)
                        // Cancelled and signed-out outcomes both report false, with no exception.
                        AuthorizationStatus.CANCELED, AuthorizationStatus.SIGNED_OUT -> loginSuccessCallback(false, null)
                        AuthorizationStatus.ERROR -> loginSuccessCallback(false, AuthorizationException.GeneralErrors.SERVER_ERROR)
                    }
                }

                override fun onError(msg: String?, exception: AuthorizationException?) {
                    Logger.e(exception, "could not login: $msg")
                    // The match is case-sensitive. A null exception or message takes the else
                    // branch.
                    if (exception?.message?.contains(
                            "Please clear data and try again", false) == true) {
                        Logger.w("Clearing session client data and triggering login again")
                        // Stored session data is cleared before retrying. Each time this message
                        // recurs, another sign-in attempt starts.
                        sessionClient.clear()
                        client.signIn(activity, null)
                    } else {
                        loginSuccessCallback(false, exception)
                    }
                }

                override fun onCancel() {
                    Logger.i("user canceled login request")
                    loginSuccessCallback(false, null)
                }
            }, activity)
            // Sign-in starts only after the callback is registered, so its result reaches the
            // handler above.
            signIn(activity, null)
        }
    }

    private fun triggerLoginCompletionServices(
        scope: CoroutineScope,
        loginSuccessCallback: (Boolean, Exception?) -> Unit,
    ) {
        // The coroutine is tied to the activity's lifecycle. If it is cancelled, the resulting
        // CancellationException is caught below and reported as false.
        scope.launch {
            try {
                // the user profile has to be fetched before the dependent services are triggered
                val userInfo = suspendCancellableCoroutine<UserInfo> { continuation ->
                    sessionClient.getUserProfile(object : RequestCallback<UserInfo, AuthorizationException> {
                        override fun onSuccess(result: UserInfo) {
                            continuation.resume(result)
                        }

                        override fun onError(error: String?, exception: AuthorizationException?) {
                            // When the library gives no exception, the error text is wrapped so
                            // the suspended caller still resumes with a failure.
                            continuation.resumeWithException(exception ?: IllegalStateException(error))
                        }
                    })
                }
                // A missing or non-string "email" or "sub" claim throws here and ends in the catch
                // block with a false result.
                userDataRepository.setUser(User(userInfo.get("email") as String, userInfo.get("sub") as String))
                profileRepository.forceReload()
                // If there are no tokens or no access token, this throws after the user has
                // already been stored and the profile reload has already run.
                pushRegistrationService.registerSsoIdWithServer(
                    sessionClient.tokens?.accessToken ?: throw IllegalStateException("no access token available"))
                searchService.clearCache()
                syncService.startSyncNow()
                Logger.d("triggerLoginCompletionServices finished")
                // True is reported only after every completion step above has returned.
                loginSuccessCallback(true, null)
            } catch (e: Exception) {
                Logger.e(e, "could not finish login")
                // Every failure collapses to false, and the caught exception is not passed on.
                loginSuccessCallback(false, null)
            }
        }
    }

}
