/*
 * Builds one of three objects on each get() call, choosing the constructor by classId: 0 yields a
 * ProfileRepository, 1 a FirebaseAnalyticsWrapper, and any other value a TealiumAnalytics. All
 * three cases share the six Provider slots, so each slot holds a different type depending on
 * classId, and the field names fit case 0 only. Every branch resolves each slot once and checks
 * each result against null under its parameter name. It then constructs a fresh instance, and
 * nothing is cached here.
 */
package at.is24.mobile.profile.base;

import android.app.Application;

import androidx.datastore.core.DataStore;

import at.is24.mobile.android.util.ApplicationVersionProvider;
import at.is24.mobile.common.CuckooClock;
import at.is24.mobile.coroutines.AppScopeProvider;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.networking.json.MoshiJsonIo;
import at.is24.mobile.profile.base.api.ProfileApiClient;
import at.is24.mobile.reporting.TrackingMirror;
import at.is24.mobile.reporting.firebase.FirebaseAnalyticsConverter;
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference;
import at.is24.mobile.reporting.wrappers.FirebaseAnalyticsWrapper;
import at.is24.mobile.reporting.wrappers.TealiumAnalytics;
import at.is24.mobile.user.UserDataRepository;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmelix.chameleon.Chameleon;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import kotlin.LazyKt__LazyKt;

// Serves several bindings; classId selects which one get() builds.
public final class ProfileModule_ProvideProfileRepositoryFactory implements Factory {
  /**
   * Fixed at construction and read on every get(); any value other than 0 and 1, for example 2 or
   * -1, falls to the TealiumAnalytics branch.
   */
  public final int classId;

  public final Object module;

  /**
   * First slot: a ProfileApiClient when classId is 0, a FirebaseAnalytics when 1, otherwise an
   * Application; the other five slots shift type the same way, so the wiring must match the
   * branch.
   */
  public final Provider apiClientProvider;

  public final Provider userDataRepositoryProvider;

  public final Provider jsonIoProvider;

  public final Provider dataStoreProvider;

  public final Provider cuckooClockProvider;

  public final Provider backgroundDispatcherProvider;

  public ProfileModule_ProvideProfileRepositoryFactory(Object module,
      Provider apiClientProvider,
      Provider userDataRepositoryProvider, Provider jsonIoProvider,
      Provider dataStoreProvider,
      Provider cuckooClockProvider,
      Provider backgroundDispatcherProvider, int classId) {
    this.classId = classId;
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.jsonIoProvider = jsonIoProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.cuckooClockProvider = cuckooClockProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        // Slots are resolved in field order, which differs from the constructor order below, where
        // dataStore comes first and apiClient fifth.
        ProfileApiClient apiClient = (ProfileApiClient) apiClientProvider.get();
        UserDataRepository userDataRepository = (UserDataRepository) userDataRepositoryProvider.get();
        MoshiJsonIo jsonIo = (MoshiJsonIo) jsonIoProvider.get();
        DataStore dataStore = (DataStore) dataStoreProvider.get();
        CuckooClock cuckooClock = (CuckooClock) cuckooClockProvider.get();
        BackgroundDispatcherProvider dispatcherProvider = (BackgroundDispatcherProvider) backgroundDispatcherProvider.get();
        // Each resolved value is checked against null under the constructor's parameter name
        // before anything is constructed.
        LazyKt__LazyKt.checkNotNullParameter(apiClient, "apiClient");
        LazyKt__LazyKt.checkNotNullParameter(userDataRepository, "userDataRepository");
        LazyKt__LazyKt.checkNotNullParameter(jsonIo, "jsonIo");
        LazyKt__LazyKt.checkNotNullParameter(dataStore, "dataStore");
        LazyKt__LazyKt.checkNotNullParameter(cuckooClock, "cuckooClock");
        // The dispatcher is checked under the constructor's name backgroundDispatcherProvider, not
        // under the local name dispatcherProvider.
        LazyKt__LazyKt.checkNotNullParameter(dispatcherProvider, "backgroundDispatcherProvider");
        return new ProfileRepository(dataStore, cuckooClock, dispatcherProvider, jsonIo, apiClient, userDataRepository);
      }
      case 1: {
        // For classId 1 the apiClient slot supplies the FirebaseAnalytics instance and the
        // dataStore slot supplies the Set of parameter mappings; if the wiring hands in another
        // type, these casts throw ClassCastException.
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) apiClientProvider.get();
        FirebaseAnalyticsConverter converter = (FirebaseAnalyticsConverter) userDataRepositoryProvider.get();
        TrackingMirror trackingMirror = (TrackingMirror) jsonIoProvider.get();
        Set parameterMappingSet = (Set) dataStoreProvider.get();
        UserInfoTrackingPreference trackingPreference = (UserInfoTrackingPreference) cuckooClockProvider.get();
        AppScopeProvider appScopeProvider = (AppScopeProvider) backgroundDispatcherProvider.get();
        LazyKt__LazyKt.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        LazyKt__LazyKt.checkNotNullParameter(converter, "converter");
        LazyKt__LazyKt.checkNotNullParameter(trackingMirror, "trackingMirror");
        LazyKt__LazyKt.checkNotNullParameter(parameterMappingSet, "parameterMappingSet");
        LazyKt__LazyKt.checkNotNullParameter(trackingPreference, "trackingPreference");
        LazyKt__LazyKt.checkNotNullParameter(appScopeProvider, "appScopeProvider");
        // Here the arguments follow slot order, unlike in case 0.
        return new FirebaseAnalyticsWrapper(firebaseAnalytics, converter, trackingMirror, parameterMappingSet, trackingPreference, appScopeProvider);
      }
      default: {
        // Reached for every classId other than 0 and 1: the first slot supplies the Application
        // and the cuckooClock slot supplies the Chameleon.
        Application app = (Application) apiClientProvider.get();
        ApplicationVersionProvider applicationVersion = (ApplicationVersionProvider) userDataRepositoryProvider.get();
        UserInfoTrackingPreference trackingPreference = (UserInfoTrackingPreference) jsonIoProvider.get();
        TrackingMirror trackingMirror = (TrackingMirror) dataStoreProvider.get();
        Chameleon chameleon = (Chameleon) cuckooClockProvider.get();
        AppScopeProvider appScopeProvider = (AppScopeProvider) backgroundDispatcherProvider.get();
        LazyKt__LazyKt.checkNotNullParameter(app, "app");
        LazyKt__LazyKt.checkNotNullParameter(applicationVersion, "applicationVersion");
        LazyKt__LazyKt.checkNotNullParameter(trackingPreference, "trackingPreference");
        LazyKt__LazyKt.checkNotNullParameter(trackingMirror, "trackingMirror");
        LazyKt__LazyKt.checkNotNullParameter(chameleon, "chameleon");
        LazyKt__LazyKt.checkNotNullParameter(appScopeProvider, "appScopeProvider");
        // Constructor order differs from slot order: appScopeProvider, taken from the last slot,
        // comes third, and trackingPreference, taken from the third slot, comes fifth.
        return new TealiumAnalytics(app, applicationVersion, appScopeProvider, trackingMirror, trackingPreference, chameleon);
      }
    }
  }
}
