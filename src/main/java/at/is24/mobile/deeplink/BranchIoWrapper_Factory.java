/*
 * Serves as a dependency-injection Factory that builds one of twenty-nine different objects,
 * chosen by an integer id fixed at construction, from exactly two injected providers. Every branch
 * of get() turns the first provider's value into the first constructor argument and the second
 * provider's value into the second, so the field names fit only the id 0 case, which builds a
 * BranchIoWrapper. The static create methods fix ids 14, 15, 16, 17 and 21, and other ids are
 * passed to the constructor directly. Case 12 is the exception that does more than construct: it
 * configures a Retrofit builder and returns a generated FinancingLeadApi.
 */
package at.is24.mobile.deeplink;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import at.is24.mobile.android.api.shortlist.ShortlistApi;
import at.is24.mobile.android.api.shortlist.ShortlistApiClient;
import at.is24.mobile.android.data.api.search.SearchApiClient;
import at.is24.mobile.android.data.persistence.UniqueRequestEmailsDaoImpl;
import at.is24.mobile.android.services.impl.SimilarSearchService;
import at.is24.mobile.api.fraud.FraudReporting_Factory;
import at.is24.mobile.auth.LoginUseCase;
import at.is24.mobile.auth.navigation.SimpleLoginNavigator;
import at.is24.mobile.brand.SharedToaster;
import at.is24.mobile.common.CuckooClock;
import at.is24.mobile.common.api.PsaSearchApi;
import at.is24.mobile.common.image.GlideImageLoader;
import at.is24.mobile.common.notification.CommonNotificationBuilderFactory;
import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.common.services.PreferencesService;
import at.is24.mobile.common.services.SearchService;
import at.is24.mobile.contact.uniqueemails.TrackUniqueRequestEmailsService;
import at.is24.mobile.coroutines.AppScopeProvider;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.domain.targeting.ExposeAdTargetingConverter;
import at.is24.mobile.domain.targeting.ResultListAdTargetingConverter;
import at.is24.mobile.expose.activity.ExposeDetailsTransitionCache;
import at.is24.mobile.expose.activity.map.data.GacShapeApiClient;
import at.is24.mobile.expose.activity.map.data.GacShapesApi;
import at.is24.mobile.expose.reporting.ExposeReporter;
import at.is24.mobile.expose.section.finance.CommonNumberTextHelpers;
import at.is24.mobile.expose.section.similar.SimilarNavigator;
import at.is24.mobile.expose.section.tours.ToursNavigation;
import at.is24.mobile.finance.MortgageFinancingDataRepository;
import at.is24.mobile.finance.MortgageFinancingService;
import at.is24.mobile.finance.api.FinancingLeadApi;
import at.is24.mobile.finance.api.FinancingPartnerApi;
import at.is24.mobile.finance.calculator.FinancingForecastService;
import at.is24.mobile.finance.calculator.viewmodels.AdditionalCostsViewModel;
import at.is24.mobile.finance.calculator.viewmodels.AvailableFinancePartnersViewModel;
import at.is24.mobile.finance.calculator.viewmodels.ContactDetailsViewModel;
import at.is24.mobile.finance.formatting.NumericTextFormatter;
import at.is24.mobile.finance.questionnaire.profile.FinanceProfileCache;
import at.is24.mobile.lastseen.api.LastSeenExposeApiClient;
import at.is24.mobile.location.LocationServiceImpl;
import at.is24.mobile.locationsearch.api.GacSearchApiClient;
import at.is24.mobile.locationsearch.countries.CountriesRepository;
import at.is24.mobile.nav.Navigator;
import at.is24.mobile.nav.bottomnavigation.prompt.SectionPromptInteractor;
import at.is24.mobile.networking.api.ApiExceptionConverter;
import at.is24.mobile.networking.json.MoshiJsonIo;
import at.is24.mobile.notification.NotificationSystemSettings;
import at.is24.mobile.offer.api.OfferApi;
import at.is24.mobile.offer.api.OfferApiClient;
import at.is24.mobile.profile.EditProfileViewModel;
import at.is24.mobile.profile.base.ProfileRepository;
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker;
import at.is24.mobile.push.deeplink.OpenScreenIntentDispatcherImpl;
import at.is24.mobile.reporting.TealiumDeviceId_Factory;
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference;
import at.is24.mobile.reporting.wrappers.FacebookWrapper;
import at.is24.mobile.resultlist.reporting.ResultListReporter;
import at.is24.mobile.user.UserDataRepository;

