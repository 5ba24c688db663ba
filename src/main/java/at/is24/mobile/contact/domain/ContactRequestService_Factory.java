/*
 * Dagger factory that builds one of two objects depending on classId: with 0, get() creates a
 * ContactRequestService from eleven providers; with any other value, it creates an
 * ExposeCallerImpl from the same eleven slots holding different dependencies. The constructor only
 * stores the providers and the id, so a slot holding the wrong type shows up as a
 * ClassCastException when get() runs, not when the factory is built. Each get() call asks every
 * slot's provider once and returns a new instance; the factory keeps no result.
 */
package at.is24.mobile.contact.domain;

import android.content.Context;

import at.is24.mobile.common.api.PsaSearchApi;
import at.is24.mobile.common.resources.StringResourceLoader;
import at.is24.mobile.common.services.ExposeService;
import at.is24.mobile.common.services.PreferencesService;
import at.is24.mobile.contact.ExposeCallerImpl;
import at.is24.mobile.contact.api.ContactApiClient;
import at.is24.mobile.contact.reporting.ContactReporter;
import at.is24.mobile.contact.repository.ContactDataDAO;
import at.is24.mobile.contact.repository.ContactedExposeRepository;
import at.is24.mobile.contact.uniqueemails.TrackUniqueRequestEmailsService;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.finance.MortgageFinancingService;
import at.is24.mobile.profile.base.ProfileRepository;
import at.is24.mobile.ui.dialog.RateMeDialogPresenter;
import at.is24.mobile.util.IntentHelper;
import at.is24.mobile.util.TimeOfDayGreeter;

