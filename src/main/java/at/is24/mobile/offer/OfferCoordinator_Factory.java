/*
 * One Dagger Factory class builds eleven unrelated types, and the int $r8$classId fixed at
 * construction picks which one. Five Provider slots hold that type's dependencies. get() switches
 * on the id, resolves the slots in positional order and casts each result to the parameter type
 * the chosen constructor expects. Ids 0 through 9 each select one type, and any other id falls to
 * AnalyticsEnricher. The static create methods fix both the id and what fills each slot.
 */
package at.is24.mobile.offer;

import androidx.room.Room;

import at.is24.mobile.abtesting.ActivatedExperimentsRepository;
import at.is24.mobile.android.data.persistence.LastSearchQueryDAO;
import at.is24.mobile.android.services.impl.SavedSearchesRepositoryImpl;
import at.is24.mobile.android.util.ApplicationVersionProvider;
import at.is24.mobile.auth.LoginUseCase;
import at.is24.mobile.auth.okta.OktaLoginUseCase;
import at.is24.mobile.auth.okta.OktaLoginUseCase_Factory;
import at.is24.mobile.common.CuckooClock;
import at.is24.mobile.common.CuckooClock_Factory;
import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.common.services.ExposeService;
import at.is24.mobile.common.services.PreferencesService;
import at.is24.mobile.common.services.PushRegistrationService;
import at.is24.mobile.common.services.SyncService;
import at.is24.mobile.contact.domain.ContactRequestService;
import at.is24.mobile.contact.reporting.ContactReporter;
import at.is24.mobile.contacted.ContactedComposeViewModel;
import at.is24.mobile.coroutines.AppScopeProvider;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.deeplink.BranchIoWrapper_Factory;
import at.is24.mobile.expose.navigation.ExposeCardNavigator;
import at.is24.mobile.expose.reporting.ExposeReporter;
import at.is24.mobile.expose.section.contact.ContactNavigation;
import at.is24.mobile.expose.section.statistics.StatisticsSectionViewModel;
import at.is24.mobile.finance.MortgageFinancingService;
import at.is24.mobile.finance.calculator.MortgageCalculatorViewModel;
import at.is24.mobile.finance.questionnaire.profile.FinanceProfileCache;
import at.is24.mobile.finance.reporting.FinanceReporter;
import at.is24.mobile.language.UserLanguage;
import at.is24.mobile.locationsearch.LocationSearchUseCase;
import at.is24.mobile.locationsearch.ui.InputPresenter;
import at.is24.mobile.locationsearch.ui.LocationChipsPresenter;
import at.is24.mobile.locationsearch.ui.LocationSearchPresenter;
import at.is24.mobile.locationsearch.ui.SuggestionsPresenter;
import at.is24.mobile.nav.Navigator;
import at.is24.mobile.nav.NavigatorImpl;
import at.is24.mobile.nav.NoNavControllerNavigator;
import at.is24.mobile.nav.bottomnavigation.BottomNavigation;
import at.is24.mobile.nav.bottomnavigation.BottomNavigationRouter;
import at.is24.mobile.nav.bottomnavigation.SectionIntentsImpl;
import at.is24.mobile.nav.bottomnavigation.prompt.SectionPromptInteractor;
import at.is24.mobile.networking.auth.UserDataHandlingAuthenticationDataListener;
import at.is24.mobile.persistence.ScoutDatabase;
import at.is24.mobile.profile.base.ProfileRepository;
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall;
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker;
import at.is24.mobile.profile.base.loginwall.reporting.LoginWallReporter;
import at.is24.mobile.profile.loginwall.LoginWallViewModel;
import at.is24.mobile.reporting.AnalyticsEnricher;
import at.is24.mobile.reporting.DeviceId;
import at.is24.mobile.reporting.TealiumDeviceId_Factory;
import at.is24.mobile.user.UserDataRepository;
import at.is24.mobile.util.IntentHelper;
import at.is24.mobile.util.IntentHelper_Factory;

