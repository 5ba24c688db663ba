/*
 * Serves six unrelated bindings from one class: classId picks which object get builds, and module,
 * appProvider and providersProvider are reinterpreted per case. Each branch casts module to its
 * owning module, pulls the two dependencies from the providers, null-checks them and constructs
 * the result, so a new instance is returned on every call. The bindings are a Chameleon config
 * client, an Okta web auth client, a finance promo view model, an onboarding coordinator, a
 * profile API client and a Retrofit service for the Iterable API.
 */
package at.is24.mobile.config;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.collection.internal.Lock;
import androidx.compose.ui.draw.DrawResult;

import at.is24.mobile.android.util.ApplicationVersionProvider;
import at.is24.mobile.auth.okta.DummyNoopWebAuthClient;
import at.is24.mobile.auth.okta.OktaAuthModule;
import at.is24.mobile.auth.okta.OktaConfig;
import at.is24.mobile.common.navigation.coordinators.OnboardingCoordinator;
import at.is24.mobile.finance.MortgageFinancingService;
import at.is24.mobile.finance.promo.FinancePromoViewModel;
import at.is24.mobile.finance.reporting.FinanceReporter;
import at.is24.mobile.log.Logger;
import at.is24.mobile.nav.NavigationModule;
import at.is24.mobile.nav.bottomnavigation.BottomNavigationRouter;
import at.is24.mobile.networking.api.ApiExceptionConverter;
import at.is24.mobile.profile.base.ProfileModule;
import at.is24.mobile.profile.base.api.ProfileApi;
import at.is24.mobile.profile.base.api.ProfileApiClientImpl;
import at.is24.mobile.reporting.iterable.IterableApi;
import at.is24.mobile.rx.Debouncer$Companion;

import com.adcolony.sdk.x0;
import com.jirbo.adcolony.AdColonyAdapter$1;
import com.okta.oidc.Okta;
import com.okta.oidc.clients.web.WebAuthClient;
import com.okta.oidc.storage.SharedPreferenceStorage;
import com.valmelix.chameleon.Chameleon;
import com.valmelix.chameleon.ConfigRepository;
import com.valmelix.chameleon.ExperimentAwareLocalConfigRepository;
import com.valmelix.chameleon.LocalConfigRepository;
import com.valmelix.chameleon.NoRepository;

import dagger.internal.Factory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import javax.inject.Provider;

import kotlin.LazyKt__LazyKt;
import kotlin.text.StringsKt__StringsKt;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit$Builder;

import unnamed.ContactButtonNewKt;

public final class ConfigsModule_ChameleonFactory implements Factory {
    public final int $r8$classId;
    /**
     * Its runtime type must match the case chosen by classId; a mismatch fails with a
     * ClassCastException inside get.
     */
    public final Object module;
    public final Provider appProvider;
    public final Provider providersProvider;

