package at.is24.mobile.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.is24.android.R
import at.is24.mobile.auth.okta.OktaAuthenticationClient
import at.is24.mobile.common.navigation.login.LoginNavigator
import at.is24.mobile.deeplink.NavControllerDeeplinkHandler
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.Navigation
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.user.UserDataRepository
import at.is24.mobile.webview.databinding.ActivityWebviewBinding
import at.is24.mobile.common.extensions.setSupportActionBarAsUp
import at.is24.mobile.common.navigation.login.LoginSource
import java.security.InvalidParameterException
import javax.inject.Inject
import at.is24.mobile.common.extensions.bundleExtraOrNull
import at.is24.mobile.nav.onDebouncedClick
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Simple implementation of a WebViewActivity which allows upload of files and loads a configurable URL (see [getStartUrl])
 */
open class SimpleWebViewActivity : NavigatingActivity(), DefaultWebView.PageLoadCallback {

    /**
     * Pending file chooser callback; cleared after each delivery in
     * finalizeFileChooserWithCallback.
     */
    var uploadMessage: ValueCallback<Array<Uri>?>? = null

    @Inject internal lateinit var authenticationClient: OktaAuthenticationClient
    @Inject internal lateinit var deeplinkHandler: NavControllerDeeplinkHandler
    @Inject internal lateinit var javascriptBridgesManager: JavascriptBridgesManager
    @Inject internal lateinit var loginNavigator: LoginNavigator
    @Inject internal lateinit var trackingPreference: UserInfoTrackingPreference
    @Inject internal lateinit var userDataRepository: UserDataRepository

