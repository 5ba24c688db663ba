/*
 * Shows the plus membership web page full-screen in a dialog fragment and closes it once the page
 * opens the plus-profile deeplink. onCreate sets the keyboard mode and dialog style. onCreateView
 * wraps the auth client, supplies it through a composition local, and hands the injected bridges,
 * deeplink handler and tracking flag to FullWebView. The fragment is its own page-load callback,
 * so URLs come back to shouldInterceptRequest.
 */
package at.is24.mobile.profile.plus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController

import at.is24.android.R
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.scaffold.CosmaTopBar
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.auth.okta.OktaAuthenticationClient
import at.is24.mobile.auth.okta.OktaLoginUseCase
import at.is24.mobile.deeplink.NavControllerDeeplinkHandler
import at.is24.mobile.log.Logger
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.profile.ui.UsefulAuthenticationClientWrapper
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.user.UserDataRepository
import at.is24.mobile.webview.DefaultWebView.PageLoadCallback
import at.is24.mobile.webview.FullWebView
import at.is24.mobile.webview.JavascriptBridgesManager
import at.is24.mobile.webview.LocalAuthenticationClientWrapper

import dagger.android.support.DaggerAppCompatDialogFragment

import javax.inject.Inject

class PlusMembershipFragment :
    DaggerAppCompatDialogFragment(),
    PageLoadCallback {
    @Inject
    lateinit var deeplinkHandler: NavControllerDeeplinkHandler

    @Inject
    lateinit var authenticationClient: OktaAuthenticationClient

    @Inject
    lateinit var loginUseCase: OktaLoginUseCase

    @Inject
    lateinit var userDataRepository: UserDataRepository

    @Inject
    lateinit var trackingPreference: UserInfoTrackingPreference

    @Inject
    lateinit var profileRepository: ProfileRepositoryImpl

    @Inject
    lateinit var jsBridgeManager: JavascriptBridgesManager

    private val url = "https://www.immobilienscout24.at/myprofile/plus"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The suppression covers the deprecated resize flag. Together with imePadding below, it
        // lets the content shrink above the soft keyboard instead of being covered by it.
        @Suppress("DEPRECATION")
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        // setStyle only takes effect before the dialog is created, which is why it is called here
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.LoginWallFragmentTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Shadows the injected client with a wrapper that fits the web view's interface. The
        // composition local below supplies this wrapper, not the raw client.
        val authenticationClient = UsefulAuthenticationClientWrapper(authenticationClient)
        return ComposeView(requireContext()).apply {
            setContent {
                CosmaTheme {
                    CosmaScaffold(
                        modifier = Modifier.imePadding(),
                        topBar = {
                            CosmaTopBar(R.string.profile_loginwall_plusmember_appbar, onBackPressed = ::closeFragment)
                        },
                    ) { _ ->
                        CompositionLocalProvider(LocalAuthenticationClientWrapper provides authenticationClient) {
                            // Bridges and deeplinks use the injected instances.
                            FullWebView(
                                url = url,
                                modifier = Modifier.fillMaxSize(),
                                pageLoadCallback = this@PlusMembershipFragment,
                                javascriptBridgesManager = jsBridgeManager,
                                setOssSpecific = trackingPreference.canSkipCmp(),
                                deeplinkHandler = deeplinkHandler,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Bound to the top bar's back action; it pops this destination from the NavController that
     * owns the fragment's view.
     */
    private fun closeFragment() {
        requireView().findNavController().popBackStack()
    }

    override fun onOnePageFinished(url: String, failedLoading: Boolean) {
    }

    override fun onAllPagesFinished(failedLoadingAll: Boolean) {
    }

    /**
     * Only an exact match of the plus-profile deeplink is consumed. The profile is force-reloaded
     * so the new membership shows, the fragment pops itself, and true is returned. Any other URL,
     * or a call while no activity is attached, returns false.
     */
    override fun shouldInterceptRequest(url: String): Boolean {
        activity?.apply {
            // This deeplink is opened after a successful plus subscription payment
            if (url == "is24at://myprofile/plus") {
                Logger.d("successful plus subscription payment - trigger profile reload: ")
                profileRepository.forceReload()
                requireView().findNavController().popBackStack()
                return true
            }
        }
        return false
    }
}
