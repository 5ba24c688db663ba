/*
 * Shows a rating prompt with close, rate and feedback buttons and reports what the user does as
 * reporting events. Each onStart sends a shown event, so it can be sent again every time the
 * fragment starts. Each button sends its own click event, sets trackingEventSet, then dismisses.
 * onCancel reports a dismissal only while that flag is false, so cancelling counts as a dismissal
 * but a button press is not counted twice. The Dagger base class injects the fields before the
 * callbacks below use them.
 */
package at.is24.mobile.android.ui.fragment.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.tracing.Trace

import at.is24.android.R
import at.is24.android.databinding.DialogRateMeBinding
import at.is24.mobile.android.util.ApplicationVersionProvider
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.reporting.type.ReportingEventType.FEEDBACK_DIALOG_CANCEL_CLICKED
import at.is24.mobile.common.reporting.type.ReportingEventType.FEEDBACK_DIALOG_DISMISSED
import at.is24.mobile.common.reporting.type.ReportingEventType.FEEDBACK_DIALOG_FEEDBACK_CLICKED
import at.is24.mobile.common.reporting.type.ReportingEventType.FEEDBACK_DIALOG_RATING_CLICKED
import at.is24.mobile.common.reporting.type.ReportingEventType.FEEDBACK_DIALOG_SHOWN
import at.is24.mobile.common.services.PreferencesService

import com.adcolony.sdk.k.k
import com.valmelix.chameleon.Chameleon

import dagger.android.support.DaggerDialogFragment

import javax.inject.Inject

import at.is24.mobile.nav.onDebouncedClick

class RateMeDialogFragment : DaggerDialogFragment() {

    /**
     * Kept only in memory and never saved, so it goes back to false if the fragment is recreated.
     */
    private var trackingEventSet = false

    @Inject
    lateinit var appVersion: ApplicationVersionProvider
    @Inject
    lateinit var reporting: Reporting
    @Inject
    lateinit var chameleon: Chameleon
    @Inject
    lateinit var preferencesService: PreferencesService

    private val binding: DialogRateMeBinding by HtmlCompat.viewBinding(this, DialogRateMeBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.dialog_rate_me, container, false)

    /**
     * A direct dismiss() call does not lead here; only cancelling the dialog, such as with the
     * back button, does.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!trackingEventSet) {
            reporting.trackEvent(ReportingEvent.createFor(FEEDBACK_DIALOG_DISMISSED))
        }
    }

    override fun onStart() {
        super.onStart()
        reporting.trackEvent(ReportingEvent.createFor(FEEDBACK_DIALOG_SHOWN))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dialogClose.onDebouncedClick {
            reporting.trackEvent(ReportingEvent.createFor(FEEDBACK_DIALOG_CANCEL_CLICKED))
            // The flag is set before dismiss() so that any cancel callback that follows sees a
            // button outcome as already reported.
            trackingEventSet = true
            dismiss()
            if (!trackingEventSet) {
                reporting.trackEvent(ReportingEvent.createFor(FEEDBACK_DIALOG_DISMISSED))
            }
        }

        binding.dialogRateButton.onDebouncedClick {
            val activity = requireActivity()
            // The store intent is handed off first, and the rating event is tracked and the dialog
            // closed only after that call returns.
            k.checkAndStartIntent(activity, Trace.firstAvailableStoreIntent(activity))
            reporting.trackEvent(ReportingEvent.createFor(FEEDBACK_DIALOG_RATING_CLICKED))
            trackingEventSet = true
            dismiss()
            if (!trackingEventSet) {
                reporting.trackEvent(ReportingEvent.createFor(FEEDBACK_DIALOG_DISMISSED))
            }
        }

        binding.dialogFeedbackButton.onDebouncedClick {
            // Uses all of the injected services except reporting, so it depends on injection
            // having already run.
            Trace.sendFeedbackMail(requireActivity(), chameleon, preferencesService, appVersion)
            reporting.trackEvent(ReportingEvent.createFor(FEEDBACK_DIALOG_FEEDBACK_CLICKED))
            trackingEventSet = true
            dismiss()
            if (!trackingEventSet) {
                reporting.trackEvent(ReportingEvent.createFor(FEEDBACK_DIALOG_DISMISSED))
            }
        }
    }
}
