/*
 * Marks a config as a Firebase experiment, which FirebaseConfigProvider then handles.
 */
package at.is24.mobile.config.abtesting

import at.is24.mobile.locationsearch.config.LocationSearchEntryExperiment

import com.valmelix.chameleon.ConfigType

data class FirebaseExperimentType(val experiment: Experiment = LocationSearchEntryExperiment) : ConfigType
