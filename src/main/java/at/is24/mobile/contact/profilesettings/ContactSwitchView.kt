/*
 * Shows one labelled switch row, built from an inflated layout whose label and switch are looked
 * up and kept in a binding. The label text and starting state can come from XML attributes. After
 * that, callers set the state and listen for changes only through the inner switch.
 */
package at.is24.mobile.contact.profilesettings

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import at.is24.android.R
import at.is24.mobile.contact.R as ContactR
import at.is24.mobile.offer.databinding.OfferStepViewBinding

import com.adcolony.sdk.o
import com.google.android.material.switchmaterial.SwitchMaterial

import retrofit2.layoutInflater

class ContactSwitchView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    private val binding: OfferStepViewBinding

    init {
        layoutInflater.inflate(R.layout.contact_switch_view, this)
        val labelView = o.findChildViewById(R.id.contact_switch_label, this) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.contact_switch_label)
            )
        val switchView = o.findChildViewById(R.id.contact_switch_switch, this) as SwitchMaterial?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.contact_switch_switch)
            )
        // The label goes into offerBulletCharView and the switch into offerTextView. setChecked
        // and setOnCheckedChangeListener cast offerTextView back to SwitchMaterial.
        binding = OfferStepViewBinding(this, labelView, switchView, 2)
        // The container itself is not clickable, so toggling is left to the switch.
        isClickable = false

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, ContactR.styleable.ContactSwitchView, 0, 0)
            // index 1: label text, index 0: initial switch state
            a.getString(1)?.let { labelView.text = it }
            switchView.isChecked = a.getBoolean(0, false)
            // Recycling hands the typed array back for reuse, so it must not be read after this
            // call.
            a.recycle()
        }
    }

    fun setChecked(isChecked: Boolean) {
        (binding.offerTextView as SwitchMaterial).isChecked = isChecked
    }

    /**
     * Each call replaces the switch's previous listener. Programmatic setChecked calls reach the
     * listener too, whenever the state actually changes.
     */
    fun setOnCheckedChangeListener(viewListener: CompoundButton.OnCheckedChangeListener) {
        (binding.offerTextView as SwitchMaterial).setOnCheckedChangeListener { buttonView, isChecked ->
            viewListener.onCheckedChanged(buttonView, isChecked)
        }
    }
}