    /**
     * NONE is enough because the binding is only touched from lifecycle callbacks on the main
     * thread.
     */
    protected val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityWebviewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root) // Step 1: bind root view

        // Step 2: set up action bar
        setSupportActionBarAsUp(binding.toolbar) { setUpActionbar(it) }

        // Step 3: set up WebView defaults
        binding.webView.setupWebViewDefaults(this, FileChooserWebChromeClient(this), this, javascriptBridgesManager, trackingPreference.canSkipCmp(), deeplinkHandler, application)

        // Opens the device's wireless settings so the user can restore a connection.
        binding.noConnectionButton.onDebouncedClick {
            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS)) // go to device settings
        }

        // Step 4: show progress view
        setScreenVisible(binding.progressView)

        // Step 5: start loading start url - if savedInstanceState is null, original intent will be used
        if (!startLoadingUrl(savedInstanceState)) {
            Logger.e("could not start loading - url is empty - finishing")
            finish()
        }

        if (requiresLogin()) { // if WebView requires user to be logged in:
            // observe the user's login state while the activity is started
            lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    userDataRepository
                        .userLoginState
                        .asStateFlow()
                        .onEach { }
                        .catch { }
                        .collect()
                }
            }
        }
    }

    /**
     * Start loading the passed url
     *
     * When onCreate is re-called (e.g. due to configuration change), the saved instance Bundle will contain a value for the `sis_url` key.
     */
    private fun startLoadingUrl(savedInstanceState: Bundle?): Boolean {
        // if savedInstanceState contains a Bundle with key `sis_url`, get url from there, otherwise use original intent url
        val url = savedInstanceState?.savedInstanceUrl ?: getStartUrl()

        // Neither the saved URL nor the intent URL exists; onCreate then finishes the activity.
        if (url == null) { // if no url is available, stop loading
            return false
        }

        Logger.d("startLoadingUrl: $url")

        // When login is required the URL is never loaded directly; it is wrapped by the
        // authentication client, and if that throws, login is shown instead.
        if (requiresLogin()) { // if activity needs a logged in user:
            if (userDataRepository.isUserLoggedIn()) { // if user is logged in, load url
                try {
                    // if the authentication url can't be loaded, show log in
                    loadWebView(authenticationClient.authenticationUrlWithRedirect(url))
                } catch (e: Exception) {
                    loginNavigator.navigateToLogin(LoginSource("webview")) { if (it) startLoadingUrl(savedInstanceState) else finish() }
                }
            } else { // if user is not logged in, show log in
                loginNavigator.navigateToLogin(LoginSource("webview")) { if (it) startLoadingUrl(savedInstanceState) else finish() }
            }
        } else { // if activity doesn't need a logged in user, load now
            loadWebView(url)
        }
        // Also true when login navigation was started, so the activity is not finished in that
        // case.
        return true
    }

    /**
     * Start the actual loading process of the WebView:
     *
     * 1. labels progress view as Visible
     * 2. starts WebView URL loading of the passed url
     */
    private fun loadWebView(url: String?) {
        // A null URL shows the no-connection view instead of the progress view.
        if (url != null) {
            Logger.d("loading url $url")
            setScreenVisible(binding.progressView)
            binding.webView.startLoading(url)
        } else {
            setScreenVisible(binding.noConnectionView)
            Logger.e(InvalidParameterException("null url in webView ${this::class.java.name}"), "could not show WebViewActivity")
        }
    }

    override fun onAllPagesFinished(noConnection: Boolean) {
        showNoConnectionOrWebview(noConnection)
    }

    override fun onOnePageFinished(url: String, noConnection: Boolean) {
        showNoConnectionOrWebview(noConnection)
    }

    /**
     * @return true if the provided url should be intercepted and not loaded by the WebView
     */
    override fun shouldInterceptRequest(url: String): Boolean {
        // URLs with this prefix are not loaded by the WebView.
        return url.startsWith("is24at://open")
    }

    private fun showNoConnectionOrWebview(noConnection: Boolean) {
        if (noConnection) {
            setScreenVisible(binding.noConnectionView)
        } else {
            setScreenVisible(binding.webView)
        }
    }

    /**
     * Default implementation that simply hides all views except the one passed as an argument.
     */
    private fun setScreenVisible(viewToShow: View) {
        // All three views are hidden first, so exactly one of them is visible afterwards.
        binding.webView.visibility = View.GONE
        binding.progressView.visibility = View.GONE
        binding.noConnectionView.visibility = View.GONE

        viewToShow.visibility = View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // If the user clicked the x up button, just finish the activity
        return if (item.itemId == android.R.id.home) {
            // The up button closes this screen rather than navigating to a parent.
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * @return true if this WebView requires a user to be logged in. This controls the login flow in [onCreate]
     */
    protected open fun requiresLogin(): Boolean {
        // Without extras, no login is required.
        return intent.extras?.let { with(Navigation.Route.WebView) { it.requiresLogin } } ?: false
    }

    /**
     * Set up the Actionbar, e.g. setting a title and action items
     */
    @Suppress("UNUSED_PARAMETER")
    protected open fun setUpActionbar(actionBar: ActionBar) {
        val titleId = intent.extras?.let { with(Navigation.Route.WebView) { it.titleId } }
        // A title ID of 0 counts as no title, so the default title stays.
        if (!(titleId == null || titleId == 0)) {
            setTitle(titleId)
        }
    }

    /**
     * Stores the current page so a recreated activity resumes there; with no URL the key is left
     * out and the intent URL is used again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        binding.webView.url?.also {
            outState.savedInstanceUrl = it
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * Only request code 142 is handled here, as the file chooser result; every path ends in
     * finalizeFileChooserWithCallback so the page's pending chooser always gets an answer.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // TODO check which OS version allow multiple uploads
        if (requestCode == 142) { // file chooser request
            if (resultCode == RESULT_OK) {
                // Stays null when neither the intent nor clipData yields URIs, so the page
                // receives null after the error toast.
                var results: Array<Uri>? = null

                // The intent is parsed first; clipData is read only when this returns null, e.g.
                // for several selected files.
                val intentResults = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                if (intentResults != null) { // try to parse intent results
                    results = intentResults
                } else if (data?.clipData != null) { // only read the clipData if intentResults could not be parsed automatically
                    // If there are multiple files selected and parsing results failed, retrieve them
                    results = with(data.clipData!!) {
                        (0 until itemCount).map { i -> getItemAt(i).uri }
                    }.toTypedArray()
                } else {
                    // If data could not be parsed from the intent, nor from the clipData, show error
                    Toast.makeText(applicationContext, getString(R.string.webview_upload_failed), Toast.LENGTH_LONG).show()
                }

                finalizeFileChooserWithCallback(results)
            } else {
                // A cancelled or failed chooser still answers the callback, with null.
                finalizeFileChooserWithCallback(null)
            }
        }
    }

    /**
     * Returns files to WebView through its callback
     */
    private fun finalizeFileChooserWithCallback(results: Array<Uri>?) {
        // The callback is answered at most once and then cleared, so a later result cannot deliver
        // to a stale callback.
        uploadMessage?.let {
            it.onReceiveValue(results)
            uploadMessage = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is torn down after the activity's own destroy handling.
        DefaultWebView.onDestroy()
    }

    /**
     * @return the URL to be loaded initially
     */
    open fun getStartUrl(): String? {
        return intent.extras?.let { with(Navigation.Route.WebView) { it.url } }
    }

    companion object {
        /**
         * Bundle property backed by the "sis_url" key; reads null when the key is absent.
         */
        private var Bundle.savedInstanceUrl by bundleExtraOrNull<String>("sis_url")
    }
}
