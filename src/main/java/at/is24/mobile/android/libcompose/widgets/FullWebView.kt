/*
 * Shows a web page in Compose by hosting a DefaultWebView through AndroidView inside a vertically
 * scrolling column. The factory creates and sets up the view, and the update block chooses the
 * URL. When login is required, the URL comes from the composition-local authentication client,
 * falling back to the plain URL if that call throws. Each load is posted to the view.
 */
package at.is24.mobile.android.libcompose.widgets

import android.webkit.WebChromeClient
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import at.is24.mobile.android.libcompose.compositionlocals.LocalAuthenticationClient
import at.is24.mobile.log.Logger
import at.is24.mobile.webview.DefaultWebView
import at.is24.mobile.webview.JsBridgeManager

@Composable
fun FullWebView(
    initialUrl: String,
    modifier: Modifier = Modifier,
    webChromeClient: WebChromeClient? = null,
    pageLoadCallback: DefaultWebView.PageLoadCallback? = null,
    jsBridgeManager: JsBridgeManager? = null,
    requiresLogin: Boolean = true,
    skipCmp: Boolean = false,
    includesSafeScrollSpace: Boolean = false
) {
    // This is read during composition because a CompositionLocal can't be read inside the
    // AndroidView callbacks, which aren't composable.
    val authenticationClient = LocalAuthenticationClient.current
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Inside verticalScroll the height is unbounded, so wrapContentHeight lets the view take
        // its own content height.
        AndroidView(
            factory = { context ->
                DefaultWebView(context, null).apply {
                    // This runs only when the view is created, so later changes to the client,
                    // callback, bridge or skipCmp are not reapplied.
                    setupWebViewDefaults(
                        context = context,
                        webChromeClient = webChromeClient,
                        pageLoadCallback = pageLoadCallback,
                        jsBridgeManager = jsBridgeManager,
                        skipCmp = skipCmp
                    )
                }
            },
            update = { webView ->
                if (requiresLogin) {
                    // If building the authenticated URL throws, the error is logged and initialUrl
                    // is loaded without authentication, so a page still opens.
                    try {
                        val modifiedUrl =
                            authenticationClient.authenticationUrlWithRedirect(url = initialUrl, clearAllCookies = false)
                        // Each run of update posts a new load, so any rerun reloads the page.
                        webView.post {
                            webView.loadUrl(modifiedUrl)
                        }
                    } catch (ex: Exception) {
                        Logger.e(ex)

                        webView.post {
                            webView.loadUrl(initialUrl)
                        }
                    }
                } else {
                    webView.post {
                        webView.loadUrl(initialUrl)
                    }
                }
            },
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
        )

        // This adds 200 dp of empty space below the web view when requested.
        if (includesSafeScrollSpace) {
            Spacer(modifier = Modifier.height(200.dp))
        }
    }
}
