/*
 * Hosts the onboarding introduction pager. It builds a dispatcher that ties the view model to the
 * pager, tabs and step buttons. Every navigation command from the model goes to the coordinator
 * along with a notification-permission launcher, and the launcher's result feeds
 * finalizeAndNavigate. A location-search result updates the model's location and result count. On
 * resume after the notification settings, the activity re-checks whether notifications are really
 * enabled before finishing.
 */
package at.is24.mobile.onboarding.introduction

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import at.is24.mobile.common.navigation.coordinators.OnboardingCoordinator
import at.is24.mobile.common.notification.NotificationChannelHelper
import at.is24.mobile.domain.search.LocationResult
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.onboarding.databinding.OnboardingIntroductionActivityBinding
import at.is24.mobile.onboarding.reporting.OnboardingReportingData

import dagger.android.AndroidInjection

import javax.inject.Inject

class IntroductionActivity : NavigatingActivity() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    val model: IntroductionViewModel by viewModels { factory }

    @Inject
    lateinit var adapter: IntroductionPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the factory, adapter and coordinator are set
        // before the view model or layout is touched.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Activity result launchers must be registered before the activity is started, which is
        // why this happens in onCreate rather than when navigating.
        val launcher = registerForActivityResult(RequestPermission()) { model.finalizeAndNavigate(it) }

        with(binding) {
            dispatcher = IntroductionDispatcher(model, viewPager, tabLayout, nextStepButton, previousStepButton, adapter)
        }
        // The observer is bound to this activity's lifecycle, and each command is forwarded
        // together with the permission launcher.
        model.navigationCommand.observe(this) { navigateCommand -> onboardingCoordinator.navigate(this, navigateCommand, launcher) }
    }

    override fun onDestroy() {
        super.onDestroy()
        model.navigationCommand.removeObservers(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result of the location search
        if (requestCode == 5231 && resultCode == Activity.RESULT_OK) {
            val result = data?.getParcelableExtra<Parcelable>("SingleLocationSearchActivity.result") as LocationResult
            val selection = result.selection
            model.selectedLocation = selection
            // The backing live data is written directly so the displayed name follows the new
            // selection. The result count is then refreshed for that location.
            model._locationName.value = selection.label
            model.updateResultCount()
        }
    }

    override fun onResume() {
        super.onResume()
        if (model.notificationSettingsStarted) {
            val notificationSettings = model.notificationSettings
            val channelsEnabled = notificationSettings.isNotificationChannelEnabled(
                *NotificationChannelHelper.ALL_CHANNELS.toTypedArray()
            )
            // Before Android 13 (TIRAMISU) there is no runtime POST_NOTIFICATIONS permission, so
            // it counts as granted there.
            val permissionGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    notificationSettings.context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            // Both conditions must hold. For example, on Android 13 with all channels enabled but
            // the permission denied, the result is false.
            val notificationsEnabled = channelsEnabled && permissionGranted
            // The comparison with true skips a null choice. The refusal event is tracked only when
            // the user asked for notifications but they ended up disabled.
            if (model.userWantsNotifications == true && !notificationsEnabled) {
                model.reporter.reporting.trackEvent(OnboardingReportingData.ONBOARDING_PERMISSION_NAT_NO)
            }
            model.finalizeAndNavigate(notificationsEnabled)
        }
    }

    lateinit var dispatcher: IntroductionDispatcher

    /**
     * Thread-safe initialization is skipped here. The binding is first read in onCreate through
     * setContentView.
     */
    private val binding: OnboardingIntroductionActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        OnboardingIntroductionActivityBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator

    companion object {
        /**
         * A navigation action that other screens can invoke to launch this activity from any
         * FragmentActivity.
         */
        val NavigationCommand: (FragmentActivity) -> Unit = { activity ->
            activity.startActivity(Intent(activity, IntroductionActivity::class.java))
        }
    }
}
