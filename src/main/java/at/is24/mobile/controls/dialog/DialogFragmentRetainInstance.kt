package at.is24.mobile.controls.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import at.is24.mobile.common.extensions.viewBinding

import at.is24.android.R
import at.is24.mobile.controls.databinding.ControlsRetainInstanceDialogBinding

import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.nav.visible

/**
 * Utility class that wraps common [androidx.appcompat.app.AlertDialog] use-cases in a
 * [DialogFragment] under the hood, in order to handle configuration change without manual
 * interventions.
 *
 * Attention: if the Activity is killed by the system, the data for creating the dialog is lost.
 *
 * Sample use-case:
 * ```
 * DialogFragmentRetainInstance().show(supportFragmentManager) {
 *     title(R.string.dialog_title)
 *     message(R.string.dialog_message)
 *     positiveButton(R.string.ok)
 *     negativeButton(R.string.cancel)
 * }
 * ```
 *
 */
class DialogFragmentRetainInstance : AppCompatDialogFragment() {

  /**
   * Class that populates the dialog views; configured inside the lambda passed to [show].
   * @see [DialogFragmentRetainInstance]
   */
  inner class IS24Dialog {
    /**
     * If both res and text are given, res wins, because populateText prefers it.
     */
    fun title(@StringRes res: Int? = null, text: CharSequence? = null) {
      assertOneSet("title", text, res)
      populateText(binding.dialogTitle, res, text)
    }

    fun message(@StringRes res: Int? = null, text: CharSequence? = null) {
      assertOneSet("message", text, res)
      populateText(binding.dialogMessage, res, text)
    }

    /**
     * Unlike title and message, nothing here is required. With both values null the button is
     * shown without text.
     */
    fun positiveButton(
        @StringRes res: Int? = null,
        text: CharSequence? = null,
        click: ((View) -> Unit)? = null
    ) {
      // The button is only made visible when configured. A click runs the caller's handler first,
      // then dismisses.
      binding.dialogOkButton.run {
        visible()
        onDebouncedClick {
          click?.invoke(it)
          dismiss()
        }
        populateText(this, res, text)
      }
    }

    fun negativeButton(
        @StringRes res: Int? = null,
        text: CharSequence? = null,
        click: ((View) -> Unit)? = null
    ) {
      binding.dialogCancelButton.run {
        visible()
        onDebouncedClick {
          click?.invoke(it)
          dismiss()
        }
        populateText(binding.dialogCancelButton, res, text)
      }
    }

    @Throws(IllegalArgumentException::class)
    private fun assertOneSet(
        name: String,
        text: Any?,
        @StringRes res: Int?
    ) {
      // A res of 0 counts as unset. Either a non-zero res or a non-null text must be supplied.
      require(!((res == null || res == 0) && text == null)) {
        "$name: You must specify a resource ID or literal value"
      }
    }

    private fun populateText(view: TextView, @StringRes res: Int?, text: CharSequence?) {
      view.visible()
      if (res != null && res != 0) {
        view.setText(res)
      } else {
        view.text = text
      }
    }
  }

  // Instance of the builder that gathers use-cases and handles Dialog logic
  // To be configured in the action lambda parameter of DialogFragmentRetainInstance.show()
  private val dialog = IS24Dialog()

  /**
   * The IS24Dialog methods read this binding, so they only work once the view exists. This is why
   * the lambda runs in onViewCreated.
   */
  private val binding by viewBinding(ControlsRetainInstanceDialogBinding::bind)

  final override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.controls_retain_instance_dialog, container, false)

  final override fun onDestroyView() {
    getDialog()?.run {
      if (retainInstance) {
        // Keeps the retained dialog from being dismissed when its view is destroyed
        setDismissMessage(null)
      }
    }
    super.onDestroyView()
  }

  // Expected Unit-returning lambda that sets up dialog - called after views are created in DialogFragment
  private var executeAfterViewCreated: (IS24Dialog.() -> Unit)? = null

  // Entry point containing the lambda that configures the Dialog itself at the end - Unit returning function with
  // a lambda param.
  fun show(
      fragmentManager: FragmentManager,
      executeAfterViewCreated: (IS24Dialog.() -> Unit)? = null
  ) {
    // The fragment transaction runs later. The fields set below are therefore in place before
    // onViewCreated.
    show(fragmentManager, "Is24Dialog")
    // Keeps this instance, and the lambda with it, across configuration changes.
    retainInstance = true
    this.executeAfterViewCreated = executeAfterViewCreated
  }

  // Runs the configuration lambda once the dialog views exist
  final override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // When the instance is retained, this runs again for each recreated view and fills it anew.
    executeAfterViewCreated?.invoke(dialog)
  }
}
