// Stand-in for Adjust's web bridge (com.adjust.sdk:adjust-android-webbridge, not on Maven Central).
// Attribution is a service that is not rebuilt: the bridge holds the registered web view and hands
// web content no Adjust interface, so pages track nothing through it.
package com.adjust.sdk.webbridge

import android.app.Application
import android.webkit.WebView

object AdjustBridge {
    private var webView: WebView? = null

    @JvmStatic
    fun registerAndGetInstance(application: Application?, webView: WebView): AdjustBridge {
        this.webView = webView
        return this
    }

    @JvmStatic
    fun unregister() {
        webView = null
    }
}
