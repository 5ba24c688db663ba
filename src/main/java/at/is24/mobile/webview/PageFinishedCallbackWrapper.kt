package at.is24.mobile.webview

/**
 * A proxy [DefaultWebView.PageLoadCallback] that wraps a given [callback] and invokes a [done] callback whenever all pages have finished loading.
 *
 * @param callback The callback object to be proxied.
 * @param done A lambda function to be invoked when all pages have finished loading.
 */
class PageFinishedCallbackWrapper(val callback: DefaultWebView.PageLoadCallback, val done: (Boolean) -> Unit) : DefaultWebView.PageLoadCallback {
    /**
     * Only done receives the result; the wrapped callback's onAllPagesFinished is never called.
     */
    override fun onAllPagesFinished(success: Boolean) {
        done(success)
    }

    override fun onOnePageFinished(url: String, success: Boolean) {
        callback.onOnePageFinished(url, success)
    }

    /**
     * The interception decision comes unchanged from the wrapped callback.
     */
    override fun shouldInterceptRequest(url: String): Boolean = callback.shouldInterceptRequest(url)
}
