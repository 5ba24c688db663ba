package at.is24.mobile.locationsearch.config

import at.is24.mobile.config.abtesting.Experiment

import com.valmelix.chameleon.VariantType

/**
 * Whether the location search entry is shown on the filter screen.
 */
object LocationSearchEntryExperiment : Experiment {
    override val customDimension = "location_search_entry_filter_screen"
    /**
     * Yields "true" and "false", in enum declaration order.
     */
    override val variants: List<String> = Variant.entries.map(Variant::variantName)

    enum class Variant(override val variantName: String) : VariantType {
        SHOW("true"),
        HIDE("false"),
    }
}
