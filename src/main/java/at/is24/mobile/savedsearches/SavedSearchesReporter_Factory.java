/*
 * Creates either a SavedSearchesReporter or an AffordabilityReporter from a shared Reporting
 * dependency, chosen by an integer fixed at construction. Reporting is fetched on each get, and
 * each call returns a new reporter.
 */
package at.is24.mobile.savedsearches;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.finance.affordability.AffordabilityReporter;

import at.is24.mobile.inject.DelegateFactory;
import dagger.internal.Factory;

public final class SavedSearchesReporter_Factory implements Factory {
    public final /* synthetic */ int $r8$classId;
    public final DelegateFactory reportingProvider;

    public /* synthetic */ SavedSearchesReporter_Factory(DelegateFactory delegateFactory, int i) {
        this.$r8$classId = i;
        this.reportingProvider = delegateFactory;
    }

    @Override
    public final Object get() {
        // 0 builds SavedSearchesReporter; any other value, such as 1, falls to default and builds
        // AffordabilityReporter.
        switch (this.$r8$classId) {
            case 0:
                return new SavedSearchesReporter((Reporting) this.reportingProvider.get());
            default:
                return new AffordabilityReporter((Reporting) this.reportingProvider.get());
        }
    }
}
