/*
 * Builds the contact settings panel from two ContactSwitchView rows, homeowner and one-click
 * contact, and exposes them through ContactProfileSettingsViewContract. The setters change the
 * check state or visibility of a row. setInteractionListener wires each switch to the presenter,
 * so a toggle updates the presenter's remembered states and saves both flags through
 * ContactProfileSettingsService. Each toggle sends both flags, so the presenter's copy of the
 * other flag must be current.
 */
package at.is24.mobile.contact.profilesettings

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.LinearLayout

import at.is24.android.R
import at.is24.mobile.offer.databinding.OfferStepViewBinding

import com.adcolony.sdk.o

import retrofit2.layoutInflater
import retrofit2.setVisibleOrGone

class ContactProfileSettingsView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0),
    ContactProfileSettingsViewContract {
    /**
     * Holds the homeowner row in offerBulletCharView and the one-click row in offerTextView. Every
     * method below casts those fields back to ContactSwitchView.
     */
    private val binding: OfferStepViewBinding

    init {
        orientation = VERTICAL
        layoutInflater.inflate(R.layout.contact_profile_settings_view, this)
        // If either row is missing from the inflated layout, construction fails at once with a
        // NullPointerException naming the resource.
        val homeownerView = o.findChildViewById(R.id.contactHomeownerView, this) as ContactSwitchView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.contactHomeownerView)
            )
        val oneClickContactView = o.findChildViewById(R.id.contactOneClickContactView, this) as ContactSwitchView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.contactOneClickContactView)
            )
        binding = OfferStepViewBinding(this, homeownerView, oneClickContactView, 1)
    }

    /**
     * Once setInteractionListener has run, a state change made here also fires the switch
     * listener, so it triggers a save as well.
     */
    override fun setHomeownerChecked(checked: Boolean) {
        (binding.offerBulletCharView as ContactSwitchView).setChecked(checked)
    }

    override fun setHomeownerVisible(visible: Boolean) {
        (binding.offerBulletCharView as ContactSwitchView).setVisibleOrGone(visible)
    }

    /**
     * The listener must be a ContactProfileSettingsPresenter.ViewListener, because it is cast to
     * reach its presenter. Only the homeowner switch sets wasHomeownerInteracted.
     */
    override fun setInteractionListener(viewListener: ContactProfileSettingsViewContract.Listener) {
        with(binding) {
            (offerBulletCharView as ContactSwitchView).setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                (viewListener as ContactProfileSettingsPresenter.ViewListener).presenter.apply {
                    wasHomeownerInteracted = true
                    isHomeownerChecked = isChecked
                    contactProfileSettingsService.updateSettingsCheckedStates(
                        isHomeowner = isChecked,
                        isOneClickContactEnabled = isOneClickChecked,
                    )
                }
            }

            (offerTextView as ContactSwitchView).setOnCheckedChangeListener { _: CompoundButton, isOneClickContactChecked: Boolean ->
                (viewListener as ContactProfileSettingsPresenter.ViewListener).presenter.apply {
                    isOneClickChecked = isOneClickContactChecked
                    contactProfileSettingsService.updateSettingsCheckedStates(
                        isHomeowner = isHomeownerChecked,
                        isOneClickContactEnabled = isOneClickContactChecked,
                    )
                }
            }
        }
    }

    override fun setOneClickContactChecked(checked: Boolean) {
        (binding.offerTextView as ContactSwitchView).setChecked(checked)
    }

    override fun setOneClickContactVisible(visible: Boolean) {
        (binding.offerTextView as ContactSwitchView).setVisibleOrGone(visible)
    }

    fun setOneClickVisible(visible: Boolean) {
        (binding.offerTextView as ContactSwitchView).setVisibleOrGone(visible)
    }
}
