@file:JvmName("LocationSearchConfigKt")

package at.is24.mobile.locationsearch.config

import at.is24.mobile.config.SimpleConfig
import at.is24.mobile.config.abtesting.FirebaseExperimentType

// Set once, so the key, type and SHOW_NEW variant cannot change while the app runs.
@JvmField val LOCATION_SEARCH_GAC_SUGGESTION = SimpleConfig(
        "android_loc_search_gac_suggestion",
        "Should show new GAC/Suggestion Location Search (true) or not (false)",
        FirebaseExperimentType(LocationSearchExperiment),
        LocationSearchExperiment.Variant.SHOW_NEW)
