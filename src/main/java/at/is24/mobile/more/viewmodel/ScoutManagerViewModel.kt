/*
 * Backs the More screen: it turns the profile repository's stream into a nullable login state and
 * a loading flag, and routes menu actions to navigation, login and logout. Screen state lives in
 * state flows that start as null or false and are written only from inside this class. The init
 * block subscribes to profiles once, on the background dispatcher joined to the view-model scope,
 * so the subscription ends when the view model is cleared. The loading flag is set by triggerLogin
 * and cleared by either the login callback or the next profile emission, whichever comes first.
 * Logout publishes a single-use event instead of changing the login state directly.
 */
package at.is24.mobile.more.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.is24.android.R
import at.is24.mobile.android.util.ApplicationVersionProvider
import at.is24.mobile.auth.okta.OktaLogoutUseCase
import at.is24.mobile.common.navigation.login.LoginNavigator
import at.is24.mobile.common.navigation.login.LoginSource
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.config.ScoutConfig
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.finance.navigation.FinanceNavigator
import at.is24.mobile.lifecycle.SingleUseEvent
import at.is24.mobile.log.Logger
import at.is24.mobile.more.language.ChangeLanguageCommand
import at.is24.mobile.more.language.LanguageSelectDialogProvider
import at.is24.mobile.more.reporting.ScoutManagerReportingData
import at.is24.mobile.nav.NavOptionsPresets
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.nav.Navigation
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.nav.OpenScreenRouteBuilder
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.user.UserDataRepository
import com.valmelix.chameleon.Chameleon
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus

