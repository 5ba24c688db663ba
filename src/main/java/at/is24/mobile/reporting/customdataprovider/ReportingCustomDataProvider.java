package at.is24.mobile.reporting.customdataprovider;

import kotlin.coroutines.Continuation;

public interface ReportingCustomDataProvider {
    /**
     * Suspend function: it returns the data or a suspension marker, and resumes through the
     * continuation.
     */
    public Object getCustomData(Continuation $completion);
}
