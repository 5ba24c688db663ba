/*
 * Builds one of four objects on each get() call, chosen by classId: a FinanceProfileCache, an
 * AvailableFinancePartnersViewModel, a ContactDetailsViewModel or a
 * UserFeatureAllowanceCheckerImpl. The two providers supply the first and second constructor
 * argument of whichever type is chosen, so what each must hold depends on classId. Every call
 * returns a new instance and nothing is cached.
 */
package at.is24.mobile.finance.questionnaire.profile;

import android.content.Context;

import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.finance.MortgageFinancingService;
import at.is24.mobile.finance.calculator.viewmodels.AvailableFinancePartnersViewModel;
import at.is24.mobile.finance.calculator.viewmodels.ContactDetailsViewModel;
import at.is24.mobile.networking.json.MoshiJsonIo;
import at.is24.mobile.profile.base.ProfileRepositoryImpl;
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceCheckerImpl;
import at.is24.mobile.user.UserDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FinanceProfileCache_Factory implements Factory {
    /**
     * Selects the branch in get(): 0, 1 and 2 each pick their own case, and any other value falls
     * to the default branch.
     */
    public final int classId;
    public final Provider contextProvider;
    public final Provider jsonIoProvider;

    public FinanceProfileCache_Factory(Provider contextProvider, Provider jsonIoProvider, int classId) {
        this.classId = classId;
        this.contextProvider = contextProvider;
        this.jsonIoProvider = jsonIoProvider;
    }

    /**
     * Fixes classId at 3, which matches no case, so get() on this factory builds a
     * UserFeatureAllowanceCheckerImpl from a UserDataRepository and a ProfileRepositoryImpl.
     */
    public static FinanceProfileCache_Factory create(Provider contextProvider, Provider jsonIoProvider) {
        return new FinanceProfileCache_Factory(contextProvider, jsonIoProvider, 3);
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                // The casts are checked only at run time: if a provider yields another type for
                // the chosen classId, the cast throws ClassCastException.
                Context context = (Context) this.contextProvider.get();
                MoshiJsonIo jsonIo = (MoshiJsonIo) this.jsonIoProvider.get();
                return new FinanceProfileCache(context, jsonIo);
            case 1:
                // Here contextProvider must yield a MortgageFinancingService and jsonIoProvider a
                // BackgroundDispatcherProvider, whatever the field names say.
                MortgageFinancingService mortgageFinancingService = (MortgageFinancingService) this.contextProvider.get();
                BackgroundDispatcherProvider backgroundDispatcherProvider = (BackgroundDispatcherProvider) this.jsonIoProvider.get();
                return new AvailableFinancePartnersViewModel(mortgageFinancingService, backgroundDispatcherProvider);
            case 2:
                ProfileRepositoryImpl profileRepository = (ProfileRepositoryImpl) this.contextProvider.get();
                BackgroundDispatcherProvider backgroundDispatcherProvider2 = (BackgroundDispatcherProvider) this.jsonIoProvider.get();
                return new ContactDetailsViewModel(profileRepository, backgroundDispatcherProvider2);
            default:
                UserDataRepository userDataRepository = (UserDataRepository) this.contextProvider.get();
                ProfileRepositoryImpl profileRepository2 = (ProfileRepositoryImpl) this.jsonIoProvider.get();
                return new UserFeatureAllowanceCheckerImpl(userDataRepository, profileRepository2);
        }
    }
}
