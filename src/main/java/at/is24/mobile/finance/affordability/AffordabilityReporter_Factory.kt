/*
 * Builds a new AffordabilityReporter on each get call, taking its Reporting dependency from the
 * injected provider at that moment.
 */
package at.is24.mobile.finance.affordability

import at.is24.mobile.common.reporting.Reporting
import dagger.internal.Factory
import javax.inject.Provider

public class AffordabilityReporter_Factory(
  private val reportingProvider: Provider<Reporting>,
) : Factory<AffordabilityReporter> {
  public override fun `get`(): AffordabilityReporter =
      AffordabilityReporter(reportingProvider.`get`())
}
