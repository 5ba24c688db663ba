/*
 * Creates TrackUniqueRequestEmailsService instances for dependency injection from two stored
 * providers, one for UniqueRequestEmailsDaoImpl and one for Reporting. get reads both providers at
 * call time and builds a new service from their values, so nothing is cached between calls.
 */
package at.is24.mobile.contact.uniqueemails;

import at.is24.mobile.android.data.persistence.UniqueRequestEmailsDaoImpl;
import at.is24.mobile.common.reporting.Reporting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackUniqueRequestEmailsService_Factory implements Factory {
  public final Provider<UniqueRequestEmailsDaoImpl> daoProvider;

  public final Provider<Reporting> reportingProvider;

  public TrackUniqueRequestEmailsService_Factory(Provider<UniqueRequestEmailsDaoImpl> daoProvider,
      Provider<Reporting> reportingProvider) {
    this.daoProvider = daoProvider;
    this.reportingProvider = reportingProvider;
  }

  @Override
  public final Object get() {
    return new TrackUniqueRequestEmailsService(daoProvider.get(), reportingProvider.get());
  }
}
