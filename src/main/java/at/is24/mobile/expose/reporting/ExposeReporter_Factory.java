/*
 * Dagger factory that builds one of two reporter types, chosen by classId, each wrapping the
 * Reporting instance its provider supplies.
 */
package at.is24.mobile.expose.reporting;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.lastseen.reporting.LastSeenReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExposeReporter_Factory implements Factory {
  // 0 builds an ExposeReporter, any other value a LastSeenReporter
  public final int classId;

  public final Provider reportingProvider;

  @Override
  public Object get() {
    // Each call builds a new reporter and asks the provider again, so no instance is cached here.
    switch (classId) {
      case 0:
        return new ExposeReporter((Reporting) reportingProvider.get());

      default:
        return new LastSeenReporter((Reporting) reportingProvider.get());
    }
  }

  public ExposeReporter_Factory(Provider reportingProvider, int id) {
    classId = id;
    this.reportingProvider = reportingProvider;
  }
}
