/*
 * Shows a rating prompt whose three buttons open the store, start a feedback mail or close the
 * dialog, and reports each outcome through the injected reporting service. Every button sets
 * trackingEventSet before it calls dismiss(). The overridden dismiss() and onCancel() therefore
 * send the generic dismissed event only when no button-specific event was sent. A shown event is
 * sent on each onStart.
 */
package at.is24.mobile.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import at.is24.mobile.common.extensions.viewBinding
import at.is24.android.R
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.android.util.ApplicationVersionProvider
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.reporting.type.ReportingEventType
import at.is24.mobile.dialogs.databinding.DialogRateMeBinding
import com.valmelix.chameleon.Chameleon
import at.is24.mobile.feedback.openStore
import at.is24.mobile.feedback.sendFeedbackMail
import at.is24.mobile.nav.onDebouncedClick
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

class RateMeDialogFragment : DaggerDialogFragment() {

    @Inject lateinit var preferencesService: PreferencesServiceImpl
    @Inject lateinit var reporting: Reporting
    @Inject lateinit var appVersion: ApplicationVersionProvider
    @Inject lateinit var chameleon: Chameleon

    private val binding by viewBinding(DialogRateMeBinding::bind)
    /**
     * Set by every button before it calls dismiss(), so dismiss() and onCancel() do not also
     * report a dismissal for the same close.
     */
    private var trackingEventSet = false

    /**
     * Only inflates the layout; the binding delegate binds to this view and is first used in
     * onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_rate_me, container, false)


    override fun onStart() {
        super.onStart()
        // Runs on every start, so a dialog that comes back to the foreground reports being shown
        // again.
        reporting.trackEvent(ReportingEvent.createFor(ReportingEventType.FEEDBACK_DIALOG_SHOWN))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding.dialogClose.onDebouncedClick {
            reporting.trackEvent(ReportingEvent.createFor(ReportingEventType.FEEDBACK_DIALOG_CANCEL_CLICKED))
            trackingEventSet = true
            dismiss()
        }

        binding.dialogRateButton.onDebouncedClick {
            // The store is opened before the event is tracked and the dialog dismissed;
            // requireActivity() throws if the fragment is no longer attached.
            openStore(requireActivity())
            reporting.trackEvent(ReportingEvent.createFor(ReportingEventType.FEEDBACK_DIALOG_RATING_CLICKED))
            trackingEventSet = true
            dismiss()
        }

        binding.dialogFeedbackButton.onDebouncedClick {
            sendFeedbackMail(requireActivity(), chameleon, preferencesService, appVersion)
            reporting.trackEvent(ReportingEvent.createFor(ReportingEventType.FEEDBACK_DIALOG_FEEDBACK_CLICKED))
            trackingEventSet = true
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back or an outside tap cancels without calling dismiss() below.
        if (!trackingEventSet) reporting.trackEvent(ReportingEvent.createFor(ReportingEventType.FEEDBACK_DIALOG_DISMISSED))
    }

    /**
     * Callers must set the flag before calling this, or a button close is reported both as its own
     * event and as a dismissal.
     */
    override fun dismiss() {
        super.dismiss()
        if (!trackingEventSet) reporting.trackEvent(ReportingEvent.createFor(ReportingEventType.FEEDBACK_DIALOG_DISMISSED))
    }
}
