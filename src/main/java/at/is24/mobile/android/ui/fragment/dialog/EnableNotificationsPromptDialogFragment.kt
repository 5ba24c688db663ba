/*
 * Shows a prompt asking the user to turn on notifications for the fulfillment channel, and closes
 * itself as soon as that channel reports enabled. Every onResume checks the channel again, so
 * coming back from the permission dialog or the system settings dismisses the prompt once
 * notifications are on. While the channel is still off, onResume counts the showing and reveals
 * the "don't show" checkbox from the second count onward. The OK button works through one step at
 * a time, and each dismissal runs onFinishedOrNotNeeded.
 */
package at.is24.mobile.android.ui.fragment.dialog

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.collection.internal.Lock
import androidx.core.text.HtmlCompat

import at.is24.android.R
import at.is24.android.databinding.DialogEnableNotificationsPromptBinding
import at.is24.mobile.common.notification.NotificationChannelHelper

import at.is24.mobile.nav.onDebouncedClick

class EnableNotificationsPromptDialogFragment : AppCompatDialogFragment() {

    val binding: DialogEnableNotificationsPromptBinding by HtmlCompat.viewBinding(
        this,
        DialogEnableNotificationsPromptBinding::bind,
    )

    /**
     * Called from onDismiss, so it runs for every way the dialog closes, including the automatic
     * dismiss when the channel is already enabled; if it is null, nothing runs.
     */
    var onFinishedOrNotNeeded: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Taps outside the dialog do not close it.
            setCanceledOnTouchOutside(false)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_enable_notifications_prompt, container, false)


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onFinishedOrNotNeeded?.invoke()
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        val isChannelEnabled = Lock.isFulfillmentNotificationsEnabled(context)
        if (isChannelEnabled) {
            dismissAllowingStateLoss()
        } else {
            // counts how often the prompt has been shown
            val preferences = Lock.getPreferences(context)
            val count = preferences.getInt("count", 0)
            preferences
                .edit()
                .putInt("count", count + 1)
                .apply()
            // The counter goes up on each resume while the channel is off, so coming back from
            // settings without enabling it also counts. Example: the first resume stores 1 and
            // keeps the checkbox hidden; the second stores 2 and shows it.
            if (count + 1 > 1) {
                binding.dontShowCheckbox.visibility = View.VISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dialogCancelButton.onDebouncedClick {
            dismissAllowingStateLoss()
        }

        binding.dialogOkButton.onDebouncedClick {
            handleNotificationSettingsChange()
        }

        // Saves each checkbox change right away under "dont_show"; this fragment only writes the
        // value and never reads it.
        binding.dontShowCheckbox.setOnCheckedChangeListener { _, isChecked ->
            Lock.getPreferences(requireContext())
                .edit()
                .putBoolean("dont_show", isChecked)
                .apply()
        }
    }

    /**
     * Registered as a property so the launcher exists before the fragment starts, as
     * registerForActivityResult requires. A denial leaves the prompt open, while a grant runs the
     * same steps again from the next check.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(RequestPermission()) { isGranted ->
            if (isGranted) {
                handleNotificationSettingsChange()
            }
        }

    fun handleNotificationSettingsChange() {
        val context = requireContext()

        // The permission request happens only on API 33 and above when the permission is missing;
        // otherwise the flow moves on to the channel check.
        if (!hasNotificationPermission(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else if (!Lock.isFulfillmentNotificationsEnabled(requireContext())) {
            // The prompt stays open while settings are shown; onResume closes it later if the
            // channel was turned on.
            launchNotificationSettings(
                requireActivity(),
                NotificationChannelHelper.CHANNEL_FULFILLMENT.id,
                false,
            )
        } else {
            dismissAllowingStateLoss()
        }
    }
}