    public ConfigsModule_ChameleonFactory(Object module, Provider appProvider, Provider providersProvider, int classId) {
        this.$r8$classId = classId;
        this.module = module;
        this.appProvider = appProvider;
        this.providersProvider = providersProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.$r8$classId) {
            case 0:
                x0 configsModule = (x0) this.module;
                Application app = (Application) this.appProvider.get();
                List providers = (List) this.providersProvider.get();
                // getClass here only forces a NullPointerException if the module is null; its
                // result is discarded, and the same holds in every case below.
                configsModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(app, "app");
                LazyKt__LazyKt.checkNotNullParameter(providers, "providers");
                // The local repository built from the application is wrapped once; only the
                // wrapper is registered, ahead of every injected provider in the list.
                LocalConfigRepository localConfigRepository = new LocalConfigRepository(app);
                ExperimentAwareLocalConfigRepository experimentAwareLocalConfigRepository = new ExperimentAwareLocalConfigRepository(localConfigRepository);
                AdColonyAdapter$1 adColonyAdapter$1 = new AdColonyAdapter$1(28);
                Object obj = (ConfigRepository) adColonyAdapter$1.val$requestedZone;
                NoRepository noRepository = NoRepository.INSTANCE;
                // The holder must still report NoRepository as its repository; if it already holds
                // another one the final throw names both classes, since only one ConfigRepository
                // is allowed.
                if (LazyKt__LazyKt.areEqual(obj, noRepository)) {
                    ((ArrayList) adColonyAdapter$1.val$mediationInterstitialListener).add(experimentAwareLocalConfigRepository);
                    // Order matters: the wrapper is added to the list before the providers, so it
                    // comes first, and it becomes the holder's repository.
                    adColonyAdapter$1.val$requestedZone = experimentAwareLocalConfigRepository;
                    ((ArrayList) adColonyAdapter$1.val$mediationInterstitialListener).addAll(providers);
                    // The callback forwards a Throwable to Logger.e; it is wrapped in a
                    // DrawResult, stored in this$0 and handed to the Chameleon constructor as its
                    // third argument.
                    ConfigsModule$chameleon$1 configsModule$chameleon$1 = new ConfigsModule$chameleon$1(1, Logger.INSTANCE, Logger.class, "e", "e(Ljava/lang/Throwable;)V", 0, 0);
                    DrawResult drawResult = new DrawResult(configsModule$chameleon$1);
                    adColonyAdapter$1.this$0 = drawResult;
                    // Second guard before construction: building a Chameleon requires the holder's
                    // repository to be something other than NoRepository.
                    if (LazyKt__LazyKt.areEqual((ConfigRepository) adColonyAdapter$1.val$requestedZone, noRepository)) {
                        throw new IllegalArgumentException("You must provide one ConfigRepository");
                    }
                    return new Chameleon((ConfigRepository) adColonyAdapter$1.val$requestedZone, (ArrayList) adColonyAdapter$1.val$mediationInterstitialListener, drawResult);
                }
                throw new IllegalArgumentException("You should only have one ConfigRepository (\n        first:'" + ((ConfigRepository) adColonyAdapter$1.val$requestedZone).getClass().getCanonicalName() + "',\n        second:'" + ExperimentAwareLocalConfigRepository.class.getCanonicalName() + "')");
            case 1:
                OktaAuthModule oktaAuthModule = (OktaAuthModule) this.module;
                Context context = (Context) this.appProvider.get();
                // In this case appProvider supplies a Context rather than an Application, and
                // providersProvider supplies the app version.
                ApplicationVersionProvider appVersion = (ApplicationVersionProvider) this.providersProvider.get();
                oktaAuthModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(context, "context");
                LazyKt__LazyKt.checkNotNullParameter(appVersion, "appVersion");
                // Robolectric test runs get a no-op client instead of a real Okta one
                if (StringsKt__StringsKt.equals(Build.FINGERPRINT, "robolectric")) {
                    return new DummyNoopWebAuthClient();
                }
                // The login browser is limited to the listed packages, auth state persists in a
                // shared preferences file, callbacks run on a dedicated single thread and a
                // hardware backed key store is required.
                Okta.WebAuthBuilder webAuthBuilder = (Okta.WebAuthBuilder) new Okta.WebAuthBuilder().withConfig(OktaConfig.config).browserMatchAll(true).supportedBrowsers("org.mozilla.firefox", "com.android.chrome", "com.sec.android.app.sbrowser", "com.google.android.apps.chrome", "com.android.chrome.beta").withContext(context).withStorage(new SharedPreferenceStorage(context, "is24.preferences.auth")).withCallbackExecutor(Executors.newSingleThreadExecutor()).withTabColor(-1).setRequireHardwareBackedKeyStore(true);
                WebAuthClient create = webAuthBuilder.create();
                // create is called once per get, so each injection receives its own WebAuthClient.
                LazyKt__LazyKt.checkNotNullExpressionValue(create, "create(...)");
                return create;
            case 2:
                Lock lock = (Lock) this.module;
                MortgageFinancingService mortgageFinancingService = (MortgageFinancingService) this.appProvider.get();
                FinanceReporter financeReporter = (FinanceReporter) this.providersProvider.get();
                lock.getClass();
                LazyKt__LazyKt.checkNotNullParameter(mortgageFinancingService, "financingService");
                LazyKt__LazyKt.checkNotNullParameter(financeReporter, "financeReporter");
                // The module is only null-checked; the view model is built from the two provided
                // services alone.
                return new FinancePromoViewModel(mortgageFinancingService, financeReporter);
            case 3:
                NavigationModule navigationModule = (NavigationModule) this.module;
                BottomNavigationRouter navigationRouter = (BottomNavigationRouter) this.appProvider.get();
                Chameleon chameleon = (Chameleon) this.providersProvider.get();
                navigationModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(navigationRouter, "navigationRouter");
                LazyKt__LazyKt.checkNotNullParameter(chameleon, "chameleon");
                // The navigation module likewise contributes no state; the coordinator depends
                // only on the router and the Chameleon instance.
                return new OnboardingCoordinator(navigationRouter, chameleon);
            case 4:
                ProfileModule profileModule = (ProfileModule) this.module;
                ProfileApi profileApi = (ProfileApi) this.appProvider.get();
                ApiExceptionConverter apiExceptionConverter = (ApiExceptionConverter) this.providersProvider.get();
                profileModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(profileApi, "profileApi");
                LazyKt__LazyKt.checkNotNullParameter(apiExceptionConverter, "apiExceptionConverter");
                // Pairs the profile API with the exception converter; the module itself adds
                // nothing.
                return new ProfileApiClientImpl(profileApi, apiExceptionConverter);
            default:
                // Every classId above 4, or below 0, lands here and builds the Iterable API
                // service.
                Debouncer$Companion debouncerCompanion = (Debouncer$Companion) this.module;
                Retrofit$Builder builder = (Retrofit$Builder) this.appProvider.get();
                OkHttpClient client = (OkHttpClient) this.providersProvider.get();
                debouncerCompanion.getClass();
                LazyKt__LazyKt.checkNotNullParameter(builder, "builder");
                LazyKt__LazyKt.checkNotNullParameter(client, "client");
                // Setting callFactory makes Retrofit send its calls through the injected
                // OkHttpClient instead of creating its own.
                builder.callFactory = client;
                builder.baseUrl("https://api.eu.iterable.com");
                // The converter factory from createFactory decodes response bodies; build must
                // come after the base URL is set, because Retrofit rejects a build without one.
                builder.addConverterFactory(ContactButtonNewKt.createFactory());
                // create returns a proxy implementing IterableApi whose methods issue the HTTP
                // calls.
                Object create2 = builder.build().create(IterableApi.class);
                LazyKt__LazyKt.checkNotNullExpressionValue(create2, "create(...)");
                return (IterableApi) create2;
        }
    }
}
