/*
 * Holds the Reporting dependency for shortlist reporting. When the class is initialized it also
 * constructs one ReportingEvent for a shortlist result picture swipe, and keeps it in no field.
 */
package at.is24.mobile.shortlist.reporting;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.common.reporting.ReportingEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ShortlistReporter {

    public final Reporting reporting;

    static {
        new ReportingEvent("result", "shortlist", "swipe", "picture", new java.util.LinkedHashMap<>(), null,
                java.util.Collections.emptyList(), false, null, null, null, null, null, null, null);
    }

    /**
     * Throws when reporting is null, so the public field is never null after construction.
     */
    public ShortlistReporter(final Reporting reporting) {
        Intrinsics.checkNotNullParameter(reporting, "reporting");
        this.reporting = reporting;
    }

}