import com.valmelix.chameleon.Chameleon;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactRequestService_Factory implements Factory {
    /**
     * Set once at construction and read by get(): 0 means ContactRequestService, anything else
     * ExposeCallerImpl.
     */
    public final int classId;
    /**
     * The eleven raw Provider fields are named for the classId 0 use only; for other ids they hold
     * different dependencies, so a field's name does not tell what its slot holds.
     */
    public final Provider contactApiProvider;
    public final Provider psaSearchApiProvider;
    public final Provider contactDataDAOProvider;
    public final Provider contactReporterProvider;
    public final Provider exposeServiceProvider;
    public final Provider trackUniqueRequestEmailsServiceProvider;
    public final Provider mortgageFinancingServiceProvider;
    public final Provider rateMeDialogPresenterProvider;
    public final Provider contactedExposeRepositoryProvider;
    public final Provider stringResourceLoaderProvider;
    public final Provider chameleonProvider;

    /**
     * The fourth parameter is declared as dagger.internal.Factory, a subtype of Provider, so
     * whatever that slot holds for either id, including the IntentHelper source for
     * ExposeCallerImpl, must be a Factory; classId is the last parameter.
     */
    public ContactRequestService_Factory(Provider contactApiProvider, Provider psaSearchApiProvider, Provider contactDataDAOProvider, Factory contactReporterProvider, Provider exposeServiceProvider, Provider trackUniqueRequestEmailsServiceProvider, Provider mortgageFinancingServiceProvider, Provider rateMeDialogPresenterProvider, Provider contactedExposeRepositoryProvider, Provider stringResourceLoaderProvider, Provider chameleonProvider, int classId) {
        this.classId = classId;
        this.contactApiProvider = contactApiProvider;
        this.psaSearchApiProvider = psaSearchApiProvider;
        this.contactDataDAOProvider = contactDataDAOProvider;
        this.contactReporterProvider = contactReporterProvider;
        this.exposeServiceProvider = exposeServiceProvider;
        this.trackUniqueRequestEmailsServiceProvider = trackUniqueRequestEmailsServiceProvider;
        this.mortgageFinancingServiceProvider = mortgageFinancingServiceProvider;
        this.rateMeDialogPresenterProvider = rateMeDialogPresenterProvider;
        this.contactedExposeRepositoryProvider = contactedExposeRepositoryProvider;
        this.stringResourceLoaderProvider = stringResourceLoaderProvider;
        this.chameleonProvider = chameleonProvider;
    }

    @Override
    public final Object get() {
        // Only exactly 0 picks the first branch; every other int, negatives included, falls to
        // default.
        switch (this.classId) {
            case 0: {
                // Providers are read in field order and each result is cast to the type
                // ContactRequestService needs; the arguments are then passed in that same order.
                ContactApiClient contactApiClient = (ContactApiClient) this.contactApiProvider.get();
                PsaSearchApi psaSearchApi = (PsaSearchApi) this.psaSearchApiProvider.get();
                ContactDataDAO contactDataDAO = (ContactDataDAO) this.contactDataDAOProvider.get();
                ContactReporter contactReporter = (ContactReporter) this.contactReporterProvider.get();
                ExposeService exposeService = (ExposeService) this.exposeServiceProvider.get();
                TrackUniqueRequestEmailsService trackUniqueRequestEmailsService = (TrackUniqueRequestEmailsService) this.trackUniqueRequestEmailsServiceProvider.get();
                MortgageFinancingService mortgageFinancingService = (MortgageFinancingService) this.mortgageFinancingServiceProvider.get();
                RateMeDialogPresenter rateMeDialogPresenter = (RateMeDialogPresenter) this.rateMeDialogPresenterProvider.get();
                ContactedExposeRepository contactedExposeRepository = (ContactedExposeRepository) this.contactedExposeRepositoryProvider.get();
                StringResourceLoader stringResourceLoader = (StringResourceLoader) this.stringResourceLoaderProvider.get();
                Chameleon chameleon = (Chameleon) this.chameleonProvider.get();
                return new ContactRequestService(contactApiClient, psaSearchApi, contactDataDAO, contactReporter, exposeService, trackUniqueRequestEmailsService, mortgageFinancingService, rateMeDialogPresenter, contactedExposeRepository, stringResourceLoader, chameleon);
            }
            default: {
                // This factory is shared: for any other id the provider slots hold the ExposeCallerImpl dependencies.
                Context context = (Context) this.contactApiProvider.get();
                ContactReporter contactReporter = (ContactReporter) this.psaSearchApiProvider.get();
                ContactedExposeRepository contactedExposeRepository = (ContactedExposeRepository) this.contactDataDAOProvider.get();
                IntentHelper intentHelper = (IntentHelper) this.contactReporterProvider.get();
                TimeOfDayGreeter timeOfDayGreeter = (TimeOfDayGreeter) this.exposeServiceProvider.get();
                RateMeDialogPresenter rateMeDialogPresenter = (RateMeDialogPresenter) this.trackUniqueRequestEmailsServiceProvider.get();
                // Chameleon comes from the mortgageFinancingServiceProvider slot, not from
                // chameleonProvider, which supplies PreferencesService in this branch.
                Chameleon chameleon = (Chameleon) this.mortgageFinancingServiceProvider.get();
                ContactRequestService contactRequestService = (ContactRequestService) this.rateMeDialogPresenterProvider.get();
                ProfileRepository profileRepository = (ProfileRepository) this.contactedExposeRepositoryProvider.get();
                BackgroundDispatcherProvider backgroundDispatcherProvider = (BackgroundDispatcherProvider) this.stringResourceLoaderProvider.get();
                PreferencesService preferencesService = (PreferencesService) this.chameleonProvider.get();
                // ExposeCallerImpl takes its arguments in a different order from the slot reads:
                // preferencesService, read last, goes second, and chameleon, read seventh, goes
                // last.
                return new ExposeCallerImpl(context, preferencesService, contactRequestService, contactReporter, contactedExposeRepository, backgroundDispatcherProvider, profileRepository, rateMeDialogPresenter, intentHelper, timeOfDayGreeter, chameleon);
            }
        }
    }

}
