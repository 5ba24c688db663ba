/*
 * Home screen fragment that links the injected nearby-properties helper to itself, the navigator
 * and the view model. It then hosts the Compose home content and shows a persistent snackbar while
 * the network is unavailable. In onCreate, the helper must be fully wired before the permission
 * check, because that check reads the helper's fragment and the granted callback calls into the
 * model. The callback is cleared in onDestroy so the helper cannot reach this fragment's model
 * afterwards.
 */
package at.is24.mobile.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
import androidx.core.content.ContextCompat

import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.common.reporting.ReportingViewEvent
import at.is24.mobile.home.nearby.NearbyPropertiesHelper
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.connectivity.ConnectivityObserver.NetworkStatus

import com.google.android.material.snackbar.Snackbar

import dagger.android.support.DaggerFragment

import javax.inject.Inject

class HomeFragment : DaggerFragment() {

    @Inject
    internal lateinit var model: HomeViewModel

    @Inject
    lateinit var nearbyPropertiesHelper: NearbyPropertiesHelper

    @Inject
    lateinit var homeNavigation: HomeNavigator

    var noNetworkSnackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        nearbyPropertiesHelper.navigator = homeNavigation
        nearbyPropertiesHelper.fragment = this
        // The Activity Result API needs this registration before the fragment reaches STARTED, so
        // it happens in onCreate; every result is forwarded to the helper.
        nearbyPropertiesHelper.registerForActivityResult =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                nearbyPropertiesHelper.onActivityResult(result)
            }

        // The model gets the same helper instance, so both of them see the same navigator,
        // fragment and launcher.
        model.nearbyPropertiesHelper = nearbyPropertiesHelper

        // The same lambda is stored on the helper for a later grant and is also called directly
        // below when access already exists.
        val onPermissionsGranted: () -> Unit = { model.onPermissionGrantedClick() }
        nearbyPropertiesHelper.onPermissionsGranted = onPermissionsGranted
        // Load nearby properties right away if location access is already available
        if (ContextCompat.checkSelfPermission(
                nearbyPropertiesHelper.fragment.requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && nearbyPropertiesHelper.isLocationEnabled()
        ) {
            // This runs only when coarse location is granted and location is enabled; otherwise
            // loading waits for the helper to invoke the callback.
            onPermissionsGranted()
        }

        model.loadAndObserveData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the view's lifecycle rather than the fragment's,
            // which matches views being recreated on back navigation.
            setViewCompositionStrategy(DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CosmaTheme {
                    HomeContentComposable(navigator = homeNavigation, model = model)
                }
            }
        }

    override fun onDestroy() {
        nearbyPropertiesHelper.onPermissionsGranted = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        Logger.facade.i("debug onResume")
        // The view event is sent on every resume, so each return to the screen is counted again.
        model.reporting.trackEvent(ReportingViewEvent("homescreen"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // requireView in the handlers refers to a live view.
        model.networkStatus.observe(viewLifecycleOwner) { status ->
            when (status!!) {
                NetworkStatus.Unavailable -> lostNetworkConnection()
                NetworkStatus.Available -> availableNetworkConnection()
            }
        }
    }

    private fun lostNetworkConnection() {
        // An indefinite snackbar stays visible until availableNetworkConnection dismisses it.
        noNetworkSnackbar = Snackbar.make(
            requireView(),
            R.string.toolbar_empty,
            Snackbar.LENGTH_INDEFINITE
        )
        noNetworkSnackbar?.show()
    }

    private fun availableNetworkConnection() {
        noNetworkSnackbar?.dismiss()
        // Dropping the reference lets the next connection loss build a new snackbar.
        noNetworkSnackbar = null
    }
}
