package at.is24.mobile.resultlist.reporting;

import at.is24.mobile.common.reporting.Reporting;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new ResultListReporter; reuse depends only on how this factory is scoped.
 */
public final class ResultListReporter_Factory implements Factory {
  public final Provider<Reporting> reportingProvider;

  public ResultListReporter_Factory(Provider<Reporting> reportingProvider) {
    this.reportingProvider = reportingProvider;
  }

  @Override
  public final Object get() {
    return new ResultListReporter(reportingProvider.get());
  }
}