import com.valmelix.chameleon.Chameleon;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.StandardJsonAdapters$2;

import at.is24.mobile.inject.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.MapFactory;

import java.math.BigDecimal;
import java.util.Map;

import javax.inject.Provider;

import kotlin.LazyKt__LazyKt;
import kotlin.Pair;

import retrofit2.Retrofit$Builder;

import unnamed.ContactButtonNewKt;

/**
 * All three fields are final and set once, so an instance always builds the same kind of object,
 * and get() is its only behavior.
 */
public final class BranchIoWrapper_Factory implements Factory {
    /**
     * Selects the branch in get(): 0 through 27 each pick a specific type, and any other value,
     * such as 28 or -1, falls to the default branch.
     */
    public final int $r8$classId;
    /**
     * Despite its name, this supplies the second constructor argument in every branch, for example
     * the Chameleon for id 1 or the base URL String for id 12.
     */
    public final Provider deeplinkHandlerProvider;
    /**
     * Despite its name, this supplies the first constructor argument in every branch, for example
     * the Application for ids 1, 5 and 11, or the Retrofit builder for id 12.
     */
    public final Provider trackingProvider;

    /**
     * Takes the first-argument provider first and the id last; each create helper below passes its
     * first parameter here as the first-argument provider.
     */
    public BranchIoWrapper_Factory(Provider trackingProvider, Provider deeplinkHandlerProvider, int i) {
        this.$r8$classId = i;
        this.trackingProvider = trackingProvider;
        this.deeplinkHandlerProvider = deeplinkHandlerProvider;
    }

    /**
     * Fixes id 14, so get() casts the first provider's value to CommonNumberTextHelpers and the
     * TealiumDeviceId_Factory's value to NumericTextFormatter to build an
     * AdditionalCostsViewModel.
     */
    public static BranchIoWrapper_Factory create$14(Provider provider, TealiumDeviceId_Factory tealiumDeviceId_Factory) {
        return new BranchIoWrapper_Factory(provider, tealiumDeviceId_Factory, 14);
    }

    /**
     * Fixes id 15: the first provider must yield a MortgageFinancingService and the second a
     * BackgroundDispatcherProvider, which together build an AvailableFinancePartnersViewModel.
     */
    public static BranchIoWrapper_Factory create$15(Provider trackingWrapper, Provider deeplinkHandler) {
        return new BranchIoWrapper_Factory(trackingWrapper, deeplinkHandler, 15);
    }

    /**
     * Fixes id 16 with the DelegateFactory as the first provider, so its value is cast to
     * ProfileRepository for a ContactDetailsViewModel.
     */
    public static BranchIoWrapper_Factory create$16(DelegateFactory delegateFactory, Provider provider) {
        return new BranchIoWrapper_Factory(delegateFactory, provider, 16);
    }

    /**
     * Fixes id 17; the FraudReporting_Factory's value is cast to Context and the second provider's
     * value to MoshiJsonIo to build a FinanceProfileCache.
     */
    public static BranchIoWrapper_Factory create$17(FraudReporting_Factory fraudReporting_Factory, Provider provider) {
        return new BranchIoWrapper_Factory(fraudReporting_Factory, provider, 17);
    }

    /**
     * Fixes id 21, so the MapFactory's value becomes the raw Map handed to
     * SectionPromptInteractor.
     */
    public static BranchIoWrapper_Factory create$21(MapFactory mapFactory, Provider provider) {
        return new BranchIoWrapper_Factory(mapFactory, provider, 21);
    }

