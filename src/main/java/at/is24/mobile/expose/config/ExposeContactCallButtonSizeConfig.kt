/*
 * Makes the contact bar button-size experiment available as a Config: its key comes from
 * ExposeContactCallButtonSizeExperiment, its type wraps that experiment in a
 * FirebaseExperimentType, and SAME_SIZE is the default variant.
 */
package at.is24.mobile.expose.config

import at.is24.mobile.config.abtesting.FirebaseExperimentType

import com.valmelix.chameleon.Config
import com.valmelix.chameleon.ConfigType

data object ExposeContactCallButtonSizeConfig : Config<ExposeContactCallButtonSizeExperiment.Variant> {

    private val experiment = ExposeContactCallButtonSizeExperiment

    override val key: String = experiment.key

    override val description: String = "Button size in Expose contact bottom bar"

    override val type: ConfigType = FirebaseExperimentType(experiment)

    override val default = ExposeContactCallButtonSizeExperiment.Variant.SAME_SIZE
}
