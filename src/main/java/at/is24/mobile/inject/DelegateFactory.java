/*
 * Supplies objects for injection through one Factory class whose classId picks what get()
 * produces. Kind 0 returns whatever the delegate provider gives. Every other kind takes one
 * dependency from the delegate, casts it to the type that kind needs and builds a new object from
 * it, so those kinds make a fresh instance on each get() with no caching. The delegate is the only
 * shared state and must be set before get() is called; only kind 0 reports an unset delegate with
 * its own exception.
 */
package at.is24.mobile.inject;

import android.content.SharedPreferences;
import android.os.Build;

import at.is24.mobile.android.data.persistence.ContactedExposeDAOImpl;
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl;
import at.is24.mobile.android.util.AppVersionChecker;
import at.is24.mobile.auth.okta.OktaAuthenticationClient;
import at.is24.mobile.common.api.AndroidConnectionManager;
import at.is24.mobile.common.http.HeaderInterceptor;
import at.is24.mobile.common.navigation.coordinators.OnboardingCoordinator;
import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.contact.reporting.ContactFormUserDataHashing;
import at.is24.mobile.deeplink.NavControllerDeeplinkHandler;
import at.is24.mobile.dialogs.RateMeDialogPresenter;
import at.is24.mobile.domain.persistence.ExposeParser;
import at.is24.mobile.domain.search.Location.Companion.LocationAdapter;
import at.is24.mobile.common.CuckooClock;
import at.is24.mobile.language.UserLanguage;
import at.is24.mobile.location.LocationServiceImpl;
import at.is24.mobile.locationsearch.api.GacSearchApiClient;
import at.is24.mobile.nav.NavigatorImpl;
import at.is24.mobile.networking.api.ApiExceptionConverter;
import at.is24.mobile.networking.json.MoshiJsonIo;
import at.is24.mobile.persistence.ScoutDatabase;
import at.is24.mobile.persistence.ScoutPersistence;
import at.is24.mobile.persistence.converters.SearchQueryJsonTransformer;
import at.is24.mobile.push.search.SearchNotificationParser;
import at.is24.mobile.reporting.ReportingModule;
import at.is24.mobile.reporting.UsercentricJavascriptInterface;
import at.is24.mobile.reporting.firebase.FirebaseScreenViewReporter;
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference;
import at.is24.mobile.rx.Debouncer;
import at.is24.mobile.rx.SchedulingStrategy;
import at.is24.mobile.search.api.SearchApiClient;
import at.is24.mobile.search.services.SimilarSearchService;

import com.okta.oidc.clients.sessions.SessionClient;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * A {@link Factory} that either forwards to its delegate provider or, depending on its kind,
 * builds a dependency from the instance the delegate supplies.
 */
@SuppressWarnings("unchecked")
public final class DelegateFactory<T> implements Factory<T> {
    /**
     * Fixed at construction; it selects the branch in build(). Values 1 to 19 each have their own
     * branch and 0 forwards. Any other value, negative or above 19, falls to the default branch
     * and builds a FirebaseScreenViewReporter.
     */
    public final int classId;
    /**
     * Raw, public and not final, so it can be assigned after construction, as the no-argument
     * constructor requires. Each branch casts what the provider returns to one type, so a provider
     * of another type fails with ClassCastException on get().
     */
    public Provider delegate;

    /**
     * Starts as kind 0 with no delegate, so get() throws IllegalStateException until delegate is
     * assigned.
     */
    public DelegateFactory() {
        classId = 0;
    }

    @Override
    public final T get() {
        // The cast to T is unchecked and erased at runtime. A branch whose result is not what the
        // caller expects fails only where the caller uses the value.
        return (T) build();
    }

