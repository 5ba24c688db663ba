package at.is24.mobile.searchform.logic;

import at.is24.mobile.config.FirebaseConfig;
import at.is24.mobile.config.SimpleConfig;

/**
 * Abstract holder for one shared config constant; it has no logic of its own.
 */
public abstract class AffordabilityConfigKt {
    public static final SimpleConfig SHOW_AFFORDABILITY_TOOLTIP = new SimpleConfig("show_affordability_tooltip",
            "Show Affordability tooltip in Price selection", FirebaseConfig.TYPE, Boolean.TRUE);
}
