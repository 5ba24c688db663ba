/*
 * Declares the config entry for the homeowner switch in contact forms. It is backed by the
 * Firebase experiment with the same key and falls back to the off variant.
 */
package at.is24.mobile.contact.config

import at.is24.mobile.config.abtesting.FirebaseExperimentType
import at.is24.mobile.contact.config.ContactHomeownerSwitchExperiment.Variant

import com.valmelix.chameleon.Config
import com.valmelix.chameleon.ConfigType

object ContactHomeownerSwitchConfig : Config<Variant> {

    override val key = "android_contact_show_homeowner_switch"
    override val description = "Show Homeowner switch in contact forms"

    override val type = FirebaseExperimentType(ContactHomeownerSwitchExperiment)
    override val default = Variant.VARIANT_OFF
}
