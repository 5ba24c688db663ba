package at.is24.mobile.auth.reporting;

import at.is24.mobile.common.reporting.Reporting;

import kotlin.LazyKt__LazyKt;

/**
 * Holds the Reporting sink used for login events. It is fixed at construction.
 */
public final class LoginReporter {
    public final Reporting reporting;

    public LoginReporter(Reporting reporting) {
        LazyKt__LazyKt.checkNotNullParameter(reporting, "reporting");
        this.reporting = reporting;
    }
}
