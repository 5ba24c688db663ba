/*
 * Defines an A/B experiment whose variant names come from its own enum, and a config that runs it
 * as a Firebase experiment with the old design as the default.
 */
package at.is24.mobile.expose.config

import at.is24.mobile.config.SimpleConfig
import at.is24.mobile.config.abtesting.Experiment
import at.is24.mobile.config.abtesting.FirebaseExperimentType
import com.valmelix.chameleon.VariantType

object ListingDesignExperiment : Experiment {
    override val key = "listing_design_2023q1"
    /**
     * Names are collected in enum declaration order, so the list is ["old", "new"].
     */
    override val variants = Variant.entries.mapTo(ArrayList(), Variant::variantName)
    override val customDimension = key

    enum class Variant(override val variantName: String) : VariantType {
        SHOW_OLD("old"),
        SHOW_NEW("new"),
        ;

        fun shouldShowNew() = this == SHOW_NEW
    }
}

@JvmField val ListingDesignConfig = SimpleConfig("listing_design_2023q1", "Show the new 2023q1 listing design (new) or the old one (old)", FirebaseExperimentType(ListingDesignExperiment), ListingDesignExperiment.Variant.SHOW_OLD)
