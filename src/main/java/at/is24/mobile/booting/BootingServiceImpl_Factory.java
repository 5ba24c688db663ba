/*
 * Builds one of two services on demand for Dagger, chosen by a classId fixed at construction: 0
 * creates a BootingServiceImpl, any other value a ContactRequestService. Both modes share the same
 * twelve Provider fields, so each field feeds a different dependency depending on the mode, and
 * its name matches its contents only for the booting service. Each get() call reads every provider
 * once, casts the results to the target constructor's parameter types, and returns a fresh
 * instance. The constructor used decides the mode, and its parameter order is the target
 * constructor's argument order.
 */
package at.is24.mobile.booting;

import android.content.Context;

import at.is24.mobile.android.RequesterModule_ProvideSearchPageSizeFactory;
import at.is24.mobile.android.data.persistence.LocalContactDataDAO;
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl;
import at.is24.mobile.android.services.reporting.FirebaseClientImpl;
import at.is24.mobile.android.util.AppVersionChecker;
import at.is24.mobile.common.InstallReferrerHelper;
import at.is24.mobile.common.api.PsaSearchApi;
import at.is24.mobile.common.resources.StringResourceLoader;
import at.is24.mobile.common.services.ExposeService;
import at.is24.mobile.contact.api.ContactApiClient;
import at.is24.mobile.contact.domain.ContactRequestService;
import at.is24.mobile.contact.reporting.ContactReporter;
import at.is24.mobile.contact.repository.ContactedExposeRepository;
import at.is24.mobile.contact.uniqueemails.TrackUniqueRequestEmailsService;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.dialogs.RateMeDialogPresenter;
import at.is24.mobile.finance.MortgageFinancingService;
import at.is24.mobile.language.UserLanguage;
import at.is24.mobile.notification.reengage.UserReEngagementUseCase;
import at.is24.mobile.notification.welcome.WelcomeNotificationUseCase;
import at.is24.mobile.profile.base.ProfileRepositoryImpl;
import at.is24.mobile.reporting.consent.UsercentricConsentController;
import at.is24.mobile.util.cache.CacheHelper;

