/*
 * Builds one of six reporter types, chosen by the classId given at construction: 0 FraudReporting,
 * 1 DeepLinkReporterImpl, 2 ExposeReporter, 3 FinanceReporter, 4 OnboardingReporter, and any other
 * value IterableReporter. Each get() resolves a Reporting from the shared delegate and passes it
 * to a newly constructed reporter.
 */
package at.is24.mobile.api.fraud;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.deeplink.DeepLinkReporterImpl;
import at.is24.mobile.expose.reporting.ExposeReporter;
import at.is24.mobile.finance.reporting.FinanceReporter;
import at.is24.mobile.onboarding.reporting.OnboardingReporter;
import at.is24.mobile.reporting.iterable.IterableReporter;

import at.is24.mobile.inject.DelegateFactory;
import dagger.internal.Factory;

public final class FraudReporting_Factory implements Factory
{

  public final int classId;
  public final DelegateFactory reportingProvider;

  public FraudReporting_Factory( DelegateFactory reportingProvider, int i )
  {
    this.classId = i;
    this.reportingProvider = reportingProvider;
  }

  @Override
  public final Object get()
  {
    switch( classId )
    {
      case 0:
        // The delegate's value must be a Reporting, or this cast throws ClassCastException when
        // get() runs.
        return new FraudReporting( (Reporting) reportingProvider.get() );
      case 1:
        return new DeepLinkReporterImpl( (Reporting) reportingProvider.get() );
      case 2:
        return new ExposeReporter( (Reporting) reportingProvider.get() );
      case 3:
        return new FinanceReporter( (Reporting) reportingProvider.get() );
      case 4:
        return new OnboardingReporter( (Reporting) reportingProvider.get() );
      // Every classId outside 0 to 4, negatives included, lands here.
      default:
        return new IterableReporter( (Reporting) reportingProvider.get() );
    }
  }
}
