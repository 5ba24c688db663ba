/*
 * Shows a bottom sheet in which the user picks how their email is passed on before a call. It
 * reads the email, provider name and fake-request flag from the fragment arguments, and reads the
 * default toggle states from stored preferences. It renders CallPopupEmailWidget with these values
 * and hands the user's choice or cancellation to the two callback properties, then dismisses
 * itself. Injection must run before the view is built, and the soft keyboard is hidden when the
 * view goes away.
 */
package at.is24.mobile.contact.calling

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.ComposeView
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.common.extensions.bundleExtra
import at.is24.mobile.common.extensions.bundleExtraOrNull
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CallPopupEmailDialogFragment : BottomSheetDialogFragment() {

    /**
     * Runs when the sheet is cancelled by back or an outside tap (through onCancel) and when the
     * widget's cancel action fires; null means nothing is notified.
     */
    var onCancelDialog: (() -> Unit)? = null
    /**
     * This is a plain property and is not kept in the arguments, so it is null after the framework
     * recreates the fragment unless the caller sets it again; the dialog still dismisses when it
     * is null.
     */
    var onForwardMailBeforeCall: ((email: String, sendEmail: Boolean, saveChoice: Boolean) -> Unit)? = null
    @Inject lateinit var preferencesService: PreferencesServiceImpl

    override fun onAttach(context: Context) {
        // Injects before super.onAttach so preferencesService is set by the time onCreateView
        // reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        onCancelDialog?.invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Resizes the window when the keyboard opens, so the email field stays visible above it.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val email = arguments?.email

        val providerName = arguments?.providerName
        // If no arguments are set, email and providerName become null and this flag falls back to
        // false.
        val isFakeRequest = arguments?.isFakeRequest ?: false

        return ComposeView(requireContext()).apply {
            setContent {
                CosmaTheme {
                    // When nothing is stored yet, sending the email defaults to on and remembering
                    // the choice defaults to off; both values are read while the content composes.
                    CallPopupEmailWidget(
                        email = email,
                        providerName = providerName.orEmpty(),
                        sendEmail = preferencesService._iS24DefaultPreferences.getBoolean(
                            "call_confirmation_send_email_to_realtor",
                            true,
                        ),
                        saveChoice = preferencesService._iS24DefaultPreferences.getBoolean(
                            "call_confirmation_settings_remembered",
                            false,
                        ),
                        isFakeRequest = isFakeRequest,
                        onForwardMailBeforeCall = { forwardEmail, sendEmail, saveChoice ->
                            onForwardMailBeforeCall?.invoke(forwardEmail, sendEmail, saveChoice)
                            dismiss()
                        },
                        onCancel = {
                            onCancelDialog?.invoke()
                            dismiss()
                        },
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        view?.apply {
            // Uses the view's window token while the view still exists, so the keyboard opened for
            // the email field does not stay on screen after the sheet closes.
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        view?.apply {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    companion object {
        val TAG: String = CallPopupEmailDialogFragment::class.java.name

        /**
         * Every key is prefixed with TAG so it cannot clash with other extras; email uses the
         * OrNull delegate, so a missing value reads as null.
         */
        internal var Bundle.email: String? by bundleExtraOrNull(TAG + ".bundle.email")
        internal var Bundle.providerName: String? by bundleExtra(TAG + ".bundle.providerName")
        internal var Bundle.isFakeRequest: Boolean by bundleExtra(TAG + ".bundle.isFakeRequest")
    }
}
