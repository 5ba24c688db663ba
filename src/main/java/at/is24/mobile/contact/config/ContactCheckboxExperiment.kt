package at.is24.mobile.contact.config

import at.is24.mobile.config.abtesting.Experiment

import com.valmelix.chameleon.VariantType

object ContactCheckboxExperiment : Experiment {
    enum class Variant(override val variantName: String) : VariantType {
        /**
         * The variant names are the strings "false" and "true". Only WITH puts the checkboxes on
         * top.
         */
        WITHOUT("false"),
        WITH("true");

        fun shouldShowOnTop(): Boolean = this == WITH
    }

    override val key: String = "contact_form_checkboxes"
    override val variants = Variant.values().map { it.variantName }
    /**
     * The custom dimension reuses the experiment key.
     */
    override val customDimension = key
}
