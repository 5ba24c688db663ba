/*
 * Shows a Compose-based dialog with a close button and a login button. The static show() puts the
 * expose, source and plus-membership flag into the fragment's arguments and shows the dialog.
 * onViewCreated reads them back, initializes the view model, and then watches its view state so
 * the dialog closes when that state becomes Dismiss. The login button sends a fixed app URL
 * through shouldInterceptRequest, which hands it to the view model only while the fragment is
 * attached to an activity. The page-load callbacks from DefaultWebView do nothing.
 */
package at.is24.mobile.profile.loginwall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.layout.imePadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import at.is24.android.R
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.auth.okta.OktaAuthenticationClient
import at.is24.mobile.deeplink.NavControllerDeeplinkHandler
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.inject.ViewModelFactory
import at.is24.mobile.nav.login.LoginWallSource
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.ui.UsefulAuthenticationClientWrapper
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.user.UserDataRepository
import at.is24.mobile.webview.DefaultWebView
import at.is24.mobile.webview.JavascriptBridgesManager
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject

class LoginWallFragment :
    DaggerAppCompatDialogFragment(),
    DefaultWebView.PageLoadCallback {
    /**
     * These Bundle extension properties delegate to Arg and SerializableArg under fixed keys, so
     * show() writes the same entries that the fragment later reads.
     */
    companion object {
        @JvmStatic
        private var Bundle.expose: BaseExpose? by SerializableArg("extra.expose")

        @JvmStatic
        private var Bundle.source: LoginWallSource by Arg("extra.source")

        @JvmStatic
        private var Bundle.requirePlusMembership: Boolean by Arg("extra.requirePlusMembership")

        /**
         * Builds the fragment with its arguments and shows it under a fixed tag. If the host's
         * fragment manager is already destroyed, nothing is shown and no error is raised.
         */
        fun show(
            from: CanHostLoginWall,
            expose: BaseExpose,
            source: LoginWallSource,
            requirePlusMembership: Boolean,
        ) {
            val fragmentManager = from.loginWallFragmentManager
            LoginWallFragment()
                .apply {
                    arguments =
                        Bundle()
                            .apply {
                                this.expose = expose
                                this.source = source
                                this.requirePlusMembership = requirePlusMembership
                            }
                }.also {
                    // a destroyed fragment manager can no longer show dialogs
                    if (!fragmentManager.isDestroyed) {
                        it.show(fragmentManager, "LoginWallFragment")
                    }
                }
        }
    }

    @Inject
    lateinit var userDataRepository: UserDataRepository

    @Inject
    lateinit var trackingPreference: UserInfoTrackingPreference

    @Inject
    lateinit var jsBridgeManager: JavascriptBridgesManager

    @Inject
    lateinit var deeplinkHandler: NavControllerDeeplinkHandler

    @Inject
    lateinit var authenticationClient: OktaAuthenticationClient

    @Inject
    lateinit var factory: ViewModelFactory

    private val viewModel: LoginWallViewModel by viewModels { factory }
    /**
     * Lazy, so the flag is read from the arguments only on first use, after the fragment is
     * created with them.
     */
    private val requirePlusMembership: Boolean by lazy { requireArguments().requirePlusMembership }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resize mode is set on the host activity's window, so it also affects that window and not
        // only the dialog. Together with imePadding below, it keeps the content above the
        // keyboard.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setStyle(STYLE_NORMAL, R.style.LoginWallFragmentTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) =
        ComposeView(requireContext())
            .apply {
                val usefulAuthenticationClientWrapper =
                    UsefulAuthenticationClientWrapper(
                        authenticationClient = authenticationClient,
                    )
                // The close action dismisses the dialog directly. The login button does not
                // navigate by itself; it passes the fixed app URL to shouldInterceptRequest and
                // ignores the returned Boolean.
                setContent {
                    CosmaTheme {
                        CosmaScaffold(
                            modifier = Modifier.imePadding(),
                            topBar = { LoginWallTopBar(onClose = { dismiss() }) },
                            content = {
                                LoginWallContent(
                                    onButtonClicked = { shouldInterceptRequest("is24at://app/login") },
                                )
                            },
                        )
                    }
                }
            }

    override fun onDestroyView() {
        // Detaches the state observer registered in onViewCreated before the base class tears the
        // view down.
        viewModel.viewState.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The expose is force-unwrapped. show() always sets it, but a fragment created some other
        // way without it throws here. If there is no activity, screenName becomes an empty string.
        viewModel.initialize(
            expose = requireArguments().expose!!,
            source = requireArguments().source,
            showPlusPaywall = requirePlusMembership,
            screenName = activity?.javaClass?.simpleName.orEmpty(),
        )
        // Only the Dismiss state is handled here; the fragment ignores every other state.
        viewModel.viewState
            .observe(viewLifecycleOwner) { state ->
                if (state == LoginWallViewState.Dismiss) {
                    dismiss()
                }
            }
    }

    /**
     * Returns false when the fragment has no activity. Otherwise it returns the view model's
     * answer, and the view model receives the activity so it can act on the URL.
     */
    override fun shouldInterceptRequest(url: String) =
        takeIf { activity != null }?.let { viewModel.shouldInterceptRequest(requireActivity(), url) } ?: false

    override fun onAllPagesFinished(successful: Boolean) {
        // nothing to do
    }

    override fun onOnePageFinished(
        url: String,
        successful: Boolean,
    ) {
        // nothing to do
    }
}
