/*
 * Shows the change-password web page below an account title bar and only logs when loading fails.
 * onCreateView wraps the injected auth client, supplies it through a composition local, and passes
 * the bridges, deeplink handler and tracking flag to FullWebView. The fragment serves as
 * FullWebView's page-load callback.
 */
package at.is24.mobile.profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView

import at.is24.android.R
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.auth.okta.OktaAuthenticationClient
import at.is24.mobile.deeplink.NavControllerDeeplinkHandler
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.webview.DefaultWebView.PageLoadCallback
import at.is24.mobile.webview.FullWebView
import at.is24.mobile.webview.JavascriptBridgesManager
import at.is24.mobile.webview.LocalAuthenticationClientWrapper

import dagger.android.support.DaggerFragment

import javax.inject.Inject

class EditLoginDataFragment :
    DaggerFragment(),
    PageLoadCallback {
    private val url = "https://www.immobilienscout24.at/profile/change_password"

    @Inject
    lateinit var deeplinkHandler: NavControllerDeeplinkHandler

    @Inject
    lateinit var authenticationClient: OktaAuthenticationClient

    @Inject
    lateinit var trackingPreference: UserInfoTrackingPreference

    @Inject
    lateinit var jsBridgeManager: JavascriptBridgesManager

    /**
     * No URL is consumed here; false is returned for every one.
     */
    override fun shouldInterceptRequest(url: String): Boolean = false

    override fun onOnePageFinished(
        url: String,
        failedLoading: Boolean,
    ) {
        // Both callbacks log the same message, so a failure of one page and a failure of all pages
        // look alike in the log.
        if (failedLoading) {
            Logger.w("EditLoginDataFragment failedLoading")
        }
    }

    override fun onAllPagesFinished(failedLoadingAll: Boolean) {
        if (failedLoadingAll) {
            Logger.w("EditLoginDataFragment failedLoading")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The wrapper adapts the injected client to the web view's interface, and it is what the
        // composition local provides.
        val authenticationClient = UsefulAuthenticationClientWrapper(authenticationClient)
        return ComposeView(requireContext()).apply {
            setContent {
                CosmaTheme {
                    CosmaScaffold(
                        topBar = { AppBarAccountTitle(R.string.profile_account_edit_login_data_title) },
                    ) { innerPadding ->
                        CompositionLocalProvider(LocalAuthenticationClientWrapper provides authenticationClient) {
                            // The scaffold's inner padding keeps the page clear of the title bar.
                            FullWebView(
                                url = url,
                                modifier = Modifier.padding(innerPadding),
                                pageLoadCallback = this@EditLoginDataFragment,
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
}