import com.google.android.gms.ads.zzb;
import com.valmelix.chameleon.Chameleon;

import at.is24.mobile.inject.DelegateFactory;
import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class OfferCoordinator_Factory implements Factory {
    /**
     * Final and set only by the constructor, so one instance always builds the same type; for
     * example, id 5 yields a MortgageCalculatorViewModel on every get().
     */
    public final int $r8$classId;
    /**
     * The five field names fit only the id 0 case. For other ids the same slots carry unrelated
     * dependencies; for id 1, navigatorProvider supplies the ScoutDatabase.
     */
    public final Provider chameleonProvider;
    public final Provider intentHelperProvider;
    public final Provider loginUseCaseProvider;
    public final Provider navigatorProvider;
    public final Provider baseUrlProvider;

    /**
     * The parameter order is the slot order that get() relies on: provider goes to
     * navigatorProvider, provider2 to baseUrlProvider, provider3 to chameleonProvider, provider4
     * to intentHelperProvider and provider5 to loginUseCaseProvider.
     */
    public OfferCoordinator_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, int i) {
        this.$r8$classId = i;
        this.navigatorProvider = provider;
        this.baseUrlProvider = provider2;
        this.chameleonProvider = provider3;
        this.intentHelperProvider = provider4;
        this.loginUseCaseProvider = provider5;
    }

    /**
     * Id 5 builds a MortgageCalculatorViewModel. The branch factory fills the second slot and is
     * read as FinanceProfileCache, the Tealium factory fills the third and is read as
     * FinanceReporter, and provider2 fills the fourth and is read as Chameleon.
     */
    public static OfferCoordinator_Factory create$4(Provider provider, BranchIoWrapper_Factory branchIoWrapperFactory, TealiumDeviceId_Factory tealiumDeviceIdFactory, Provider provider2, Provider provider3) {
        return new OfferCoordinator_Factory(provider, branchIoWrapperFactory, tealiumDeviceIdFactory, provider2, provider3, 5);
    }

    /**
     * Id 7 builds a BottomNavigation, and delegateFactory fills the fifth slot, which case 7 reads
     * as Reporting.
     */
    public static OfferCoordinator_Factory create$6(Provider provider, BranchIoWrapper_Factory branchIoWrapperFactory, Provider provider2, DelegateFactory delegateFactory) {
        // This instance goes into the fourth slot, which case 7 resolves and casts to
        // SectionIntentsImpl.
        CuckooClock_Factory cuckooClockFactory = zzb.INSTANCE;
        return new OfferCoordinator_Factory(provider, branchIoWrapperFactory, provider2, cuckooClockFactory, delegateFactory, 7);
    }

    public static OfferCoordinator_Factory create$8(TealiumDeviceId_Factory tealiumDeviceIdFactory, Provider provider, IntentHelper_Factory intentHelperFactory, OktaLoginUseCase_Factory oktaLoginUseCaseFactory) {
        // The second slot is always Room.INSTANCE. Id 0 builds OfferCoordinator, so the legacy
        // navigator it receives comes from that instance.
        CuckooClock_Factory cuckooClockFactory = Room.INSTANCE;
        return new OfferCoordinator_Factory(tealiumDeviceIdFactory, cuckooClockFactory, provider, intentHelperFactory, oktaLoginUseCaseFactory, 0);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // The fields are copied to locals once per call. Every get() resolves its providers again
        // and constructs a new object, so any sharing of instances depends on the providers passed
        // in.
        Provider loginUseCaseProvider = this.loginUseCaseProvider;
        Provider baseUrlProvider = this.baseUrlProvider;
        Provider chameleonProvider = this.chameleonProvider;
        Provider intentHelperProvider = this.intentHelperProvider;
        Provider navigatorProvider = this.navigatorProvider;
        int i = this.$r8$classId;
        // The id is not range-checked; any value outside 0 to 9 takes the default branch.
        switch (i) {
            case 0:
                // The slots are read in order, first to fifth, matching the constructor
                // parameters; the second slot is the one the existing comment above create$8
                // refers to.
                return new OfferCoordinator((NavigatorImpl) navigatorProvider.get(), (NoNavControllerNavigator) baseUrlProvider.get(), (Chameleon) chameleonProvider.get(), (IntentHelper) intentHelperProvider.get(), (OktaLoginUseCase) loginUseCaseProvider.get());
            case 1:
                return new SavedSearchesRepositoryImpl((ScoutDatabase) navigatorProvider.get(), (LastSearchQueryDAO) baseUrlProvider.get(), (CuckooClock) chameleonProvider.get(), (PreferencesService) intentHelperProvider.get(), (BackgroundDispatcherProvider) loginUseCaseProvider.get());
            case 2:
                return new ContactedComposeViewModel((ExposeService) navigatorProvider.get(), (ExposeCardNavigator) baseUrlProvider.get(), (CanHostLoginWall) chameleonProvider.get(), (ContactRequestService) intentHelperProvider.get(), (BackgroundDispatcherProvider) loginUseCaseProvider.get());
            case 3:
                // All five results are services or collaborators; unlike most cases, no
                // BackgroundDispatcherProvider is passed.
                return new ContactNavigation((Navigator) navigatorProvider.get(), (Reporting) baseUrlProvider.get(), (ContactReporter) chameleonProvider.get(), (UserFeatureAllowanceChecker) intentHelperProvider.get(), (CanHostLoginWall) loginUseCaseProvider.get());
            case 4:
                return new StatisticsSectionViewModel((ExposeService) navigatorProvider.get(), (ProfileRepository) baseUrlProvider.get(), (CanHostLoginWall) chameleonProvider.get(), (ExposeReporter) intentHelperProvider.get(), (BackgroundDispatcherProvider) loginUseCaseProvider.get());
            case 5:
                // Here Chameleon comes from the fourth slot, whereas case 0 reads it from the
                // third.
                return new MortgageCalculatorViewModel((MortgageFinancingService) navigatorProvider.get(), (FinanceProfileCache) baseUrlProvider.get(), (FinanceReporter) chameleonProvider.get(), (Chameleon) intentHelperProvider.get(), (BackgroundDispatcherProvider) loginUseCaseProvider.get());
            case 6:
                // The presenter takes only the use case and the suggestions presenter, so the
                // second, fourth and fifth slots receive no get() call here.
                return new LocationSearchPresenter((LocationSearchUseCase) navigatorProvider.get(), (SuggestionsPresenter) chameleonProvider.get());
            case 7:
                return new BottomNavigation((BottomNavigationRouter) navigatorProvider.get(), (SectionPromptInteractor) baseUrlProvider.get(), (UserDataRepository) chameleonProvider.get(), (SectionIntentsImpl) intentHelperProvider.get(), (Reporting) loginUseCaseProvider.get());
            case 8:
                // The first and third providers are handed over unresolved.
                return new UserDataHandlingAuthenticationDataListener(navigatorProvider, (PushRegistrationService) baseUrlProvider.get(), chameleonProvider, (SyncService) intentHelperProvider.get(), (AppScopeProvider) loginUseCaseProvider.get());
            case 9:
                // The LoginUseCase comes from the second slot, not from the field named
                // loginUseCaseProvider, which supplies the dispatcher here.
                return new LoginWallViewModel((LoginWallReporter) navigatorProvider.get(), (LoginUseCase) baseUrlProvider.get(), (UserDataRepository) chameleonProvider.get(), (ProfileRepository) intentHelperProvider.get(), (BackgroundDispatcherProvider) loginUseCaseProvider.get());
            default:
                // Reached for id 10 or any other unmatched value; the fifth slot's result is
                // passed as a raw Set without checking its element type.
                return new AnalyticsEnricher((DeviceId) navigatorProvider.get(), (UserLanguage) baseUrlProvider.get(), (ActivatedExperimentsRepository) chameleonProvider.get(), (ApplicationVersionProvider) intentHelperProvider.get(), (Set) loginUseCaseProvider.get());
        }
    }
}
