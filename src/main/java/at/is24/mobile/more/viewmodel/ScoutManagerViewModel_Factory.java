/*
 * Builds a ScoutManagerViewModel from thirteen injected sources plus one route builder created in
 * place. The constructor only stores the sources. Each call to get asks every source for a value,
 * casts it to the type the view model needs, and passes the values positionally to the view model
 * constructor. Nothing is cached between calls, so whether instances are shared depends entirely
 * on what the providers return.
 */
package at.is24.mobile.more.viewmodel;

import at.is24.mobile.android.util.ApplicationVersionProvider;
import at.is24.mobile.auth.okta.OktaLogoutUseCase;
import at.is24.mobile.common.navigation.login.LoginNavigator;
import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.common.resources.StringResourceLoader;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.finance.navigation.FinanceNavigator;
import at.is24.mobile.more.language.LanguageSelectDialogProvider;
import at.is24.mobile.nav.NavigatorImpl;
import at.is24.mobile.nav.NoNavControllerNavigator;
import at.is24.mobile.profile.base.ProfileRepositoryImpl;
import at.is24.mobile.push.deeplink.OpenScreenRouteBuilderImpl;
import at.is24.mobile.user.UserDataRepository;

import com.valmelix.chameleon.Chameleon;

import at.is24.mobile.inject.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Every provider field is raw-typed, so a wrongly wired source is caught only when get casts its
 * value.
 */
public final class ScoutManagerViewModel_Factory implements Factory {
    public final Provider profileRepositoryProvider;
    public final Provider userDataRepositoryProvider;
    public final Provider loginNavigatorProvider;
    public final Provider logoutUseCaseProvider;
    public final Provider navigatorProvider;
    public final Provider legacyNavigatorProvider;
    public final Provider backgroundDispatcherProvider;
    /**
     * Typed as DelegateFactory rather than Provider; it is still read through its get method.
     */
    public final DelegateFactory reportingProvider;
    public final Provider chameleonProvider;
    public final Provider stringResourceLoaderProvider;
    public final Provider financeNavigatorProvider;
    public final Provider languageSelectDialogProvider;
    public final Provider applicationVersionProvider;

    /**
     * All but one parameter share the type Provider, so swapping two of them compiles. The swap
     * then fails later with ClassCastException at the matching cast in get.
     */
    public ScoutManagerViewModel_Factory(Provider profileRepositoryProvider, Provider userDataRepositoryProvider, Provider loginNavigatorProvider, Provider logoutUseCaseProvider, Provider navigatorProvider, Provider legacyNavigatorProvider, Provider backgroundDispatcherProvider, DelegateFactory reportingProvider, Provider chameleonProvider, Provider stringResourceLoaderProvider, Provider financeNavigatorProvider, Provider languageSelectDialogProvider, Provider applicationVersionProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.userDataRepositoryProvider = userDataRepositoryProvider;
        this.loginNavigatorProvider = loginNavigatorProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.navigatorProvider = navigatorProvider;
        this.legacyNavigatorProvider = legacyNavigatorProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
        this.reportingProvider = reportingProvider;
        this.chameleonProvider = chameleonProvider;
        this.stringResourceLoaderProvider = stringResourceLoaderProvider;
        this.financeNavigatorProvider = financeNavigatorProvider;
        this.languageSelectDialogProvider = languageSelectDialogProvider;
        this.applicationVersionProvider = applicationVersionProvider;
    }

    @Override
    public final Object get() {
        // The reads follow the view model constructor's argument order, which keeps each local
        // aligned with its position at the final call.
        ProfileRepositoryImpl profileRepositoryImpl = (ProfileRepositoryImpl) this.profileRepositoryProvider.get();
        UserDataRepository userDataRepository = (UserDataRepository) this.userDataRepositoryProvider.get();
        LoginNavigator loginNavigator = (LoginNavigator) this.loginNavigatorProvider.get();
        OktaLogoutUseCase oktaLogoutUseCase = (OktaLogoutUseCase) this.logoutUseCaseProvider.get();
        NavigatorImpl navigatorImpl = (NavigatorImpl) this.navigatorProvider.get();
        // Typed as the interface that activities implement, so any such navigator can be supplied
        // here.
        NoNavControllerNavigator legacyNavigator = (NoNavControllerNavigator) this.legacyNavigatorProvider.get();
        // Created directly instead of through a provider, so each view model built here receives
        // its own new instance.
        OpenScreenRouteBuilderImpl openScreenRouteBuilder = new OpenScreenRouteBuilderImpl();
        BackgroundDispatcherProvider backgroundDispatcher = (BackgroundDispatcherProvider) this.backgroundDispatcherProvider.get();
        Reporting reporting = (Reporting) this.reportingProvider.get();
        Chameleon chameleon = (Chameleon) this.chameleonProvider.get();
        StringResourceLoader stringResourceLoader = (StringResourceLoader) this.stringResourceLoaderProvider.get();
        FinanceNavigator financeNavigator = (FinanceNavigator) this.financeNavigatorProvider.get();
        LanguageSelectDialogProvider languageSelectDialog = (LanguageSelectDialogProvider) this.languageSelectDialogProvider.get();
        ApplicationVersionProvider applicationVersion = (ApplicationVersionProvider) this.applicationVersionProvider.get();
        // This call takes fourteen arguments against thirteen providers. The extra one is the
        // route builder created above, passed seventh.
        return new ScoutManagerViewModel(profileRepositoryImpl, userDataRepository, loginNavigator, oktaLogoutUseCase, navigatorImpl, legacyNavigator, openScreenRouteBuilder, backgroundDispatcher, reporting, chameleon, stringResourceLoader, financeNavigator, languageSelectDialog, applicationVersion);
    }
}
