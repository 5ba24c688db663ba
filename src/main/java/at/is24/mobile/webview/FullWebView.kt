package at.is24.mobile.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import at.is24.mobile.deeplink.NavControllerDeeplinkHandler
import at.is24.mobile.log.Logger

/** The client that builds login URLs for web views that require a login; screens provide their own. */
val LocalAuthenticationClientWrapper = staticCompositionLocalOf<AuthenticationClientWrapper> {
    EmptyAuthenticationClientWrapper()
}

/**
 * Shows [url] in a [DefaultWebView] set up with the given callback, bridges and deeplink handler; a page that
 * requires a login is loaded through the authentication client's redirect.
 */
@Composable
fun FullWebView(
    url: String,
    modifier: Modifier = Modifier,
    pageLoadCallback: DefaultWebView.PageLoadCallback,
    javascriptBridgesManager: JavascriptBridgesManager? = null,
    requiresLogin: Boolean = true,
    setOssSpecific: Boolean = false,
    deeplinkHandler: NavControllerDeeplinkHandler,
) {
    val authenticationClient = LocalAuthenticationClientWrapper.current
    AndroidView(
        factory = { context ->
            val activity = context as FragmentActivity
            DefaultWebView(context, null).apply {
                setupWebViewDefaults(
                    activity,
                    null,
                    pageLoadCallback,
                    javascriptBridgesManager,
                    setOssSpecific,
                    deeplinkHandler,
                    activity.application,
                )
            }
        },
        modifier = modifier,
        update = { view ->
            if (!requiresLogin) {
                view.post { view.loadUrl(url) }
            } else {
                try {
                    val authenticationUrl = authenticationClient.authenticationUrlWithRedirect(url)
                    view.post { view.loadUrl(authenticationUrl) }
                } catch (e: Exception) {
                    // Fall back to the plain url when the login url can't be built
                    Logger.e(e)
                    view.post { view.loadUrl(url) }
                }
            }
        },
        onRelease = { DefaultWebView.onDestroy() },
    )
}
