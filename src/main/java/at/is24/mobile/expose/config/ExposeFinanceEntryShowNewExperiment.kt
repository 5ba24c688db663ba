/*
 * Defines the finance entry experiment, whose two variants are named by the strings "false" and
 * "true". It also gives helpers that callers can branch on instead of comparing enum constants.
 */
package at.is24.mobile.expose.config

import at.is24.mobile.config.abtesting.Experiment

import com.valmelix.chameleon.VariantType

data object ExposeFinanceEntryShowNewExperiment : Experiment {

    enum class Variant(override val variantName: String) : VariantType {
        SHOW_OLD("false"),
        SHOW_NEW("true");

        fun shouldShowNew() = this == SHOW_NEW

        /**
         * Because there are only two variants, this is true exactly for SHOW_OLD.
         */
        fun shouldShowOld() = !shouldShowNew()
    }

    override val variants: List<String> = Variant.values().map { it.variantName }

    override val customDimension: String = "finance_entry_new"

    override val key: String = "android_finance_entry_new"
}
