/*
 * Runs the login wall for one expose: initialize must run first, storing the expose id and source,
 * sending screen-view and appearance events plus an optional Plus paywall event, and watching the
 * profile so the wall dismisses once the user is a Plus member. shouldInterceptRequest then claims
 * login URLs and this expose's deep link, returning false for the rest.
 */
package at.is24.mobile.profile.loginwall

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.is24.mobile.auth.LoginUseCase
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.login.LoginWallSource
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.profile.base.loginwall.reporting.LoginWallReporter
import at.is24.mobile.profile.base.loginwall.reporting.LoginWallReportingData
import at.is24.mobile.reporting.firebase.FirebaseScreenViewReporter
import at.is24.mobile.user.UserDataRepository

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

public class LoginWallViewModel(
    private val reporter: LoginWallReporter,
    private val firebaseScreenViewReporter: FirebaseScreenViewReporter,
    private val loginUseCase: LoginUseCase,
    private val userDataRepository: UserDataRepository,
    private val profileRepository: ProfileRepositoryImpl,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ViewModel() {
    /**
     * Set by initialize, which must run before shouldInterceptRequest compares URLs against it.
     */
    private lateinit var exposeId: String
    private lateinit var source: LoginWallSource

    private val _viewState = MutableLiveData<LoginWallViewState>(LoginWallViewState.Default)
    public val viewState: LiveData<LoginWallViewState> = _viewState

    public fun initialize(expose: BaseExpose, source: LoginWallSource, showPlusPaywall: Boolean, screenName: String?) {
        exposeId = expose.id
        this.source = source
        firebaseScreenViewReporter.trackScreenViewEvent("LoginWall", screenName)
        reporter.track(LoginWallReportingData.Appearance.INSTANCE, source)

        if (showPlusPaywall) {
            // Branches are tried in order, so an editorial expose wins over any source; e.g. a
            // FOMO source on a non-editorial expose gives popularity_score, and no match gives an
            // empty label.
            val label = when {
                expose.isEditorialProperty() -> "genossenschaft"
                source == LoginWallSource.EXPOSE_CHANCENCHECK -> "chancencheck"
                source == LoginWallSource.EXPOSE_FOMO -> "popularity_score"
                source.isFromResultlist -> "private_resultlist"
                source.isFromExpose -> "private_expose"
                else -> ""
            }
            // The label doubles as page title, and the event bypasses track, so no pag_source
            // parameter is added.
            ReportingEvent.createWithCustomLabel(LoginWallReportingData.PlusPaywall.INSTANCE, label)
                .copy(pageTitle = label)
                .also { reporter.reporting.trackEvent(it) }
        }

        // Any flow error is swallowed and collection ends; otherwise it runs until viewModelScope
        // is cleared.
        profileRepository.userProfile
            .onEach { if (it.isPlusMember) _viewState.postValue(LoginWallViewState.Dismiss) }
            .catch { }
            .launchIn(viewModelScope)
    }

    public fun shouldInterceptRequest(activity: FragmentActivity, url: String): Boolean {
        return when {
            url.startsWith("https://sso.example/sso/login") ||
                url.startsWith("is24at://app/login") -> {
                loginUseCase.triggerLogIn(activity, TriggerLoginCallback)
                true
            }
            url == "is24at://expose/$exposeId" -> {
                // A logged-in user gets a profile reload then dismissal; anyone else is sent to
                // login.
                if (userDataRepository.isUserLoggedIn()) {
                    profileRepository.forceReload()
                    _viewState.postValue(LoginWallViewState.Dismiss)
                } else {
                    loginUseCase.triggerLogIn(activity, TriggerLoginCallback)
                }
                true
            }
            else -> {
                // Unmatched URLs are only logged and left to the caller.
                Logger.d("url not handled")
                false
            }
        }
    }
}
