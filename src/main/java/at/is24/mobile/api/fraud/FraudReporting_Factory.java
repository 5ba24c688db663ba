package at.is24.mobile.api.fraud;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.deeplink.DeepLinkReporterImpl;
import at.is24.mobile.expose.reporting.ExposeReporter;
import at.is24.mobile.finance.reporting.FinanceReporter;
import at.is24.mobile.onboarding.reporting.OnboardingReporter;
import at.is24.mobile.reporting.iterable.IterableReporter;

import at.is24.mobile.inject.DelegateFactory;
import dagger.internal.Factory;

/**
 * One factory class serves six bindings. classId chooses what get builds, and every branch draws
 * from the same reporting provider.
 */
public final class FraudReporting_Factory implements Factory
{

  public final int classId;
  public final DelegateFactory reportingProvider;

  /**
   * classId values 0 to 4 select a specific reporter. Any other value, negative ones included,
   * builds an IterableReporter.
   */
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
        // A new reporter object is created on every get call.
        Reporting reporting = (Reporting) this.reportingProvider.get();
        return new FraudReporting( reporting );
      case 1:
        Reporting reporting2 = (Reporting) reportingProvider.get();
        return new DeepLinkReporterImpl( reporting2 );
      case 2:
        Reporting reporting3 = (Reporting) reportingProvider.get();
        return new ExposeReporter( reporting3 );
      case 3:
        Reporting reporting4 = (Reporting) reportingProvider.get();
        return new FinanceReporter( reporting4 );
      case 4:
        Reporting reporting5 = (Reporting) reportingProvider.get();
        return new OnboardingReporter( reporting5 );
      default:
        Reporting reporting6 = (Reporting) reportingProvider.get();
        return new IterableReporter( reporting6 );
    }
  }
}
