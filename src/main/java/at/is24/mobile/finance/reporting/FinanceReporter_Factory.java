/*
 * Produces a new FinanceReporter on each get() call. The Reporting dependency is fetched from its
 * provider at that moment, not when the factory is built.
 */
package at.is24.mobile.finance.reporting;

import at.is24.mobile.common.reporting.Reporting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinanceReporter_Factory implements Factory {
  public final Provider<Reporting> reportingProvider;

  public FinanceReporter_Factory(Provider<Reporting> reportingProvider) {
    this.reportingProvider = reportingProvider;
  }

  @Override
  public final Object get() {
    return new FinanceReporter(reportingProvider.get());
  }
}
