/*
 * Describes the contact bar mail button experiment: each Variant carries the name string used for
 * the experiment values, and the key and custom dimension use the same string.
 */
package at.is24.mobile.expose.config

import at.is24.mobile.config.abtesting.Experiment

import com.valmelix.chameleon.VariantType

data object ExposeContactCallButtonSizeExperiment : Experiment {

    enum class Variant(override val variantName: String) : VariantType {
        SAME_SIZE("normal"),
        LARGE_MAIL_BUTTON("large"),
    }

    /**
     * Follows the enum's declaration order, so this yields "normal" and then "large".
     */
    override val variants: List<String> = Variant.values().map { it.variantName }

    override val customDimension: String = "contact_bar_mail_button_size"

    override val key: String = "contact_bar_mail_button_size"
}
