/*
 * Shows a Compose prompt asking the user to turn on notifications, and calls a host-supplied
 * callback whenever the dialog goes away. Approving takes one of three paths: request
 * POST_NOTIFICATIONS on Android 13+ when it is not granted, else open the fulfillment channel's
 * system settings if notifications are off, else just close. The dialog also closes after the
 * permission result and in onResume once notifications read as enabled. A display count in shared
 * preferences decides whether a don't-show-again checkbox appears.
 */
package at.is24.mobile.dialogs

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.android.libcompose.widgets.CheckboxConfig
import at.is24.mobile.android.libcompose.widgets.InfoOverlayContent
import at.is24.mobile.common.notification.NotificationChannelHelper
import at.is24.mobile.common.notification.NotificationStatus
import at.is24.mobile.common.notification.launchNotificationSettings

class EnableNotificationsPromptDialogFragment : AppCompatDialogFragment() {

    /**
     * Set by the host; as a plain property it is null again if the system recreates the fragment.
     */
    var onFinishedOrNotNeeded: (() -> Unit)? = null
    /**
     * Registered in a property initializer because registration must happen before the fragment is
     * created. The dialog closes whatever the user chose, and onDismiss then notifies the host.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) {
            dismissAllowingStateLoss()
        }

    /**
     * Called from the positive button.
     */
    private fun handleNotificationSettingsChange() {
        val context = requireContext()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Directly ask for the permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The registered ActivityResultCallback gets the result of this request.
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else if (!NotificationStatus.isFulfillmentNotificationsEnabled(requireContext())) {
            // Fall back to the system notification settings
            launchNotificationSettings(requireActivity(), NotificationChannelHelper.CHANNEL_FULFILLMENT.id, false)
        } else {
            // The permission is held and the channel is enabled, so there is nothing to do but
            // close.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Stores the checkbox state in the same preferences file that holds the display count.
     */
    private fun handleDontShowAgainCheckChanged(checked: Boolean) {
        requireContext().getSharedPreferences(
            "is24.preferences.notificationsprompt",
            Context.MODE_PRIVATE,
        ).edit().putBoolean("dont_show_again", checked).apply()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Outside taps no longer close it; back still cancels, which also reaches onDismiss.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CosmaTheme {
                    // remember keeps this from rerunning on recomposition, so the count rises once
                    // per new composition, meaning on each show and whenever the view is rebuilt.
                    val showDontShowAgain = remember {
                        val sharedPreferences =
                            requireContext().getSharedPreferences(
                                "is24.preferences.notificationsprompt",
                                Context.MODE_PRIVATE,
                            )
                        // First show: stored 0 becomes 1, so no checkbox. Second show: 1 becomes
                        // 2, so the checkbox appears.
                        val displayCount = sharedPreferences.getInt("count", 0)

                        // Increment the count and save it back to SharedPreferences
                        sharedPreferences.edit().putInt("count", displayCount + 1).apply()

                        // Return true if the prompt has been shown more than once
                        displayCount + 1 > 1
                    }
                    InfoOverlayContent(
                        titleText = stringResource(R.string.enable_notifications_prompt_title),
                        bodyText = stringResource(R.string.enable_notifications_prompt),
                        positiveButtonText = stringResource(R.string.enable_notifications_prompt_button),
                        negativeButtonText = stringResource(R.string.button_dismiss),
                        onDismiss = { dismissAllowingStateLoss() },
                        onApprove = { handleNotificationSettingsChange() },
                        checkboxConfig = if (showDontShowAgain) {
                            CheckboxConfig(::handleDontShowAgainCheckChanged)
                        } else {
                            null
                        },
                    )
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for button taps, back, and the automatic closes alike.
        onFinishedOrNotNeeded?.invoke()
    }

    override fun onResume() {
        super.onResume()
        // Closes the prompt when the user returns from settings or the permission dialog with
        // notifications on, or when they were already on at first show.
        if (NotificationStatus.isFulfillmentNotificationsEnabled(requireContext())) {
            dismissAllowingStateLoss()
        }
    }
}