    /**
     * Each call asks both providers again and constructs a new object for the fixed id. Values are
     * cast to the types each branch expects, so a provider yielding another type fails here with a
     * ClassCastException when get() runs, not when the factory is created.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        int classId = this.$r8$classId;
        Provider deeplinkHandlerProvider = this.deeplinkHandlerProvider;
        Provider trackingProvider = this.trackingProvider;
        switch (classId) {
            case 0:
                return new BranchIoWrapper((UserInfoTrackingPreference) trackingProvider.get(), (DeeplinkHandlerImpl) deeplinkHandlerProvider.get());
            case 1:
                // Both providers are resolved before the checks below run, so any work their get()
                // does still happens even if a check then rejects a value.
                Application application = (Application) trackingProvider.get();
                Chameleon chameleon = (Chameleon) deeplinkHandlerProvider.get();
                LazyKt__LazyKt.checkNotNullParameter(application, "app");
                LazyKt__LazyKt.checkNotNullParameter(chameleon, "chameleon");
                return new GlideImageLoader(application, chameleon);
            case 2:
                return new ShortlistApiClient((ShortlistApi) trackingProvider.get(), (ApiExceptionConverter) deeplinkHandlerProvider.get());
            case 3:
                SearchApiClient searchApiClient = (SearchApiClient) trackingProvider.get();
                CuckooClock cuckooClock = (CuckooClock) deeplinkHandlerProvider.get();
                LazyKt__LazyKt.checkNotNullParameter(searchApiClient, "searchApiClient");
                LazyKt__LazyKt.checkNotNullParameter(cuckooClock, "cuckooClock");
                return new SimilarSearchService(searchApiClient, cuckooClock);
            case 4:
                return new SimpleLoginNavigator((Navigator) trackingProvider.get(), (LoginUseCase) deeplinkHandlerProvider.get());
            case 5:
                return new CommonNotificationBuilderFactory((Application) trackingProvider.get(), (PreferencesService) deeplinkHandlerProvider.get());
            case 6:
                return new TrackUniqueRequestEmailsService((UniqueRequestEmailsDaoImpl) trackingProvider.get(), (Reporting) deeplinkHandlerProvider.get());
            case 7:
                return new GacShapeApiClient((GacShapesApi) trackingProvider.get(), (ApiExceptionConverter) deeplinkHandlerProvider.get());
            case 8:
                return new ExposeReporter((Reporting) trackingProvider.get(), (ExposeAdTargetingConverter) deeplinkHandlerProvider.get());
            case 9:
                return new SimilarNavigator((Navigator) trackingProvider.get(), (ExposeDetailsTransitionCache) deeplinkHandlerProvider.get());
            case 10:
                return new ToursNavigation((Navigator) trackingProvider.get(), (ExposeReporter) deeplinkHandlerProvider.get());
            case 11:
                Application app = (Application) trackingProvider.get();
                BackgroundDispatcherProvider backgroundDispatcherProvider = (BackgroundDispatcherProvider) deeplinkHandlerProvider.get();
                LazyKt__LazyKt.checkNotNullParameter(app, "app");
                LazyKt__LazyKt.checkNotNullParameter(backgroundDispatcherProvider, "backgroundDispatcherProvider");
                return new MortgageFinancingDataRepository(app, backgroundDispatcherProvider);
            case 12:
                Retrofit$Builder builder = (Retrofit$Builder) trackingProvider.get();
                // In this branch the second provider yields the base URL as a plain String, and
                // Retrofit resolves endpoint paths against it.
                String baseUrl = (String) deeplinkHandlerProvider.get();
                LazyKt__LazyKt.checkNotNullParameter(builder, "builder");
                LazyKt__LazyKt.checkNotNullParameter(baseUrl, "baseUrl");
                // Converter with a dedicated null-safe adapter for BigDecimal values
                JsonAdapter nullSafe = new StandardJsonAdapters$2(1).nullSafe();
                // Passes a one-element array pairing BigDecimal.class with the null-safe adapter
                // to createFactoryWithAdapters and registers the returned converter factory.
                // Because Moshi's nullSafe wraps the adapter, a JSON null maps to a null
                // BigDecimal instead of reaching the wrapped adapter.
                builder.addConverterFactory(ContactButtonNewKt.createFactoryWithAdapters(new Pair[] {new Pair(BigDecimal.class, nullSafe)}));
                // The builder from the first provider is changed in place, so the converter and
                // base URL stay on that same instance after this call returns.
                builder.baseUrl(baseUrl);
                // build() and then create() produce an implementation of the FinancingLeadApi
                // interface, and the result is checked for null before the cast below.
                Object create = builder.build().create(FinancingLeadApi.class);
                LazyKt__LazyKt.checkNotNullExpressionValue(create, "create(...)");
                return (FinancingLeadApi) create;
            case 13:
                return new FinancingForecastService((FinancingPartnerApi) trackingProvider.get(), (CuckooClock) deeplinkHandlerProvider.get());
            case 14:
                return new AdditionalCostsViewModel((CommonNumberTextHelpers) trackingProvider.get(), (NumericTextFormatter) deeplinkHandlerProvider.get());
            case 15:
                return new AvailableFinancePartnersViewModel((MortgageFinancingService) trackingProvider.get(), (BackgroundDispatcherProvider) deeplinkHandlerProvider.get());
            case 16:
                return new ContactDetailsViewModel((ProfileRepository) trackingProvider.get(), (BackgroundDispatcherProvider) deeplinkHandlerProvider.get());
            case 17:
                return new FinanceProfileCache((Context) trackingProvider.get(), (MoshiJsonIo) deeplinkHandlerProvider.get());
            case 18:
                return new LastSeenExposeApiClient((PsaSearchApi) trackingProvider.get(), (ApiExceptionConverter) deeplinkHandlerProvider.get());
            case 19:
                return new LocationServiceImpl((GacSearchApiClient) trackingProvider.get(), (CuckooClock) deeplinkHandlerProvider.get());
            case 20:
                return new CountriesRepository((Chameleon) trackingProvider.get(), (MoshiJsonIo) deeplinkHandlerProvider.get());
            case 21:
                // The Map arrives untyped from the first provider; through create$21 that provider
                // is a MapFactory.
                return new SectionPromptInteractor((Map) trackingProvider.get(), (BackgroundDispatcherProvider) deeplinkHandlerProvider.get());
            case 22:
                return new NotificationSystemSettings((NotificationManager) trackingProvider.get(), (NotificationManagerCompat) deeplinkHandlerProvider.get());
            case 23:
                return new OfferApiClient((OfferApi) trackingProvider.get(), (ApiExceptionConverter) deeplinkHandlerProvider.get());
            case 24:
                return new EditProfileViewModel((ProfileRepository) trackingProvider.get(), (SharedToaster) deeplinkHandlerProvider.get());
            case 25:
                return new UserFeatureAllowanceChecker((UserDataRepository) trackingProvider.get(), (ProfileRepository) deeplinkHandlerProvider.get());
            case 26:
                return new OpenScreenIntentDispatcherImpl((SearchService) trackingProvider.get(), (BackgroundDispatcherProvider) deeplinkHandlerProvider.get());
            case 27:
                return new FacebookWrapper((UserInfoTrackingPreference) trackingProvider.get(), (AppScopeProvider) deeplinkHandlerProvider.get());
            // Reached for id 28 and for any id outside 0 to 27, so an unrecognised id builds a
            // ResultListReporter rather than throwing.
            default:
                return new ResultListReporter((Reporting) trackingProvider.get(), (ResultListAdTargetingConverter) deeplinkHandlerProvider.get());
        }
    }
}
