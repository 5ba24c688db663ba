/*
 * Builds one of five objects on each get call, chosen by classId: 0 gives an
 * AdPartnerLinkRepository, 1 a FirebaseClientImpl, 2 an OkHttpClient, 3 a
 * PushRegistrationServiceImpl, and any other value a NewHitsRepositoryImpl. The three provider
 * fields are positional, and each branch casts their results to the types it needs, so the field
 * names fit only classId 0. Every call constructs a new instance and nothing is cached.
 */
package at.is24.mobile.expose.api

import at.is24.mobile.android.data.NetworkLoggingConfig
import at.is24.mobile.android.data.NetworkModule
import at.is24.mobile.android.data.NoopIdlingInterceptor
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.android.services.reporting.FirebaseClientImpl
import at.is24.mobile.common.http.HeaderInterceptor
import at.is24.mobile.common.http.HttpClientFactory
import at.is24.mobile.coroutines.AppScopeProvider
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.language.UserLanguage
import at.is24.mobile.persistence.ScoutDatabase
import at.is24.mobile.push.registration.PushRegistrationServiceApiClient
import at.is24.mobile.push.registration.PushRegistrationServiceImpl
import at.is24.mobile.push.registration.PushToken
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.search.api.SearchApiClient
import at.is24.mobile.search.services.NewHitsRepositoryImpl

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.valmelix.chameleon.Chameleon

import dagger.internal.Factory
import dagger.internal.Provider

import java.util.concurrent.TimeUnit

import javax.net.SocketFactory

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

// One factory class serving several bindings, selected by classId.
class AdPartnerLinkRepository_Factory(
    val exposeApiClientProvider: Provider<*>,
    val backgroundDispatcherProvider: Provider<*>,
    val userLanguageProvider: Provider<*>,
    val classId: Int
) : Factory<Any> {

    /**
     * Fixes classId at 2, so a factory built this way always yields the OkHttpClient.
     */
    constructor(
        module: NetworkModule,
        exposeApiClientProvider: Provider<*>,
        backgroundDispatcherProvider: Provider<*>,
        userLanguageProvider: Provider<*>
    ) : this(exposeApiClientProvider, backgroundDispatcherProvider, userLanguageProvider, 2)

    override fun get(): Any = when (classId) {
        0 -> {
            // Each cast throws ClassCastException if its provider hands out a different type, so
            // the providers must be given in the order this branch expects.
            val client = exposeApiClientProvider.get() as ExposeApiClient
            val provider = backgroundDispatcherProvider.get() as BackgroundDispatcherProvider
            val language = userLanguageProvider.get() as UserLanguage
            AdPartnerLinkRepository(client, provider, language)
        }
        1 -> {
            val trackingPreference = exposeApiClientProvider.get() as UserInfoTrackingPreference
            val firebaseAnalytics = backgroundDispatcherProvider.get() as FirebaseAnalytics
            val appScopeProvider = userLanguageProvider.get() as AppScopeProvider
            // FirebaseMessaging comes from its static getInstance rather than from a provider, and
            // the providers feed the constructor in a different order than they are read.
            FirebaseClientImpl(FirebaseMessaging.getInstance(), firebaseAnalytics, trackingPreference, appScopeProvider)
        }
        2 -> {
            val headerInterceptor = exposeApiClientProvider.get() as HeaderInterceptor
            val chameleon = backgroundDispatcherProvider.get() as Chameleon
            val idlingInterceptor = userLanguageProvider.get() as NoopIdlingInterceptor
            val loggingInterceptor = HttpLoggingInterceptor()
            // The level is read from Chameleon's NetworkLoggingConfig once per get call and stays
            // fixed in this client.
            loggingInterceptor.level = chameleon.get(NetworkLoggingConfig).logLevel
            // Timeouts are 15 s to connect, 30 s to read and 15 s to write. newBuilder keeps these
            // and the socket factory, then adds network interceptors that run in the order added:
            // headers, idling, logging. The logger therefore sees requests after the header
            // interceptor has changed them.
            OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS)
                .socketFactory(HttpClientFactory.createSocketFactory(SocketFactory.getDefault()))
                .build()
                .newBuilder()
                .addNetworkInterceptor(headerInterceptor)
                .addNetworkInterceptor(idlingInterceptor)
                .addNetworkInterceptor(loggingInterceptor)
                .build()
        }
        3 -> {
            val apiClient = exposeApiClientProvider.get() as PushRegistrationServiceApiClient
            val preferences = backgroundDispatcherProvider.get() as PreferencesServiceImpl
            val pushToken = userLanguageProvider.get() as PushToken
            PushRegistrationServiceImpl(apiClient, preferences, pushToken)
        }
        else -> {
            // Reached for every classId outside 0 to 3, such as 4 or -1, and here the first
            // provider must supply the ScoutDatabase.
            val database = exposeApiClientProvider.get() as ScoutDatabase
            // A fresh CuckooClock is built on each call instead of coming from a provider.
            val module = CuckooClock()
            val client = backgroundDispatcherProvider.get() as SearchApiClient
            val provider = userLanguageProvider.get() as BackgroundDispatcherProvider
            NewHitsRepositoryImpl(database, module, client, provider)
        }
    }
}
