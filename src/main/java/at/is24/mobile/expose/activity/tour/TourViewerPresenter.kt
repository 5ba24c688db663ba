package at.is24.mobile.expose.activity.tour

import android.annotation.SuppressLint
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import at.is24.mobile.nav.gone
import at.is24.mobile.nav.visible
import javax.inject.Inject

/**
 * Shows a listing's video or virtual tour in the viewer's web view: the progress view while the
 * page loads, the no-connection text in place of the page when it cannot be loaded.
 */
class TourViewerPresenter @Inject constructor() {

    private var activity: TourViewerActivity? = null

    @SuppressLint("SetJavaScriptEnabled")
    fun bind(activity: TourViewerActivity, url: String) {
        this.activity = activity
        val binding = activity.binding
        // Tour players are script-driven pages.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                binding.progressView.gone()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) {
                    binding.progressView.gone()
                    binding.webView.gone()
                    binding.noConnectionView.visible()
                }
            }
        }
        binding.progressView.visible()
        binding.webView.loadUrl(url)
    }

    fun unbind() {
        activity?.binding?.webView?.stopLoading()
        activity = null
    }
}
