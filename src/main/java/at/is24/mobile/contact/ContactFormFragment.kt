/*
 * Shows a contact form as a dialog fragment built with Compose, backed by two view models scoped
 * to the host activity. createInstance stores the listing, referrer and trigger in the arguments
 * bundle, and onViewCreated reads them back to set up both view models. While the fragment is
 * started, each network status update dismisses any earlier no-network snackbar and shows a new
 * one if the network is unavailable. Leaving the form calls finishWithResult, which sets the
 * activity result only after a successful send. Callers then read the shortlist flag with
 * requestWasAddedToShortlist.
 */
package at.is24.mobile.contact

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.is24.mobile.common.extensions.bundleExtra
import at.is24.mobile.inject.ViewModelBindingModule.AppViewModelFactory
import at.is24.mobile.contact.realtor.PropertyProviderViewModel
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.log.Logger
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.networking.connectivity.ConnectivityObserver
import at.is24.mobile.ui.util.SnackBarHelper
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ContactFormFragment : DaggerAppCompatDialogFragment() {

    /**
     * Both view models are shared with the host activity, so their state outlives this fragment's
     * view. The factory lambda reads the injected lateinit field, so it must not run before
     * injection.
     */
    private val contactFormViewModel by activityViewModels<ContactFormStandaloneViewModel> { factory }
    private val propertyProviderViewModel by activityViewModels<PropertyProviderViewModel> { factory }
    private val activityFragmentManager by lazy { requireActivity().supportFragmentManager }

    @Inject
    lateinit var connectivityObserver: ConnectivityObserver

    @Inject
    lateinit var factory: AppViewModelFactory

    /**
     * Holds the last snackbar shown for a lost network, so the next status update can dismiss it
     * first.
     */
    var noNetworkSnackbar: Snackbar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Kept across recompositions only, and the screen toggles it through the two
                // callbacks below.
                var showNetworkDialog by remember { mutableStateOf(false) }

                ContactFormScreen(
                    contactFormViewModel = contactFormViewModel,
                    onNetworkDialogDismissed = { showNetworkDialog = false },
                    onNetworkDialogRequested = { showNetworkDialog = true },
                    propertyProviderViewModel = propertyProviderViewModel,
                    onNavigateUp = ::finishWithResult,
                    showNetworkDialog = showNetworkDialog,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        propertyProviderViewModel.initialize(args.expose)
        // Both view models take the same three arguments, and these calls run again each time the
        // view is created.
        contactFormViewModel.setupOnce(args.expose, args.referrer, args.trigger)

        lifecycleScope.launch {
            // Collection stops below STARTED and starts again on return, so no snackbar is shown
            // while the fragment is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                connectivityObserver.networkStatus.onEach { networkStatus ->
                    val isNetworkError = !networkStatus.isAvailable
                    // Dismissing first means at most one such snackbar is visible. When the
                    // network comes back, it simply disappears.
                    noNetworkSnackbar?.dismiss()
                    if (isNetworkError) {
                        SnackBarHelper.showNetworkError(activity)
                            .let { snackbar -> noNetworkSnackbar = snackbar }
                    }
                }.catch { error ->
                    Logger.e(error, "could not observe network status")
                }.launchIn(this)
            }
        }
    }

    /**
     * Closing the form ends the contact screen; a sent request returns RESULT_OK to the caller,
     * saying whether it also put the listing on the shortlist.
     */
    private fun finishWithResult() = with(requireActivity()) {
        (contactFormViewModel.state.value as? ContactFormViewModelState.SentSuccess)?.let { sent ->
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_WAS_ADDED_TO_SHORTLIST, sent.addedToShortlist))
        }
        // Back navigation runs even when no result was set, for example when the user leaves
        // before sending.
        onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        val TAG = "ContactFormFragment"
        const val EXTRA_WAS_ADDED_TO_SHORTLIST = "ContactFormFragment.extra.addedToShortlist"
        /**
         * Private extension properties stored under fixed keys, so only this companion writes the
         * arguments and reads them back.
         */
        private var Bundle.expose: BaseExpose by bundleExtra("ContactFormFragment.bundle.expose")
        private var Bundle.referrer: ExposeReferrer by bundleExtra("ContactFormFragment.bundle.referrer")
        private var Bundle.trigger: ContactTrigger by bundleExtra("ContactFormFragment.bundle.trigger")

        fun createInstance(expose: BaseExpose, referrer: ExposeReferrer, trigger: ContactTrigger): ContactFormFragment {
            return ContactFormFragment().apply {
                arguments = Bundle().apply {
                    this.expose = expose
                    this.referrer = referrer
                    this.trigger = trigger
                }
            }
        }

        /**
         * Returns false for a null intent or a missing extra. For example, a cancelled form sets
         * no result, so the method yields false.
         */
        fun requestWasAddedToShortlist(intent: Intent?): Boolean =
            intent?.getBooleanExtra(EXTRA_WAS_ADDED_TO_SHORTLIST, false)
                ?: false
    }
}
