/*
 * Dagger factory shared by two bindings, told apart by classId: id 0 builds a
 * BootingServiceWrapperImpl, and any other id builds a ScoutManagerViewModel. The nine provider
 * fields are reused by position, so their names fit only the id 0 case. For the view model, the
 * same slots supply the profile repository, user data, logout listener, authentication client,
 * login navigator, navigator, intent dispatcher, web auth client and dispatcher. On each call, get
 * fetches every dependency anew from its provider and casts it to the type its constructor
 * expects.
 */
package at.is24.mobile.booting;

import at.is24.mobile.android.data.preferences.PreferencesServiceImpl;
import at.is24.mobile.android.util.AppVersionChecker;
import at.is24.mobile.auth.AuthenticationClient;
import at.is24.mobile.auth.AuthenticationDataListener;
import at.is24.mobile.common.navigation.login.LoginNavigator;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.deeplink.BranchIoWrapper_Factory;
import at.is24.mobile.more.viewmodel.ScoutManagerViewModel;
import at.is24.mobile.nav.Navigator;
import at.is24.mobile.nav.NavigatorImpl;
import at.is24.mobile.nav.OpenScreenRouteBuilder;
import at.is24.mobile.profile.base.ProfileRepository;
import at.is24.mobile.push.deeplink.OpenScreenIntentDispatcherImpl;
import at.is24.mobile.push.search.SearchNotificationOpenIntentBuilder;
import at.is24.mobile.reporting.consent.UsercentricConsentController;
import at.is24.mobile.user.UserDataRepository;

import com.okta.oidc.clients.web.WebAuthClient;
import com.valmelix.chameleon.Chameleon;

import at.is24.mobile.inject.DelegateFactory;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BootingServiceWrapperImpl_Factory implements Factory {
    public final int classId;
    public final Provider backgroundDispatcherProvider;
    public final Provider bootingServiceProvider;
    public final Provider navigatorProvider;
    public final Provider chameleonProvider;
    public final Provider consentControllerProvider;
    public final Provider notificationIntentBuilderProvider;
    public final Provider openScreenRouteBuilderProvider;
    public final Provider sharedPrefsProvider;
    public final Provider versionCheckerProvider;

    /**
     * Parameters are assigned in a different order from the field declarations, and the last
     * argument is classId.
     */
    public BootingServiceWrapperImpl_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, int i) {
        this.classId = i;
        this.bootingServiceProvider = provider;
        this.versionCheckerProvider = provider2;
        this.sharedPrefsProvider = provider3;
        this.chameleonProvider = provider4;
        this.consentControllerProvider = provider5;
        this.openScreenRouteBuilderProvider = provider6;
        this.notificationIntentBuilderProvider = provider7;
        this.navigatorProvider = provider8;
        this.backgroundDispatcherProvider = provider9;
    }

    /**
     * Builds the classId 1 variant, so get returns a ScoutManagerViewModel. The DelegateFactory
     * fills the first slot and so supplies the profile repository. The BranchIoWrapper_Factory
     * fills the fifth slot, consentControllerProvider, and so supplies the LoginNavigator.
     */
    public static BootingServiceWrapperImpl_Factory create(DelegateFactory delegateFactory, Provider provider, Provider provider2, Provider provider3, BranchIoWrapper_Factory branchIoWrapper_Factory, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        return new BootingServiceWrapperImpl_Factory(delegateFactory, provider, provider2, provider3, branchIoWrapper_Factory, provider4, provider5, provider6, provider7, 1);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // The locals copy the fields in reverse slot order, so provider9 is the first constructor
        // slot.
        int i = this.classId;
        Provider provider = this.backgroundDispatcherProvider;
        Provider provider2 = this.navigatorProvider;
        Provider provider3 = this.notificationIntentBuilderProvider;
        Provider provider4 = this.openScreenRouteBuilderProvider;
        Provider provider5 = this.consentControllerProvider;
        Provider provider6 = this.chameleonProvider;
        Provider provider7 = this.sharedPrefsProvider;
        Provider provider8 = this.versionCheckerProvider;
        Provider provider9 = this.bootingServiceProvider;
        // Every cast below throws ClassCastException if a provider supplies some other type, so
        // the failure happens at injection rather than later.
        switch (i) {
            case 0:
                return new BootingServiceWrapperImpl((BootingServiceImpl) provider9.get(), (AppVersionChecker) provider8.get(), (PreferencesServiceImpl) provider7.get(), (Chameleon) provider6.get(), (UsercentricConsentController) provider5.get(), (OpenScreenRouteBuilder) provider4.get(), (SearchNotificationOpenIntentBuilder) provider3.get(), (NavigatorImpl) provider2.get(), (BackgroundDispatcherProvider) provider.get());
            default:
                // For example, sharedPrefsProvider, the third constructor slot, supplies the
                // AuthenticationDataListener here.
                return new ScoutManagerViewModel((ProfileRepository) provider9.get(), (UserDataRepository) provider8.get(), (AuthenticationDataListener) provider7.get(), (AuthenticationClient) provider6.get(), (LoginNavigator) provider5.get(), (Navigator) provider4.get(), (OpenScreenIntentDispatcherImpl) provider3.get(), (WebAuthClient) provider2.get(), (BackgroundDispatcherProvider) provider.get());
        }
    }
}
