/*
 * Makes the finance entry experiment available as a Config: its key comes from
 * ExposeFinanceEntryShowNewExperiment, its type wraps that experiment in a FirebaseExperimentType,
 * and SHOW_OLD is the default variant.
 */
package at.is24.mobile.expose.config

import at.is24.mobile.config.abtesting.FirebaseExperimentType

import com.valmelix.chameleon.Config
import com.valmelix.chameleon.ConfigType

data object ExposeFinanceEntryShowNewConfig : Config<ExposeFinanceEntryShowNewExperiment.Variant> {

    private val experiment = ExposeFinanceEntryShowNewExperiment

    override val key: String = experiment.key

    override val description: String = "Show Finance Entry inline in KeywordsSection"

    override val type: ConfigType = FirebaseExperimentType(experiment)

    override val default = ExposeFinanceEntryShowNewExperiment.Variant.SHOW_OLD
}
