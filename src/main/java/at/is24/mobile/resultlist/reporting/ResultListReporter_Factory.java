/*
 * Builds a ResultListReporter for dependency injection. On each get call it pulls a Reporting and
 * a ResultListAdTargetingConverter from the two stored providers.
 */
package at.is24.mobile.resultlist.reporting;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.domain.targeting.ResultListAdTargetingConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultListReporter_Factory implements Factory {
  public final Provider reportingProvider;
  public final Provider resultListAdTargetingConverterProvider;

  // Raw providers: the component hands in the shared, classId-selected factories.
  public ResultListReporter_Factory(Provider reportingProvider,
      Provider resultListAdTargetingConverterProvider) {
    this.reportingProvider = reportingProvider;
    this.resultListAdTargetingConverterProvider = resultListAdTargetingConverterProvider;
  }

  @Override
  public final Object get() {
    // Raw providers return Object, so each value is cast here, and a provider that yields the
    // wrong type fails with ClassCastException. Both providers are asked again on every call, and
    // nothing is cached.
    return new ResultListReporter((Reporting) reportingProvider.get(),
        (ResultListAdTargetingConverter) resultListAdTargetingConverterProvider.get());
  }
}
