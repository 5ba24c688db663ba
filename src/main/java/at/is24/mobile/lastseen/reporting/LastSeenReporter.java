/*
 * Reporting wrapper for the last-seen screen that keeps the Reporting dependency it receives.
 */
package at.is24.mobile.lastseen.reporting;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.common.reporting.ReportingEvent;

import kotlin.jvm.internal.Intrinsics;

public final class LastSeenReporter {
    public final Reporting reporting;

    static {
        // Runs once when the class loads and constructs a ReportingEvent from these fixed strings
        // and empty defaults.
        new ReportingEvent("result", "lastseen", "swipe", "picture", new java.util.LinkedHashMap<>(), null,
                java.util.Collections.emptyList(), false, null, null, null, null, null, null, null);
    }

    public LastSeenReporter(Reporting reporting) {
        // Throws at construction when reporting is null.
        Intrinsics.checkNotNullParameter(reporting, "reporting");
        this.reporting = reporting;
    }
}
