package at.is24.mobile.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.FragmentActivity

import at.is24.mobile.deeplink.NavControllerDeeplinkHandler
import at.is24.mobile.log.Logger
import at.is24.mobile.util.IntentHelper

/**
 * Reports each finished page to the callback with whether its main frame failed to load. A link
 * that the callback intercepts stays where it is; one that the app's navigation graph knows opens
 * in the app; other web links load in the web view, and any other scheme goes to the app that
 * takes it.
 */
class PageLoadingWebViewClient(
    private val webView: DefaultWebView,
    private val activity: FragmentActivity,
    private val pageLoadCallback: DefaultWebView.PageLoadCallback?,
    private val deeplinkHandler: NavControllerDeeplinkHandler,
) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        webView.loadingUrlFailed.set(false)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            Logger.w("WEBVIEW error ${error.errorCode} loading ${request.url}")
            webView.loadingUrlFailed.set(true)
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        pageLoadCallback?.onOnePageFinished(url, webView.loadingUrlFailed.get())
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        val controller = deeplinkHandler.navigator.controller
        return when {
            pageLoadCallback?.shouldInterceptRequest(uri.toString()) == true -> true
            controller != null && controller.graph.hasDeepLink(uri) -> {
                controller.navigate(uri)
                true
            }
            uri.scheme == "http" || uri.scheme == "https" -> false
            else -> {
                IntentHelper.openUrl(activity, uri.toString())
                true
            }
        }
    }
}
