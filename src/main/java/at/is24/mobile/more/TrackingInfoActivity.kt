/*
 * Shows a screen explaining tracking, with an HTML text whose links open through
 * BetterLinkMovementMethod and a button that opens the Usercentrics consent banner. The injected
 * consentController supplies the banner's styling and saves the consents once the banner is
 * dismissed. The toolbar's up arrow acts as the back button.
 */
package at.is24.mobile.more

import android.os.Bundle

import at.is24.android.R
import at.is24.mobile.inject.DaggerLifecycleActivity
import at.is24.mobile.more.databinding.MoreTrackingInfoActivityBinding
import at.is24.mobile.reporting.consent.UsercentricConsentController
import at.is24.mobile.util.BetterLinkMovementMethod
import at.is24.mobile.util.StringUtils
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.common.extensions.setSupportActionBarAsUp

import com.usercentrics.sdk.BannerSettings
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsBanner
import com.usercentrics.sdk.models.settings.PredefinedUIVariant

import javax.inject.Inject

class TrackingInfoActivity : DaggerLifecycleActivity() {

    /**
     * Created on first access, which is the setContentView call in onCreate, so every later use
     * gets the same inflated views.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { MoreTrackingInfoActivityBinding.inflate(layoutInflater) }
    @Inject lateinit var consentController: UsercentricConsentController

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(binding.root)
        setSupportActionBarAsUp(binding.toolbar) { setTitle(resources.getString(R.string.more_section_tracking_infos)) }
        // The text must be set before linkifyHtml so that its links exist when link handling is
        // attached.
        binding.trackingText.text = StringUtils.fromHtml(getString(R.string.more_tracking_info_text), false)
        BetterLinkMovementMethod.linkifyHtml(binding.trackingText)
        binding.button.onDebouncedClick {
            val usercentricsBanner = UsercentricsBanner(
                this@TrackingInfoActivity,
                BannerSettings(consentController.generalStyleSettings)
            )

            // Saving happens only on dismissal, so the consents the user settled on in the banner
            // are the ones written.
            usercentricsBanner.onDismissCallback = {
                consentController.saveConsents()
            }

            // Open the consent banner directly on its second layer
            val usercentrics = Usercentrics.instance
            // The second layer is shown inside this callback, so it appears only after the SDK
            // hands back its UI holder.
            usercentrics.getUIFactoryHolder(null, PredefinedUIVariant.SECOND_LAYER) {
                usercentricsBanner.showSecondLayer()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returning true reports the up action as handled after it has been routed to the back
        // dispatcher.
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
