package at.is24.mobile.contact.reporting;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.reporting.FirebaseClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a ContactReporter on each get() from the Reporting instance and the FirebaseClient. Each
 * of the two is resolved from its provider during that call.
 */
public final class ContactReporter_Factory implements Factory {
   public final Provider<Reporting> reportingProvider;
   public final Provider<FirebaseClient> firebaseClientProvider;

   public ContactReporter_Factory(Provider<Reporting> reportingProvider,
         Provider<FirebaseClient> firebaseClientProvider) {
      this.reportingProvider = reportingProvider;
      this.firebaseClientProvider = firebaseClientProvider;
   }

   @Override
   public final Object get() {
      return new ContactReporter(reportingProvider.get(), firebaseClientProvider.get());
   }
}
