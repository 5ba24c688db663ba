package at.is24.mobile.locationsearch.config;

import at.is24.mobile.config.SimpleConfig;
import at.is24.mobile.config.abtesting.FirebaseExperimentType;

public abstract class LocationSearchConfigKt {
    public static final SimpleConfig LOCATION_SEARCH_GAC_SUGGESTION;

    static {
        LocationSearchExperiment experiment = LocationSearchExperiment.INSTANCE;
        FirebaseExperimentType type = new FirebaseExperimentType(experiment);
        LocationSearchExperiment$Variant variant = LocationSearchExperiment$Variant.SHOW_NEW;
        // Set once in the static initializer, so the key, type and SHOW_NEW variant cannot change
        // while the app runs.
        LOCATION_SEARCH_GAC_SUGGESTION = new SimpleConfig<>(
                "android_loc_search_gac_suggestion",
                "Should show new GAC/Suggestion Location Search (true) or not (false)",
                type,
                variant);
    }
}
