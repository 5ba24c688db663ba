/*
 * Shows a dialog where the user picks a fraud report reason from a radio list and sends it through
 * FraudService. RadioAdapter holds the selected position and, on each selection, reaches back into
 * the fragment's binding: it reveals the custom message and email fields for the last option,
 * resizes the list, hides the keyboard and enables OK. OK validates those fields only when the
 * last option is chosen, sends the report, then dismisses. The selection is saved under
 * "selected_option" and restored once the adapter exists in onViewCreated. The expose id must be
 * set on the arguments before the dialog is shown.
 */
package at.is24.mobile.expose.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.isVisible

import at.is24.android.R
import at.is24.mobile.api.fraud.FraudService
import at.is24.mobile.common.extensions.bundleExtra
import at.is24.mobile.common.extensions.viewBinding
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.expose.databinding.ExposeFraudDialogFragmentBinding
import at.is24.mobile.nav.onDebouncedClick

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class FraudDialogFragment : AppCompatDialogFragment(), AdapterView.OnItemClickListener {

    val binding by viewBinding(ExposeFraudDialogFragmentBinding::bind)

    @Inject
    lateinit var fraudService: FraudService

    lateinit var adapter: RadioAdapter
    lateinit var fraudOptions: List<String>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so fraudService is set before any later lifecycle
        // step uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.expose_fraud_dialog_fragment, container, false)
    }

    override fun onDestroyView() {
        // With a retained instance, the dismiss message is cleared so that destroying the view
        // does not send it.
        if (dialog != null && retainInstance) {
            dialog!!.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fraudOptions = resources.getStringArray(R.array.expose_fraud_dialog_options).asList()
        adapter = RadioAdapter(this, requireContext(), fraudOptions)
        binding.listView.adapter = adapter
        binding.listView.onItemClickListener = this

        binding.dialogFraudCustomEmail.hint = getString(R.string.expose_fraud_dialog_email_hint)
        binding.dialogFraudCustomEmail.setMandatory(true)
        binding.dialogFraudCustomEmail.enableClearErrorWhenChanged()
        // OK stays disabled until setSelectedIndex runs, so a send always has a valid selected
        // position.
        binding.dialogOkButton.isEnabled = false

        binding.dialogOkButton.onDebouncedClick {
            val exposeId = requireArguments().exposeId
            val valid =
                if (adapter.selectedPosition == fraudOptions.size - 1) {
                    val validatedMessage = binding.dialogFraudCustomText.validateAndSetError()
                    val validatedEmail = binding.dialogFraudCustomEmail.validateAndSetError()
                    // The non-short-circuit `and` runs both validators, so both fields show their
                    // errors at once.
                    validatedMessage and validatedEmail
                } else {
                    true
                }

            if (valid) {
                // Both text fields are read even for a predefined option, where they are usually
                // empty.
                fraudService.sendFraudMessage(
                    exposeId.value,
                    fraudOptions[adapter.selectedPosition],
                    binding.dialogFraudCustomEmail.editText.text.toString(),
                    binding.dialogFraudCustomText.editText.text.toString()
                )
                dismiss()
            }
        }

        binding.dialogCancelButton.onDebouncedClick {
            dismiss()
        }

        // A saved -1 means nothing was selected, so the restore is skipped and OK stays disabled.
        if (savedInstanceState != null && savedInstanceState.getInt("selected_option", -1) >= 0) {
            adapter.setSelectedIndex(savedInstanceState.getInt("selected_option", 0))
        }
    }

    /**
     * Calls the same setSelectedIndex as the per-row click listener, so both routes update the
     * dialog the same way.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        adapter.setSelectedIndex(position)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selected_option", adapter.selectedPosition)
    }

    companion object {

        /**
         * A Bundle extension property for the ExposeId under the key "exposeId". The OK handler
         * reads it from requireArguments.
         */
        var Bundle.exposeId by bundleExtra<ExposeId>("exposeId")
    }

    class RadioAdapter(
        private val fragment: FraudDialogFragment,
        context: Context,
        fraudOptions: List<String>
    ) : ArrayAdapter<String>(context, R.layout.expose_fraud_dialog_radio, R.id.radiobutton, fraudOptions) {

        private val vi = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        /**
         * -1 means no selection. No row is checked until setSelectedIndex is called.
         */
        var selectedPosition = -1

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var rowView = convertView
            val holder: ViewHolder?
            if (rowView == null) {
                rowView = vi.inflate(R.layout.expose_fraud_dialog_radio, parent, false)
                holder = ViewHolder(rowView)
                rowView.tag = holder
            } else {
                holder = rowView.tag as ViewHolder
            }
            val fraudOption = getItem(position)
            holder.radioButton.text = fraudOption
            // The radio button is not clickable, so row clicks go through setSelectedIndex and the
            // check state follows selectedPosition.
            holder.radioButton.isClickable = false
            holder.radioButton.isChecked = position == selectedPosition

            rowView.setOnClickListener { setSelectedIndex(position) }

            return rowView
        }

        fun setSelectedIndex(index: Int) {
            selectedPosition = index
            // count - 1 matches the fragment's fraudOptions.size - 1 check, because the adapter
            // holds the same list.
            val customEntrySelected = index == count - 1

            fragment.binding.dialogFraudCustomLayout.isVisible = customEntrySelected

            val layoutParams = fragment.binding.listView.layoutParams
            if (customEntrySelected) {
                // Shrinks the list to a fixed height so the custom fields have room. Other options
                // let it wrap its content.
                layoutParams.height = fragment.resources.getDimensionPixelSize(R.dimen.expose_fraud_dialog_list_height_compressed)
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            fragment.binding.listView.layoutParams = layoutParams

            fragment.binding.listView.isScrollbarFadingEnabled = !customEntrySelected
            if (customEntrySelected) {
                // After 500 ms the list is scrolled back to the top once its height has changed.
                fragment.binding.listView.postDelayed({ fragment.binding.listView.scrollTo(0, 0) }, 500)
            }
            val listView = fragment.binding.listView
            val inputMethodManager = listView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(listView.windowToken, 0)
            fragment.binding.dialogOkButton.isEnabled = true
            // Rebinds the visible rows so only the new selected position is checked.
            notifyDataSetChanged()
        }

        internal class ViewHolder(row: View) {
            val radioButton: RadioButton = row.findViewById(R.id.radiobutton)
        }
    }
}
