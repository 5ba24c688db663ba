/*
 * Defines a two-variant A/B experiment whose variant names are "false" and "true", and reports
 * whether the new suggestion display is active.
 */
package at.is24.mobile.locationsearch.config

import at.is24.mobile.config.abtesting.Experiment
import com.valmelix.chameleon.VariantType

object LocationSearchExperiment : Experiment {

    override val customDimension: String = "finance_entry_new"
    override val key: String = "android_loc_search_gac_suggestion"
    /**
     * Built from the enum entries in declaration order, so it holds "false" then "true".
     */
    override val variants: java.util.ArrayList<String> = Variant.entries.mapTo(ArrayList()) { it.variantName }

    enum class Variant(override val variantName: String) : VariantType {
        SHOW_OLD("false"), SHOW_NEW("true");

        fun shouldShowNew(): Boolean {
            return this == SHOW_NEW
        }
    }
}