import com.valmelix.chameleon.Chameleon;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BootingServiceImpl_Factory implements Factory {
    /**
     * Set by the chosen constructor to 0 or 1; get() treats 0 as the booting service and any other
     * value as the contact request service.
     */
    public final int classId;
    /**
     * Its value's type differs per classId: a Context for the booting service, a ContactReporter
     * for the contact request service.
     */
    public final Provider applicationContextProvider;
    /**
     * With classId 1 it supplies the ContactApiClient.
     */
    public final Provider versionCheckerProvider;
    /**
     * With classId 1 it supplies the PsaSearchApi.
     */
    public final Provider cacheHelperProvider;
    /**
     * With classId 1 it supplies the LocalContactDataDAO.
     */
    public final Provider sharedPrefsProvider;
    /**
     * With classId 1 it supplies the ExposeService.
     */
    public final Provider firebaseClientProvider;
    /**
     * With classId 1 it supplies the StringResourceLoader.
     */
    public final Provider firebaseRemoteConfigProvider;
    /**
     * With classId 1 it supplies the Chameleon instance.
     */
    public final Provider userReEngagementUseCaseProvider;
    /**
     * With classId 1 it supplies the ProfileRepositoryImpl.
     */
    public final Provider welcomeNotificationUseCaseProvider;
    /**
     * With classId 1 it supplies the TrackUniqueRequestEmailsService.
     */
    public final Provider consentControllerProvider;
    /**
     * With classId 1 it supplies the MortgageFinancingService.
     */
    public final Provider installReferrerHelperProvider;
    /**
     * With classId 1 it supplies the RateMeDialogPresenter.
     */
    public final Provider userLanguageProvider;
    /**
     * With classId 1 it supplies the ContactedExposeRepository.
     */
    public final Provider backgroundDispatcherProvider;

    /**
     * Constructor for the booting service (classId 0). Its first parameter, the application
     * context factory, tells it from the contact request constructor.
     */
    public BootingServiceImpl_Factory(RequesterModule_ProvideSearchPageSizeFactory applicationContextProvider, Provider versionCheckerProvider, Provider cacheHelperProvider, Provider sharedPrefsProvider, Provider firebaseClientProvider, Provider firebaseRemoteConfigProvider, Provider userReEngagementUseCaseProvider, Provider welcomeNotificationUseCaseProvider, Provider consentControllerProvider, Provider installReferrerHelperProvider, Provider userLanguageProvider, Provider backgroundDispatcherProvider) {
        // Each parameter is stored under the field that get() reads for the BootingServiceImpl
        // argument at the same position.
        this.classId = 0;
        this.applicationContextProvider = applicationContextProvider;
        this.versionCheckerProvider = versionCheckerProvider;
        this.cacheHelperProvider = cacheHelperProvider;
        this.sharedPrefsProvider = sharedPrefsProvider;
        this.firebaseClientProvider = firebaseClientProvider;
        this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
        this.userReEngagementUseCaseProvider = userReEngagementUseCaseProvider;
        this.welcomeNotificationUseCaseProvider = welcomeNotificationUseCaseProvider;
        this.consentControllerProvider = consentControllerProvider;
        this.installReferrerHelperProvider = installReferrerHelperProvider;
        this.userLanguageProvider = userLanguageProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    }

    /**
     * Constructor for the contact request service (classId 1). Its parameters follow
     * ContactRequestService's argument order one to one, so the stored field names keep their
     * booting meaning and don't describe what they hold here; for example, the fourth parameter
     * lands in applicationContextProvider and becomes the ContactReporter.
     */
    public BootingServiceImpl_Factory(Provider versionCheckerProvider, Provider cacheHelperProvider, Provider sharedPrefsProvider, Provider applicationContextProvider, Provider firebaseClientProvider, Provider consentControllerProvider, Provider installReferrerHelperProvider, Provider userLanguageProvider, Provider backgroundDispatcherProvider, Provider firebaseRemoteConfigProvider, Provider userReEngagementUseCaseProvider, Provider welcomeNotificationUseCaseProvider) {
        this.classId = 1;
        this.versionCheckerProvider = versionCheckerProvider;
        this.cacheHelperProvider = cacheHelperProvider;
        this.sharedPrefsProvider = sharedPrefsProvider;
        this.applicationContextProvider = applicationContextProvider;
        this.firebaseClientProvider = firebaseClientProvider;
        this.consentControllerProvider = consentControllerProvider;
        this.installReferrerHelperProvider = installReferrerHelperProvider;
        this.userLanguageProvider = userLanguageProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
        this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
        this.userReEngagementUseCaseProvider = userReEngagementUseCaseProvider;
        this.welcomeNotificationUseCaseProvider = welcomeNotificationUseCaseProvider;
    }

    /**
     * Creates a new instance on every call with no caching, and reads each provider once per call
     * in the target constructor's argument order. A provider that yields a different type throws
     * ClassCastException at its cast.
     */
    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                Context context = (Context) this.applicationContextProvider.get();
                AppVersionChecker appVersionChecker = (AppVersionChecker) this.versionCheckerProvider.get();
                CacheHelper cacheHelper = (CacheHelper) this.cacheHelperProvider.get();
                PreferencesServiceImpl preferencesServiceImpl = (PreferencesServiceImpl) this.sharedPrefsProvider.get();
                FirebaseClientImpl firebaseClientImpl = (FirebaseClientImpl) this.firebaseClientProvider.get();
                FirebaseRemoteConfigInitializer firebaseRemoteConfigInitializer = (FirebaseRemoteConfigInitializer) this.firebaseRemoteConfigProvider.get();
                UserReEngagementUseCase userReEngagementUseCase = (UserReEngagementUseCase) this.userReEngagementUseCaseProvider.get();
                WelcomeNotificationUseCase welcomeNotificationUseCase = (WelcomeNotificationUseCase) this.welcomeNotificationUseCaseProvider.get();
                UsercentricConsentController usercentricConsentController = (UsercentricConsentController) this.consentControllerProvider.get();
                InstallReferrerHelper installReferrerHelper = (InstallReferrerHelper) this.installReferrerHelperProvider.get();
                UserLanguage userLanguage = (UserLanguage) this.userLanguageProvider.get();
                BackgroundDispatcherProvider backgroundDispatcherProvider = (BackgroundDispatcherProvider) this.backgroundDispatcherProvider.get();
                // Arguments go in the order the providers were read, which is also the first
                // constructor's parameter order.
                return new BootingServiceImpl(context, appVersionChecker, cacheHelper, preferencesServiceImpl, firebaseClientImpl, firebaseRemoteConfigInitializer, userReEngagementUseCase, welcomeNotificationUseCase, usercentricConsentController, installReferrerHelper, userLanguage, backgroundDispatcherProvider);
            // Taken for classId 1 and for any value other than 0, though the constructors set only
            // 0 or 1.
            default:
                ContactApiClient contactApiClient = (ContactApiClient) this.versionCheckerProvider.get();
                PsaSearchApi psaSearchApi = (PsaSearchApi) this.cacheHelperProvider.get();
                LocalContactDataDAO localContactDataDAO = (LocalContactDataDAO) this.sharedPrefsProvider.get();
                ContactReporter contactReporter = (ContactReporter) this.applicationContextProvider.get();
                ExposeService exposeService = (ExposeService) this.firebaseClientProvider.get();
                TrackUniqueRequestEmailsService trackUniqueRequestEmailsService = (TrackUniqueRequestEmailsService) this.consentControllerProvider.get();
                MortgageFinancingService mortgageFinancingService = (MortgageFinancingService) this.installReferrerHelperProvider.get();
                RateMeDialogPresenter rateMeDialogPresenter = (RateMeDialogPresenter) this.userLanguageProvider.get();
                ContactedExposeRepository contactedExposeRepository = (ContactedExposeRepository) this.backgroundDispatcherProvider.get();
                StringResourceLoader stringResourceLoader = (StringResourceLoader) this.firebaseRemoteConfigProvider.get();
                Chameleon chameleon = (Chameleon) this.userReEngagementUseCaseProvider.get();
                ProfileRepositoryImpl profileRepositoryImpl = (ProfileRepositoryImpl) this.welcomeNotificationUseCaseProvider.get();
                // Argument positions mirror the second constructor's parameters, so a call site
                // that swaps two of them would feed the wrong provider into each slot and fail at
                // the casts above.
                return new ContactRequestService(contactApiClient, psaSearchApi, localContactDataDAO, contactReporter, exposeService, trackUniqueRequestEmailsService, mortgageFinancingService, rateMeDialogPresenter, contactedExposeRepository, stringResourceLoader, chameleon, profileRepositoryImpl);
        }
    }
}
