/*
 * Defines the experiment behind the homeowner switch, with two variants named by the strings true
 * and false; variants lists those names in enum order.
 */
package at.is24.mobile.contact.config

import at.is24.mobile.config.abtesting.Experiment

import com.valmelix.chameleon.VariantType

object ContactHomeownerSwitchExperiment : Experiment {

    override val key = "android_contact_show_homeowner_switch"
    override val customDimension = "contact_show_homeowner_switch"
    override val variants = Variant.values().map { it.variantName }

    enum class Variant(override val variantName: String) : VariantType {
        VARIANT_ON("true"),
        VARIANT_OFF("false")
        ;

        /**
         * Only VARIANT_ON counts as active, so the config's default VARIANT_OFF yields false.
         */
        val isActive get() = this == VARIANT_ON
    }
}
