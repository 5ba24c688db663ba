/*
 * Shows a dialog that lets the user pick one of up to three contact numbers from an expose passed
 * in the fragment arguments. Checking a radio button sends that number to the callback and closes
 * the dialog. Buttons for numbers the expose lacks are hidden. The callback is either assigned by
 * the caller before attachment or taken from the host context when it implements the interface.
 */
package at.is24.mobile.contact

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialogFragment

import at.is24.mobile.contact.databinding.ContactNumberSelectionDialogBinding
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria.CONTACT_CELL_PHONE
import at.is24.mobile.domain.expose.ExposeCriteria.CONTACT_PHONE
import at.is24.mobile.domain.expose.ExposeCriteria.CONTACT_PHONE_EXTENSION

class NumberSelectionDialogFragment : AppCompatDialogFragment() {
    interface NumberSelectionDialogCallback {
        fun onNumberSelected(phoneNumber: String)
    }

    /**
     * The fragment must be created with an expose stored under ARGS_EXPOSE, because the cast
     * throws when the argument is absent; the value is read on first use in onViewCreated.
     */
    val expose by lazy { arguments?.get(ARGS_EXPOSE) as BaseExpose }
    lateinit var binding: ContactNumberSelectionDialogBinding
    var listener: NumberSelectionDialogCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener assigned before attachment wins. Otherwise the host context is used if it
        // implements the callback; if not, the listener stays null and a selection only dismisses
        // the dialog.
        if (listener == null) {
            listener = context as? NumberSelectionDialogCallback
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContactNumberSelectionDialogBinding.inflate(LayoutInflater.from(context))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (expose.has(CONTACT_CELL_PHONE)) {
            // Only the change to checked reports a number. require is reached only after has has
            // confirmed the mobile number exists. The dialog is then dismissed, so each showing
            // reports at most one number.
            binding.contactRadioMobile.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    listener?.onNumberSelected(expose.require(CONTACT_CELL_PHONE))
                    dismiss()
                }
            }
        } else {
            binding.contactRadioMobile.visibility = View.GONE
        }

        if (expose.has(CONTACT_PHONE)) {
            binding.contactRadioLandline.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    listener?.onNumberSelected(expose.require(CONTACT_PHONE))
                    dismiss()
                }
            }
        } else {
            binding.contactRadioLandline.visibility = View.GONE
        }

        if (expose.has(CONTACT_PHONE_EXTENSION)) {
            binding.contactRadioExtension.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    listener?.onNumberSelected(expose.require(CONTACT_PHONE_EXTENSION))
                    dismiss()
                }
            }
        } else {
            binding.contactRadioExtension.visibility = View.GONE
        }
    }

    companion object {
        /**
         * TAG is the fully qualified class name, and it also prefixes the argument key so the key
         * cannot clash with other keys in the bundle.
         */
        val TAG = NumberSelectionDialogFragment::class.java.name
        val ARGS_EXPOSE = "$TAG.args.expose"
    }
}
