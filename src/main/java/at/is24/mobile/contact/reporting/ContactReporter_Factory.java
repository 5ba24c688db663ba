package at.is24.mobile.contact.reporting;

import at.is24.mobile.android.services.reporting.FirebaseClientImpl;
import at.is24.mobile.common.reporting.Reporting;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a ContactReporter on each get() from the Reporting instance, the FirebaseClientImpl and
 * the user data hashing. Each of the three is resolved from its provider during that call.
 */
public final class ContactReporter_Factory implements Factory {
   public final Provider<Reporting> reportingProvider;
   public final Provider<FirebaseClientImpl> firebaseClientProvider;
   public final Provider<ContactFormUserDataHashing> userDataHashingProvider;

   public ContactReporter_Factory(Provider<Reporting> reportingProvider,
         Provider<FirebaseClientImpl> firebaseClientProvider,
         Provider<ContactFormUserDataHashing> userDataHashingProvider) {
      this.reportingProvider = reportingProvider;
      this.firebaseClientProvider = firebaseClientProvider;
      this.userDataHashingProvider = userDataHashingProvider;
   }

   @Override
   public final Object get() {
      return new ContactReporter(reportingProvider.get(), firebaseClientProvider.get(), userDataHashingProvider.get());
   }
}
