/*
 * This Dagger factory's get() builds one of three objects, chosen by classId: EditProfileViewModel
 * for 0, LocationSearchViewModel for 1, and LocationSearchUseCase for any other value. The four
 * providers are stored at construction and queried on every get() call, and each result is cast to
 * the constructor argument type of the chosen class. The same field holds a different dependency
 * depending on classId, so the field names only fit case 0.
 */
package at.is24.mobile.profile;

import at.is24.mobile.brand.SharedToaster;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.finance.calculator.viewmodels.LocationSearchViewModel;
import at.is24.mobile.language.UserLanguage;
import at.is24.mobile.locationsearch.LocationSearchUseCase;
import at.is24.mobile.locationsearch.api.GacSearchApiClient;
import at.is24.mobile.nav.NavigatorImpl;
import at.is24.mobile.nav.NoNavControllerNavigator;
import at.is24.mobile.profile.base.ProfileRepositoryImpl;
import at.is24.mobile.rx.Debouncer;
import at.is24.mobile.rx.SchedulingStrategy;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditProfileViewModel_Factory implements Factory {
    public final int classId;
    public final Provider navigatorProvider;
    public final Provider legacyNavigatorProvider;
    public final Provider profileRepositoryProvider;
    public final Provider sharedToasterProvider;

    // Several factories share this class; classId selects which object get() builds.
    public EditProfileViewModel_Factory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int classId) {
        this.classId = classId;
        // The argument order differs from the other constructor: here the second provider goes to
        // navigatorProvider and the third goes to sharedToasterProvider.
        this.profileRepositoryProvider = firstProvider;
        this.navigatorProvider = secondProvider;
        this.sharedToasterProvider = thirdProvider;
        this.legacyNavigatorProvider = fourthProvider;
    }

    /**
     * Always builds EditProfileViewModel; the legacy provider must be the concrete factory type
     * that get() casts to.
     */
    public EditProfileViewModel_Factory(Provider profileRepositoryProvider, Provider sharedToasterProvider, Provider navigatorProvider, Factory legacyNavigatorProvider) {
        this.classId = 0;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.sharedToasterProvider = sharedToasterProvider;
        this.navigatorProvider = navigatorProvider;
        this.legacyNavigatorProvider = legacyNavigatorProvider;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                // Java evaluates the arguments left to right, so the providers are queried in the
                // order repository, toaster, navigator, legacy navigator.
                return new EditProfileViewModel((ProfileRepositoryImpl) this.profileRepositoryProvider.get(), (SharedToaster) this.sharedToasterProvider.get(), (NavigatorImpl) this.navigatorProvider.get(), (NoNavControllerNavigator) ((Factory) this.legacyNavigatorProvider).get());
            case 1:
                // Case 1 reuses the fields for unrelated dependencies: the repository field
                // supplies the search API client, and the legacy field supplies the
                // ProfileRepositoryImpl.
                return new LocationSearchViewModel((GacSearchApiClient) this.profileRepositoryProvider.get(), (BackgroundDispatcherProvider) this.navigatorProvider.get(), (UserLanguage) this.sharedToasterProvider.get(), (ProfileRepositoryImpl) this.legacyNavigatorProvider.get());
            default:
                // Every classId other than 0 or 1 lands here, negative values included.
                return new LocationSearchUseCase((GacSearchApiClient) this.profileRepositoryProvider.get(), (SchedulingStrategy) this.navigatorProvider.get(), (Debouncer) this.sharedToasterProvider.get(), (BackgroundDispatcherProvider) this.legacyNavigatorProvider.get());
        }
    }
}
