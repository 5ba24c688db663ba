package at.is24.mobile.locationsearch.config;

import at.is24.mobile.config.SimpleConfig;
import at.is24.mobile.config.abtesting.FirebaseExperimentType;

public abstract class LocationSearchEntryConfigKt {
    public static final SimpleConfig LOCATION_SEARCH_ENTRY_ON_FILTER_SCREEN;

    static {
        LocationSearchEntryExperiment locationSearchEntryExperiment = LocationSearchEntryExperiment.INSTANCE;
        // Experiment-backed config keyed "location_search_entry_filter_screen". The last argument,
        // Variant.HIDE, is passed as its default value.
        LOCATION_SEARCH_ENTRY_ON_FILTER_SCREEN = new SimpleConfig("location_search_entry_filter_screen", "Show Location filter entry point on filter screen", new FirebaseExperimentType(), LocationSearchEntryExperiment.Variant.HIDE);
    }

    /**
     * Static accessor for the same single instance.
     */
    public static final SimpleConfig getLOCATION_SEARCH_ENTRY_ON_FILTER_SCREEN() {
        return LOCATION_SEARCH_ENTRY_ON_FILTER_SCREEN;
    }
}
