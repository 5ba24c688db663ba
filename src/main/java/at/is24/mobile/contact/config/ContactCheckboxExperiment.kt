/*
 * Declares a two-variant A/B experiment for the contact-form checkboxes, plus a config entry bound
 * to it.
 */
package at.is24.mobile.contact.config

import at.is24.mobile.config.SimpleConfig
import at.is24.mobile.config.abtesting.Experiment
import at.is24.mobile.config.abtesting.FirebaseExperimentType

import com.valmelix.chameleon.VariantType

object ContactCheckboxExperiment : Experiment {
    enum class Variant(override val variantName: String) : VariantType {
        WITHOUT("false"),
        WITH("true");

        /**
         * Only WITH returns true; WITHOUT returns false.
         */
        fun shouldShowOnTop(): Boolean = this == WITH
    }

    override val key: String = "contact_form_checkboxes"
    /**
     * Variant names in declaration order, which gives "false" then "true".
     */
    override val variants = Variant.values().map { it.variantName }
    override val customDimension = key
}

/**
 * The config shares the experiment's key and defaults to WITHOUT.
 */
@JvmField val ContactCheckboxConfig = SimpleConfig("contact_form_checkboxes", "Show contact forms without (FALSE) checkboxes or with on top (TRUE)", FirebaseExperimentType(ContactCheckboxExperiment), ContactCheckboxExperiment.Variant.WITHOUT)
