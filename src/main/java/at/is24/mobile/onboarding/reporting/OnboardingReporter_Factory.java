/*
 * Builds an OnboardingReporter for dependency injection: each get() call asks the stored provider
 * for a Reporting instance and wraps it in a new reporter.
 */
package at.is24.mobile.onboarding.reporting;

import at.is24.mobile.common.reporting.Reporting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingReporter_Factory implements Factory {
  public final Provider<Reporting> reportingProvider;

  public OnboardingReporter_Factory(Provider<Reporting> reportingProvider) {
    this.reportingProvider = reportingProvider;
  }

  @Override
  public Object get() {
    return new OnboardingReporter(reportingProvider.get());
  }
}
