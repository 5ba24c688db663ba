/*
 * Config type that also names the Experiment it belongs to.
 */
package at.is24.mobile.config.abtesting

import com.valmelix.chameleon.ConfigType

interface ExperimentType : ConfigType {
    val experiment: Experiment
}
