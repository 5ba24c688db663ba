/*
 * One Dagger Factory class serves several bindings, chosen by classId, and every branch reads its
 * single input from the one moshiProvider field, casting it to the type that branch needs. get()
 * builds a JSON reader-writer, a connectivity observer, a one-element config list, a preferences
 * DataStore, a Retrofit API or a view model. Ids 3 and 6 defer to getNavigator(), which switches
 * on classId a second time to decide which activity type to expect.
 */
package at.is24.mobile.common.json;

import android.content.Context;

import androidx.compose.foundation.ImageKt$Image$$inlined$Layout$1;
import androidx.datastore.core.DataMigrationInitializer$Companion$getInitializer$1;
import androidx.datastore.core.SingleProcessDataStore;
import androidx.datastore.preferences.core.PreferenceDataStore;
import androidx.tracing.Trace;

import at.is24.mobile.common.HouseKeeperManager$workManager$2;
import at.is24.mobile.config.abtesting.FirebaseConfigProvider;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.expose.ExposeModule;
import at.is24.mobile.locationsearch.LocationSearchActivity;
import at.is24.mobile.nav.Navigator;
import at.is24.mobile.networking.connectivity.ConnectivityObserver;
import at.is24.mobile.networking.json.MoshiJsonIo;
import at.is24.mobile.reporting.verification.api.TrackbackApi;
import at.is24.mobile.resultlist.ui.ResultListActivity;
import at.is24.mobile.search.ui.what.WhatSelectionViewModel;
import at.is24.mobile.util.UiHelper;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import kotlin.LazyKt__LazyKt;
import kotlin.collections.EmptyList;
import kotlin.io.ExceptionsKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorJobImpl;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import retrofit2.KotlinExtensions;
import retrofit2.Retrofit$Builder;

import unnamed.ContactButtonNewKt;

public final class JsonModule_JsonIoFactory implements Factory {
  // Selects which dependency this shared factory provides.
  public final int classId;

  public final Object module;

  /**
   * Its element type differs by classId, so a provider wired to the wrong type fails with a
   * ClassCastException at the branch's cast.
   */
  public final Provider moshiProvider;

  public JsonModule_JsonIoFactory(Object module, Provider moshiProvider, int classId) {
    this.classId = classId;
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public final Object get() {
    Provider moshiProvider = this.moshiProvider;
    switch (classId) {
      case 0: {
        Moshi moshi = (Moshi) moshiProvider.get();
        LazyKt__LazyKt.checkNotNullParameter(moshi, "moshi");
        return new MoshiJsonIo(moshi);
      }
      case 1: {
        Context context = (Context) moshiProvider.get();
        LazyKt__LazyKt.checkNotNullParameter(context, "context");
        // The observer gets the application context rather than whatever context was injected, so
        // it holds no reference to a shorter-lived one.
        Context applicationContext = context.getApplicationContext();
        LazyKt__LazyKt.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return new ConnectivityObserver(applicationContext);
      }
      case 2: {
        FirebaseConfigProvider firebaseConfigProvider = (FirebaseConfigProvider) moshiProvider.get();
        LazyKt__LazyKt.checkNotNullParameter(firebaseConfigProvider, "firebaseConfigProvider");
        return Trace.listOf(firebaseConfigProvider);
      }
      // Ids 3 and 6 both go through getNavigator(), where 3 expects a LocationSearchActivity and 6
      // a ResultListActivity.
      case 3:
        return getNavigator();
      case 4: {
        Context context = (Context) moshiProvider.get();
        LazyKt__LazyKt.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        // The store's scope runs on the IO dispatcher with a supervisor job, so one failing child
        // coroutine does not cancel the scope; withErrorLogger wraps it with the profile DataStore
        // label.
        DefaultIoScheduler scheduler = Dispatchers.IO;
        SupervisorJobImpl supervisorJob = UiHelper.SupervisorJob$default();
        ContextScope scope = KotlinExtensions.withErrorLogger(
            LazyKt__LazyKt.CoroutineScope(ExceptionsKt.plus(scheduler, supervisorJob)),
            "Error in Profile DataStore");
        HouseKeeperManager$workManager$2 fileSource =
            new HouseKeeperManager$workManager$2(applicationContext, 5);
        // initTasks holds an initializer built from an empty migration list, so no data migration
        // runs before the first read.
        EmptyList noMigrations = EmptyList.INSTANCE;
        ImageKt$Image$$inlined$Layout$1 produceFile = new ImageKt$Image$$inlined$Layout$1(9, fileSource);
        ExposeModule serializer = new ExposeModule();
        List initTasks = Trace.listOf(new DataMigrationInitializer$Companion$getInitializer$1(noMigrations, null));
        // Each get() builds a fresh store; DataStore allows only one active instance per file in a
        // process, so repeated calls for the same file would conflict.
        SingleProcessDataStore store = new SingleProcessDataStore(produceFile, initTasks, serializer, scope);
        return new PreferenceDataStore(store);
      }
      case 5: {
        Retrofit$Builder builder = (Retrofit$Builder) moshiProvider.get();
        LazyKt__LazyKt.checkNotNullParameter(builder, "builder");
        // Retrofit.Builder is mutable, so the converter factory and fixed base URL are set on the
        // injected builder itself before build() creates the TrackbackApi proxy.
        builder.addConverterFactory(ContactButtonNewKt.createFactory());
        builder.baseUrl("https://api-trackback.mobile.portal.example/prod/");
        Object api = builder.build().create(TrackbackApi.class);
        LazyKt__LazyKt.checkNotNullExpressionValue(api, "create(...)");
        return (TrackbackApi) api;
      }
      case 6:
        return getNavigator();
      // Any classId other than 0 to 6 lands here and needs the provider to yield a
      // BackgroundDispatcherProvider.
      default: {
        BackgroundDispatcherProvider backgroundDispatcherProvider =
            (BackgroundDispatcherProvider) moshiProvider.get();
        LazyKt__LazyKt.checkNotNullParameter(backgroundDispatcherProvider, "backgroundDispatcherProvider");
        return new WhatSelectionViewModel(backgroundDispatcherProvider);
      }
    }
  }

  /**
   * Returns the injected activity itself as the Navigator: id 3 casts to LocationSearchActivity,
   * and every other id, including 6 or any id reaching this method directly, casts to
   * ResultListActivity.
   */
  public final Navigator getNavigator() {
    Provider moshiProvider = this.moshiProvider;
    switch (classId) {
      case 3: {
        LocationSearchActivity activity = (LocationSearchActivity) moshiProvider.get();
        LazyKt__LazyKt.checkNotNullParameter(activity, "activity");
        return activity;
      }
      default: {
        ResultListActivity activity = (ResultListActivity) moshiProvider.get();
        LazyKt__LazyKt.checkNotNullParameter(activity, "resultListActivity");
        return activity;
      }
    }
  }
}
