/*
 * An experiment config for whether the filter screen offers a location search entry.
 */
@file:JvmName("LocationSearchEntryConfigKt")

package at.is24.mobile.locationsearch.config

import at.is24.mobile.config.SimpleConfig
import at.is24.mobile.config.abtesting.FirebaseExperimentType

/**
 * Its default variant is HIDE.
 */
val LOCATION_SEARCH_ENTRY_ON_FILTER_SCREEN = SimpleConfig("location_search_entry_filter_screen", "Show Location filter entry point on filter screen", FirebaseExperimentType(), LocationSearchEntryExperiment.Variant.HIDE)
