/*
 * A WebView subclass that applies app-wide settings, JavaScript bridges and clients, and tags
 * requests to the configured domain with tracking query parameters. Callers run
 * setupWebViewDefaults first, which stores skipCmp and installs the clients, and then call
 * startLoading. When page progress reaches 100, the default chrome client publishes the
 * back-forward list to backForwardListFlow and notifies the PageLoadCallback. The companion's
 * onDestroy undoes the AdjustBridge registration made during setup.
 */
package at.is24.mobile.webview

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.webkit.CookieManager
import android.webkit.WebBackForwardList
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import at.is24.mobile.deeplink.NavControllerDeeplinkHandler
import at.is24.mobile.log.Logger
import at.is24.mobile.webview.JavascriptBridgesManager

import com.adjust.sdk.webbridge.AdjustBridge

import at.is24.mobile.util.IntentHelper

import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.flow.MutableStateFlow

class DefaultWebView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int = 0) :
    WebView(context, attributeSet, 0) {

    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private var skipCmp: Boolean = false
    internal val loadingUrlFailed: AtomicBoolean = AtomicBoolean(false)

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        scrollBarStyle = SCROLLBARS_OUTSIDE_OVERLAY
        isScrollbarFadingEnabled = true
    }

    val backForwardListFlow = MutableStateFlow<WebBackForwardList?>(null)
    /**
     * Each read returns a fresh copy of the history, whereas the flow is only updated by the
     * default chrome client when progress reaches 100.
     */
    val backForwardList: WebBackForwardList
        get() = copyBackForwardList()

    /**
     * Adds utm_source, utm_medium and consent; consent is "true" only after setup was called with
     * skipCmp set to true.
     */
    private fun injectUtmParams(url: String): String {
        return setQueryParameters(
            url,
            mapOf("utm_source" to "android", "utm_medium" to "app", "consent" to if (skipCmp) "true" else ""),
        )
    }

    /**
     * Every one-argument loadUrl call, including the one from startLoading, goes out with the
     * X-App-Platform header.
     */
    override fun loadUrl(url: String) {
        Logger.d("loadUrl: $url")
        loadUrl(url, mutableMapOf("X-App-Platform" to "Android"))
    }

    interface PageLoadCallback {
        fun onOnePageFinished(url: String, loadingUrlFailed: Boolean)
        fun onAllPagesFinished(loadingUrlFailed: Boolean)
        fun shouldInterceptRequest(url: String): Boolean
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    fun setupWebViewDefaults(
        activity: FragmentActivity,
        webChromeClient: WebChromeClient? = null,
        pageLoadCallback: PageLoadCallback?,
        javascriptBridgesManager: JavascriptBridgesManager? = null,
        skipCmp: Boolean,
        deeplinkHandler: NavControllerDeeplinkHandler,
        application: Application?
    ) {
        this.skipCmp = skipCmp
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)

        settings.javaScriptEnabled = true
        settings.builtInZoomControls = false
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.saveFormData = false
        settings.domStorageEnabled = true
        activity.window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        AdjustBridge.registerAndGetInstance(application, this)

        // Each bridge is exposed to page scripts under its map key; if no manager is given, no
        // bridges are added.
        javascriptBridgesManager?.map?.forEach { (injectedName, jsInterface) ->
            addJavascriptInterface(jsInterface, injectedName)
        }

        webViewClient = PageLoadingWebViewClient(this, activity, pageLoadCallback, deeplinkHandler)
        setDownloadListener { url, _, _, _, _ ->
            IntentHelper.openUrl(activity, url)
        }

        // Only the default client updates backForwardListFlow and calls onAllPagesFinished, so a
        // caller-supplied client takes over that job.
        this.webChromeClient = when (webChromeClient) {
            null -> DefaultWebChromeClient(pageLoadCallback)
            else -> webChromeClient
        }
    }

    fun startLoading(url: String) {
        loadUrl(
            when {
                url.isAnImmobilienScoutUrl() -> injectUtmParams(url)
                else -> url
            },
        )
    }

    private inner class DefaultWebChromeClient(private val pageLoadCallback: PageLoadCallback?) : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Checks the view's overall progress rather than newProgress, then passes along the
            // current loadingUrlFailed flag.
            if (this@DefaultWebView.progress == 100) {
                Logger.d("WEBVIEW done: onProgressChanged newProgress:$newProgress")
                backForwardListFlow.value = copyBackForwardList()
                pageLoadCallback?.onAllPagesFinished(loadingUrlFailed.get())
            }
        }
    }

    companion object {
        /**
         * Clears the AdjustBridge registration made in setupWebViewDefaults; it needs no instance
         * to do so.
         */
        fun onDestroy() {
            AdjustBridge.unregister()
        }

        private fun String.isAnImmobilienScoutUrl(): Boolean {
            return try {
                // This is a suffix match on the host, so subdomains such as www also qualify.
                URL(this).host.endsWith(DOMAIN)
            } catch (e: MalformedURLException) {
                Logger.e(e, "cannot parse url: %s", this)
                false
            }
        }
        internal const val DOMAIN = "immobilienscout24.at"
    }
}
