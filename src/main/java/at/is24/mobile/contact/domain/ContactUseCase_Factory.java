/*
 * Dagger factory that builds a ContactUseCase from twelve dependencies. Eleven of them arrive as
 * providers through the constructor. The ContactRequestConverter provider is not a parameter. It
 * is fixed to the shared ContactRequestConverter_Factory instance, so every converter comes from
 * that factory's no-argument construction. Each get() resolves all twelve providers and passes the
 * results in a fixed order to the ContactUseCase constructor, and nothing is cached between calls.
 */
package at.is24.mobile.contact.domain;

import android.content.res.Resources;

import at.is24.mobile.common.services.ExposeService;
import at.is24.mobile.contact.api.ContactApiClient;
import at.is24.mobile.contact.reporting.ContactReporter;
import at.is24.mobile.contact.repository.ContactDataDAO;
import at.is24.mobile.contact.repository.ContactedExposeRepository;
import at.is24.mobile.contact.uniqueemails.TrackUniqueRequestEmailsService;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.finance.MortgageFinancingService;
import at.is24.mobile.ui.dialog.RateMeDialogPresenter;

import com.valmelix.chameleon.Chameleon;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactUseCase_Factory implements Factory {
   public final Provider<ContactApiClient> contactApiProvider;
   public final Provider<ContactDataDAO> contactDataDAOProvider;
   public final Provider<ContactRequestConverter> contactRequestConverterProvider;
   public final Provider<ContactReporter> contactReporterProvider;
   public final Provider<ExposeService> exposeServiceProvider;
   public final Provider<TrackUniqueRequestEmailsService> trackUniqueRequestEmailsServiceProvider;
   public final Provider<MortgageFinancingService> mortgageFinancingServiceProvider;
   public final Provider<RateMeDialogPresenter> rateMeDialogPresenterProvider;
   public final Provider<ContactedExposeRepository> contactedExposeRepositoryProvider;
   public final Provider<Resources> resourcesProvider;
   public final Provider<Chameleon> chameleonProvider;
   /**
    * Despite its name, this field holds a Provider of BackgroundDispatcherProvider, so get()
    * yields the dispatcher-provider object, not a dispatcher itself.
    */
   public final Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider;

   /**
    * The parameter order differs from the field order because there is no converter parameter
    * between the DAO and the reporter. Callers must pass exactly eleven providers in this
    * sequence.
    */
   public ContactUseCase_Factory(Provider<ContactApiClient> contactApiProvider,
         Provider<ContactDataDAO> contactDataDAOProvider,
         Provider<ContactReporter> contactReporterProvider,
         Provider<ExposeService> exposeServiceProvider,
         Provider<TrackUniqueRequestEmailsService> trackUniqueRequestEmailsServiceProvider,
         Provider<MortgageFinancingService> mortgageFinancingServiceProvider,
         Provider<RateMeDialogPresenter> rateMeDialogPresenterProvider,
         Provider<ContactedExposeRepository> contactedExposeRepositoryProvider,
         Provider<Resources> resourcesProvider, Provider<Chameleon> chameleonProvider,
         Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider) {
      this.contactApiProvider = contactApiProvider;
      this.contactDataDAOProvider = contactDataDAOProvider;
      // Bound to the singleton factory instead of a constructor argument, so callers cannot
      // substitute the converter source. Each get() still receives a newly built
      // ContactRequestConverter from it.
      this.contactRequestConverterProvider = ContactRequestConverter_Factory.InstanceHolder.INSTANCE;
      this.contactReporterProvider = contactReporterProvider;
      this.exposeServiceProvider = exposeServiceProvider;
      this.trackUniqueRequestEmailsServiceProvider = trackUniqueRequestEmailsServiceProvider;
      this.mortgageFinancingServiceProvider = mortgageFinancingServiceProvider;
      this.rateMeDialogPresenterProvider = rateMeDialogPresenterProvider;
      this.contactedExposeRepositoryProvider = contactedExposeRepositoryProvider;
      this.resourcesProvider = resourcesProvider;
      this.chameleonProvider = chameleonProvider;
      this.backgroundDispatcherProvider = backgroundDispatcherProvider;
   }

   @Override
   public final Object get() {
      // The argument order must match ContactUseCase's constructor, with the converter third,
      // between the DAO and the reporter. Java evaluates the provider calls left to right, so any
      // side effects of resolving them happen in that order, once per get().
      return new ContactUseCase(contactApiProvider.get(), contactDataDAOProvider.get(), contactRequestConverterProvider.get(), contactReporterProvider.get(), exposeServiceProvider.get(), trackUniqueRequestEmailsServiceProvider.get(), mortgageFinancingServiceProvider.get(), rateMeDialogPresenterProvider.get(), contactedExposeRepositoryProvider.get(), resourcesProvider.get(), chameleonProvider.get(), backgroundDispatcherProvider.get());
   }
}