class ScoutManagerViewModel(
    profileRepository: ProfileRepositoryImpl,
    private val userDataRepository: UserDataRepository,
    private val loginNavigator: LoginNavigator,
    private val logoutUseCase: OktaLogoutUseCase,
    private val navigator: NavigatorImpl,
    private val legacyNavigator: NoNavControllerNavigator,
    private val openScreenRouteBuilder: OpenScreenRouteBuilder,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
    private val reporting: Reporting,
    private val chameleon: Chameleon,
    private val stringResourceLoader: StringResourceLoader,
    private val financeNavigator: FinanceNavigator,
    private val languageSelectDialogProvider: LanguageSelectDialogProvider,
    private val applicationVersion: ApplicationVersionProvider,
) : ViewModel() {

    /**
     * Null until the profile flow first emits, so observers can tell "not yet known" apart from
     * "logged out".
     */
    private val _userLoginState = MutableStateFlow<UserLoginState?>(null)
    val userLoginState: StateFlow<UserLoginState?> = _userLoginState

    private val _userNotifications = MutableStateFlow<ToastMessage?>(null)
    val userNotifications: StateFlow<ToastMessage?> = _userNotifications

    private val _userLoggedOutEvents = MutableStateFlow<UserLoggedOutEvent?>(null)
    val userLoggedOutEvents: StateFlow<UserLoggedOutEvent?> = _userLoggedOutEvents

    private val _showLoading = MutableStateFlow(false)
    val showLoading: StateFlow<Boolean> = _showLoading

    /**
     * Built once at construction without the version code; call getVersionFooterText(true) to get
     * the longer form.
     */
    val versionInfo = getVersionFooterText(false)

    /**
     * Evaluated once when the view model is constructed.
     */
    val showMortgageCalculator = chameleon.get(ScoutConfig.MORTGAGE_CALC_IS_ENABLED)

    /**
     * The developer group (config screen, components viewer) shows in debuggable builds only.
     */
    val showDeveloperSettings = applicationVersion.isDevMode()

    /**
     * Login status comes from whether the profile has an email, not from userDataRepository, which
     * only startAction consults.
     */
    init {
        // Turns profile updates into the login state and ends the loading indicator.
        profileRepository.userProfile
            .map { userProfile -> UserLoginState(userProfile.hasEmail, userProfile) }
            .catch {
                // A failing profile stream is shown as logged out with no profile; after catch
                // emits, the flow completes, so later profile updates are no longer observed.
                emit(UserLoginState(false, null))
            }
            .onEach {
                // Runs on every profile emission. It resets the loading flag set in triggerLogin, as
                // the login's result does.
                _showLoading.value = false
                _userLoginState.value = it
            }
            .launchIn(viewModelScope + backgroundDispatcherProvider.backgroundDispatcher)
    }

    /**
     * For example, with version name 1.2.3 and code 45, true formats "1.2.3 (45)" into the
     * resource string and false formats just "1.2.3".
     */
    fun getVersionFooterText(showVersionCode: Boolean): String {
        val code = applicationVersion.versionName() + if (showVersionCode) " (${applicationVersion.versionCode()})" else ""
        return stringResourceLoader.getString(R.string.more_version_name, code)
    }

    /**
     * A null target logs a warning and keeps the current screen; any other value is resolved to a
     * route with no extra arguments.
     */
    fun navigateToNextScreen(nextScreen: String?) {
        when (nextScreen) {
            null -> Logger.w("no next screen specified - staying where we are")
            else -> navigator.navigate(openScreenRouteBuilder.getRouteForTarget(nextScreen, emptyMap()))
        }
    }

    /**
     * Enters sliding in from the right and leaves to the right when popped; all other options come
     * from the default builder.
     */
    fun navigateWithSlideIn(route: Navigation.Route) {
        val options =
            NavOptionsPresets.DEFAULT_BUILDER
                .setEnterAnim(R.anim.slide_right_in)
                .setPopExitAnim(R.anim.slide_right_out)
                .build()
        navigator.navigate(route, options)
    }

    /**
     * Actions not matched below fall into the empty else branch and are ignored.
     */
    fun startAction(startAction: Navigation.Route.More.MoreAction) {
        Logger.d("blub - startAction: $startAction")
        when (startAction) {
            // The language change goes through the legacy navigator, used as the hosting activity,
            // rather than through the route navigator.
            Navigation.Route.More.MoreAction.ChangeLanguage -> ChangeLanguageCommand(languageSelectDialogProvider).navigateFrom(legacyNavigator as NavigatingActivity)
            Navigation.Route.More.MoreAction.OpenStore -> {
                navigator.navigate(Navigation.Route.Store)
            }
            is Navigation.Route.More.MoreAction.Login -> {
                // Users who are already logged in go straight to the next screen; otherwise
                // navigation happens only when the login callback reports success, so a canceled
                // login leaves the user here.
                if (!userDataRepository.isUserLoggedIn()) loginNavigator.navigateToLogin(LoginSource("more")) { loggedIn ->
                    if (loggedIn) navigateToNextScreen(startAction.nextScreenAfterLogin)
                }
                else {
                    navigateToNextScreen(startAction.nextScreenAfterLogin)
                }
            }

            else -> {}
        }
    }

    fun triggerLogin() {
        // Stays true until the login ends or the profile flow emits again, so the spinner covers
        // the login round trip.
        _showLoading.value = true
        // Tracked before login navigation starts, so the click is counted even if the login is
        // later canceled.
        val event = ReportingEvent.createFor(ScoutManagerReportingData.LOGIN_CLICKED)
        reporting.trackEvent(event)
        // The profile flow delivers the new state; a canceled or failed login only ends the spinner.
        loginNavigator.navigateToLogin(LoginSource("more")) { _showLoading.value = false }
    }

    /** Signs out; the profile flow then shows the login entry again. */
    fun triggerLogout() {
        // The logged-out event is published only from the use case's completion callback.
        logoutUseCase.triggerLogout(legacyNavigator as NavigatingActivity) {
            _userLoggedOutEvents.value = UserLoggedOutEvent()
        }
    }

    /**
     * The default Unit content lets callers create the event with no arguments.
     */
    data class UserLoggedOutEvent(override val content: Unit = Unit) : SingleUseEvent<Unit>()

    /**
     * Carries the message text to be consumed once.
     */
    data class ToastMessage(override val content: String) : SingleUseEvent<String>()

}
