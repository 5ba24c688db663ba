package at.is24.mobile.webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Chrome client of [SimpleWebViewActivity]: hands a page's file chooser to the system picker
 * (request 142); the activity's onActivityResult answers it through uploadMessage.
 */
internal class FileChooserWebChromeClient(private val activity: SimpleWebViewActivity) : WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>?>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        activity.uploadMessage = filePathCallback
        activity.startActivityForResult(fileChooserParams.createIntent(), 142)
        return true
    }
}
