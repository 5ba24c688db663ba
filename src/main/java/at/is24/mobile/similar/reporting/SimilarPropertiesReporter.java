package at.is24.mobile.similar.reporting;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.common.reporting.ReportingEvent;

import kotlin.LazyKt__LazyKt;

public final class SimilarPropertiesReporter {

    public final Reporting reporting;

    static {
        new ReportingEvent("result", "similarlistings", "swipe", "picture", null, null, null, null, null, null, null,
                null, null, 16368);
    }

    /**
     * Fails fast on a null reporting, so the field is never null once the object exists.
     */
    public SimilarPropertiesReporter(final Reporting reporting) {
        LazyKt__LazyKt.checkNotNullParameter(reporting, "reporting");
        this.reporting = reporting;
    }

}
