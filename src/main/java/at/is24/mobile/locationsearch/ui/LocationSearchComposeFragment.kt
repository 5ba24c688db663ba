/*
 * Shows the location search as a dialog holding Compose content. On creation it reads the
 * preselected locations from its arguments and hands them to an activity-scoped view model. It
 * also passes a flag derived from the UI language and a completion callback. The callback forwards
 * the chosen locations to the caller and closes the dialog. Callers build the fragment with
 * newInstance so the arguments are present.
 */
package at.is24.mobile.locationsearch.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.activityViewModels
import at.is24.mobile.inject.ViewModelFactory

import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.common.extensions.bundleExtra
import at.is24.mobile.domain.search.Location
import at.is24.mobile.util.DisplayUtils

import dagger.android.support.DaggerAppCompatDialogFragment

public class LocationSearchComposeFragment : DaggerAppCompatDialogFragment() {

    /**
     * Must be assigned before viewModel is first read, since the view model delegate uses it
     * lazily.
     */
    public lateinit var factory: ViewModelFactory

    /**
     * Scoped to the hosting activity, so the same instance and its state are shared with that
     * activity and outlive this dialog.
     */
    private val viewModel: LocationSearchComposeViewModel by activityViewModels { factory }

    /**
     * Optional; when null, a finished selection is dropped but the dialog still closes.
     */
    public var selectionFinishedCallback: ((List<Location>) -> Unit)? = null

    /**
     * Tablets get an alert-dialog style overlay, other devices a full-screen dialog theme.
     */
    override fun getTheme(): Int = if (DisplayUtils.isDeviceModeTablet(resources)) {
        R.style.Brand_ThemeOverlay_AlertDialog
    } else {
        R.style.Brand_Theme_FullScreenDialogFramgent
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // Resizes the window when the keyboard opens so the content stays visible above it.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // requireArguments throws if the fragment was created without newInstance.
        val data = requireArguments().selectedLocations
        // Any UI language other than German counts as not allowed
        val eu24tNotAllowed =
            ConfigurationCompat.getLocales(requireContext().resources.configuration)[0]!!.language != "de"

        // Runs on every dialog creation, so init receives the original arguments again after
        // recreation.
        viewModel.init(data, eu24tNotAllowed) { selected ->
            selectionFinishedCallback?.invoke(selected)
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                CosmaTheme {
                    LocationSearchComposeViewContainer(
                        viewModel = viewModel,
                        parentDismiss = {
                            dismiss()
                        },
                    )
                }
            }
        }

    public companion object {
        public fun newInstance(
            preSelectedLocations: List<Location>,
        ): LocationSearchComposeFragment = LocationSearchComposeFragment().apply {
            arguments = Bundle().apply { selectedLocations = preSelectedLocations }
        }

        /**
         * Stores the list in the bundle under a fixed key through the bundleExtra delegate.
         */
        public var Bundle.selectedLocations: List<Location>
            by bundleExtra("LocationSearchComposeFragment.bundle.selectedLocations")
    }
}