    private Object build() {
        switch (classId) {
            case 0:
                {
                    // Read once into a local, so the null check and the call use the same provider
                    // even if the field is reassigned in between.
                    Provider provider = this.delegate;
                    if (provider == null) {
                        throw new IllegalStateException();
                    }
                    return provider.get();
                }
            case 1:
                {
                    PreferencesServiceImpl preferencesService = (PreferencesServiceImpl) delegate.get();
                    return new AppVersionChecker(preferencesService);
                }
            case 2:
                {
                    SchedulingStrategy schedulingStrategy = (SchedulingStrategy) delegate.get();
                    // Only the strategy's executor is passed on; the strategy itself is not kept.
                    // The timeout is the string debouncer's, as ApplicationModule's factory sets it.
                    return new Debouncer(schedulingStrategy.getExecutor(), 1L);
                }
            case 3:
                {
                    AndroidConnectionManager connectionManager = (AndroidConnectionManager) delegate.get();
                    return new ApiExceptionConverter(connectionManager);
                }
            case 4:
                {
                    UserLanguage acceptLanguageProvider = (UserLanguage) delegate.get();
                    // Rebuilt on each get() from the running device's SDK level, which sits
                    // between the fixed prefix and the trailing _._; on SDK 33 the text ends in
                    // _33_._.
                    String userAgent = "ImmoScout24_34502_" + Build.VERSION.SDK_INT + "_._";
                    return new HeaderInterceptor(userAgent, acceptLanguageProvider);
                }
            case 5:
                {
                    OkHttpClient client = (OkHttpClient) delegate.get();
                    // Yields the builder, not a built Retrofit. Only the client is set, and each
                    // get() gives a new builder, so settings one caller adds don't reach another.
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.client(client);
                    return builder;
                }
            case 6:
                {
                    ScoutPersistence scoutPersistence = (ScoutPersistence) delegate.get();
                    return new ContactedExposeDAOImpl(scoutPersistence);
                }
            case 7:
                {
                    ScoutDatabase scoutDatabase = (ScoutDatabase) delegate.get();
                    return new ScoutPersistence(scoutDatabase);
                }
            case 8:
                {
                    Moshi moshi = (Moshi) delegate.get();
                    // As the persistence module's provider: the transformer's Moshi writes a
                    // Location (a sealed class) through its flat adapter.
                    return new SearchQueryJsonTransformer(moshi.newBuilder().add(LocationAdapter.INSTANCE).build());
                }
            case 9:
                {
                    UserLanguage userLanguage = (UserLanguage) delegate.get();
                    return new SearchNotificationParser(userLanguage);
                }
            case 10:
                {
                    SearchApiClient searchApiClient = (SearchApiClient) delegate.get();
                    // A new CuckooClock is made on each call, so two services never share one.
                    CuckooClock cuckooClock = new CuckooClock();
                    return new SimilarSearchService(searchApiClient, cuckooClock);
                }
            case 11:
                {
                    SharedPreferences sharedPreferences = (SharedPreferences) delegate.get();
                    return new RateMeDialogPresenter(sharedPreferences);
                }
            case 12:
                {
                    SessionClient sessionClient = (SessionClient) delegate.get();
                    return new OktaAuthenticationClient(sessionClient);
                }
            case 13:
                {
                    Moshi moshi = (Moshi) delegate.get();
                    return new MoshiJsonIo(moshi);
                }
            case 14:
                {
                    UserInfoTrackingPreference preference = (UserInfoTrackingPreference) delegate.get();
                    return new ContactFormUserDataHashing(preference);
                }
            case 15:
                {
                    // Takes a ready MoshiJsonIo from its delegate rather than a Moshi, unlike kind
                    // 13, which builds one.
                    MoshiJsonIo jsonIo = (MoshiJsonIo) delegate.get();
                    return new ExposeParser(jsonIo);
                }
            case 16:
                {
                    GacSearchApiClient client = (GacSearchApiClient) delegate.get();
                    // Same pattern as kind 10: each service gets its own new CuckooClock.
                    CuckooClock cuckooClock = new CuckooClock();
                    return new LocationServiceImpl(client, cuckooClock);
                }
            case 17:
                {
                    NavigatorImpl navigator = (NavigatorImpl) delegate.get();
                    return new NavControllerDeeplinkHandler(navigator);
                }
            case 18:
                // The coordinator drives the app's navigator (one for the application).
                return new OnboardingCoordinator((NavigatorImpl) delegate.get());
            case 19:
                {
                    UsercentricJavascriptInterface javascriptInterface =
                            (UsercentricJavascriptInterface) delegate.get();
                    // Built by the reporting module's companion function instead of a constructor,
                    // so the result is whatever that function returns for the interface.
                    return ReportingModule.Companion.javascriptBridgesManager(javascriptInterface);
                }
            default:
                {
                    // Reached for 20 and for every classId that no case above names.
                    Reporting reporting = (Reporting) delegate.get();
                    return new FirebaseScreenViewReporter(reporting);
                }
        }
    }

    /**
     * Sets the kind and the provider together; the kind can't change later, while the delegate
     * still can.
     */
    public DelegateFactory(Provider provider, int classId) {
        this.classId = classId;
        delegate = provider;
    }

    public DelegateFactory(Object unused, Provider provider, int classId) {
        this.classId = classId;
        delegate = provider;
    }
}
