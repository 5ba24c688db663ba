/*
 * A Dagger-style factory whose classId chooses what get returns. When classId is 0, it builds a
 * new SimilarPropertiesReporter from the provided Reporting. For any other value, it returns the
 * provider's object cast to SimilarPropertiesActivity, after a null check.
 */
package at.is24.mobile.similar.reporting;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.similar.ui.SimilarPropertiesActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class SimilarPropertiesReporter_Factory implements Factory {
    public final int classId;
    public final Provider reportingProvider;

    public SimilarPropertiesReporter_Factory(Provider provider, int i) {
        this.classId = i;
        this.reportingProvider = provider;
    }

    @Override
    public final Object get() {
        Object obj;
        switch (this.classId) {
            case 0:
                // Each call to get creates a fresh reporter instance.
                Reporting reporting = (Reporting) this.reportingProvider.get();
                obj = new SimilarPropertiesReporter(reporting);
                break;
            default:
                obj = (SimilarPropertiesActivity) this.reportingProvider.get();
                // Throws if the provider yields null; a non-activity object fails at the cast
                // above.
                Intrinsics.checkNotNullParameter(obj, "activity");
                break;
        }
        return obj;
    }
}
