/*
 * Sets up the feedback screen in onCreate. The bound layout becomes the content and its toolbar
 * the up-enabled action bar, then each button gets a debounced click handler. The support number
 * is read from the Chameleon config. The call button and its separator are hidden when
 * intentHelper reports that the number cannot be called. Up navigation goes through the back
 * dispatcher.
 */
package at.is24.mobile.more

import android.os.Bundle
import androidx.core.view.isVisible
import at.is24.mobile.common.ApplicationVersion
import at.is24.mobile.common.extensions.setSupportActionBarAsUp
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.services.PreferencesService
import at.is24.mobile.config.ScoutStringConfig
import at.is24.mobile.feedback.openStore
import at.is24.mobile.feedback.sendFeedbackMail
import at.is24.mobile.inject.DaggerLifecycleActivity
import at.is24.mobile.more.databinding.MoreFeedbackActivityBinding
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.util.IntentHelper
import com.valmelix.chameleon.Chameleon
import javax.inject.Inject

/**
 * The feedback screen of the nav graph's feedback route: call support (only where a phone app can
 * dial), send a feedback mail, rate the app in the store.
 */
class FeedbackActivity : DaggerLifecycleActivity() {

    @Inject lateinit var chameleon: Chameleon
    @Inject lateinit var preferencesService: PreferencesService
    @Inject lateinit var applicationVersion: ApplicationVersion
    @Inject lateinit var intentHelper: IntentHelper
    @Inject lateinit var reporting: Reporting

    /**
     * Inflated on first use, in setContentView. NONE does no locking, so the binding must be read
     * from one thread only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { MoreFeedbackActivityBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBarAsUp(binding.toolbar)
        // Read once per onCreate; a later config change is not seen until the activity is
        // recreated.
        val phoneNumber = chameleon[ScoutStringConfig.SUPPORT_PHONE_NUMBER]
        val canCall = intentHelper.isCallingPossible(phoneNumber)
        binding.feedbackCallButton.isVisible = canCall
        binding.feedbackCallButtonSeparator.isVisible = canCall
        binding.feedbackCallButton.onDebouncedClick { intentHelper.startCalling(phoneNumber) }
        binding.feedbackEmailButton.onDebouncedClick {
            sendFeedbackMail(this, chameleon, preferencesService, applicationVersion)
        }
        binding.feedbackRateAppButton.onDebouncedClick { openStore(this) }
    }

    /**
     * Passing through the back dispatcher lets registered back callbacks act first. Returning true
     * marks the up press as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
