package at.is24.mobile.lastseen.reporting;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.common.reporting.ReportingEvent;

import kotlin.LazyKt__LazyKt;

/**
 * Keeps just one field, the Reporting passed to the constructor; nothing else is held per
 * instance.
 */
public final class LastSeenReporter {
    public final Reporting reporting;

    static {
        new ReportingEvent(
                "result",
                "lastseen",
                "swipe",
                "picture",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                16368);
    }

    public LastSeenReporter(Reporting reporting) {
        LazyKt__LazyKt.checkNotNullParameter(reporting, "reporting");
        this.reporting = reporting;
    }
}
