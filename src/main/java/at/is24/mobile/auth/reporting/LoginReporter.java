/*
 * Keeps a non-null Reporting instance for sending login analytics, and the constructor rejects
 * null.
 */
package at.is24.mobile.auth.reporting;

import at.is24.mobile.common.reporting.Reporting;

import kotlin.jvm.internal.Intrinsics;

public final class LoginReporter {
    public final Reporting reporting;

    public LoginReporter(Reporting reporting) {
        Intrinsics.checkNotNullParameter(reporting, "reporting");
        this.reporting = reporting;
    }
}
