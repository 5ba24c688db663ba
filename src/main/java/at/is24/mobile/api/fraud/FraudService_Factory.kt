/*
 * Builds one of many objects on demand, chosen by the integer classId fixed when the factory is
 * constructed. A caller passes three providers plus a classId (or uses a constructor that fixes
 * it). get() switches on classId, reads each provider, casts its product to the type that branch
 * needs and builds the result. The three provider fields have no fixed meaning: each branch reads
 * them as its own types require, so the providers and the classId must match or get() fails with a
 * ClassCastException. Some branches assemble OkHttp, Retrofit or OAuth clients, while the rest
 * pass provider values straight into a constructor.
 */
package at.is24.mobile.api.fraud

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build

import at.is24.android.R
import at.is24.mobile.abtesting.ActivatedExperimentsRepository
import at.is24.mobile.android.RequesterModule_ProvideImageLoaderFactory
import at.is24.mobile.android.RequesterModule_ProvideSearchPageSizeFactory
import at.is24.mobile.android.services.reporting.FirebaseClientImpl
import at.is24.mobile.android.util.ApplicationVersionProvider
import at.is24.mobile.auth.AuthenticationDataRepository
import at.is24.mobile.auth.AuthenticationInterceptor
import at.is24.mobile.auth.AuthenticationInterceptor_Factory
import at.is24.mobile.auth.okta.DummyNoopWebAuthClient
import at.is24.mobile.auth.okta.OktaAuthModule
import at.is24.mobile.carousel.CarouselItemConverter
import at.is24.mobile.common.api.ExposeApi
import at.is24.mobile.common.notification.CommonNotificationBuilderFactory
import at.is24.mobile.common.notification.RichNotificationBuilder
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.config.abtesting.FirebaseConfigProvider
import at.is24.mobile.contact.reporting.ContactFormUserDataHashing
import at.is24.mobile.contact.reporting.ContactReporter
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.targeting.ResultListAdTargetingConverter_Factory
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.activity.map.MapService
import at.is24.mobile.expose.activity.map.data.GacShapeApiClient
import at.is24.mobile.expose.api.ExposeApiClient
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.expose.section.children.ChildrenDatabase
import at.is24.mobile.expose.section.children.ChildrenRepository
import at.is24.mobile.expose.section.location.LocationNavigation
import at.is24.mobile.finance.api.FinancingApiClient
import at.is24.mobile.finance.api.FinancingLeadApi
import at.is24.mobile.finance.api.FinancingPartnerApi
import at.is24.mobile.config.ConfigsModule
import at.is24.mobile.config.ConfigsModule_FirebaseRemoteConfigFactory
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.notification.reengage.UserReEngagementNotifier
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.push.registration.PushRegistrationServiceApi
import at.is24.mobile.push.registration.PushRegistrationServiceApiClientImpl
import at.is24.mobile.push.search.UrlToBitmapWrapper
import at.is24.mobile.reporting.ReportingConfigs
import at.is24.mobile.reporting.TealiumDeviceId
import at.is24.mobile.reporting.iterable.IterableAuthHandler
import at.is24.mobile.reporting.iterable.IterableJwtApi
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.reporting.verification.TrackbackMirrorImpl
import at.is24.mobile.reporting.verification.TrackingMirrorNoOp
import at.is24.mobile.reporting.verification.api.TrackbackApi
import at.is24.mobile.reporting.verification.api.TrackbackClient

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.okta.oidc.CustomConfiguration
import com.okta.oidc.OIDCConfig
import com.okta.oidc.Okta
import com.okta.oidc.clients.web.WebAuthClient
import com.okta.oidc.storage.SharedPreferenceStorage
import com.valmelix.chameleon.Chameleon

import at.is24.mobile.inject.DelegateFactory
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.SetFactory

import java.io.File
import java.util.concurrent.Executors

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Apart from the shared TrackingMirrorNoOp object, each call to get() builds a new instance, and
 * nothing is cached here, so callers that need a single instance must wrap this factory
 * themselves.
 */
public class FraudService_Factory : Factory<Any?> {
  /**
   * Selects the branch in get(). Values 0 to 15 each have their own branch, and every other value,
   * negative ones included, falls through to the tracking-mirror branch.
   */
  @JvmField
  public val classId: Int

  /**
   * Despite its name, this provider's product type depends on classId: for example an
   * AuthenticationInterceptor_Factory for 1, a StringResourceLoader for 2 and a Context for 6.
   */
  @JvmField
  public val backgroundDispatcherProvider: Provider<*>

  /**
   * Provider read by nearly every branch. It yields an ExposeApi for 0, the base OkHttpClient for
   * 1, a Retrofit.Builder for 2 and 3, and a Chameleon in the default branch.
   */
  @JvmField
  public val exposeApiProvider: Provider<*>

  /**
   * Typed as Factory rather than Provider. Branches 0 to 3 downcast it to a specific generated
   * factory class before calling get(), so any other factory there throws.
   */
  @JvmField
  public val reportingProvider: Factory<*>

  /**
   * This constructor and the next four differ only in parameter order and in whether a slot is
   * typed Factory or Provider. That gives separate JVM signatures, and each one only assigns
   * fields.
   */
  public constructor(
    backgroundDispatcherProvider: Factory<*>,
    exposeApiProvider: Provider<*>,
    reportingProvider: Factory<*>,
    classId: Int
  ) {
    this.classId = classId
    this.backgroundDispatcherProvider = backgroundDispatcherProvider
    this.exposeApiProvider = exposeApiProvider
    this.reportingProvider = reportingProvider
  }

  public constructor(
    reportingProvider: Factory<*>,
    exposeApiProvider: Provider<*>,
    backgroundDispatcherProvider: Provider<*>,
    classId: Int
  ) {
    this.reportingProvider = reportingProvider
    this.exposeApiProvider = exposeApiProvider
    this.backgroundDispatcherProvider = backgroundDispatcherProvider
    this.classId = classId
  }

  public constructor(
    exposeApiProvider: Provider<*>,
    reportingProvider: Factory<*>,
    backgroundDispatcherProvider: Provider<*>,
    classId: Int
  ) {
    this.exposeApiProvider = exposeApiProvider
    this.reportingProvider = reportingProvider
    this.backgroundDispatcherProvider = backgroundDispatcherProvider
    this.classId = classId
  }

  public constructor(
    exposeApiProvider: Provider<*>,
    backgroundDispatcherProvider: Factory<*>,
    reportingProvider: Factory<*>,
    classId: Int
  ) {
    this.exposeApiProvider = exposeApiProvider
    this.backgroundDispatcherProvider = backgroundDispatcherProvider
    this.reportingProvider = reportingProvider
    this.classId = classId
  }

  /**
   * The module argument is accepted only to fix the signature. No field keeps it, so passing null
   * is fine.
   */
  public constructor(
    module: Any?,
    exposeApiProvider: Provider<*>,
    backgroundDispatcherProvider: Factory<*>,
    reportingProvider: Factory<*>,
    classId: Int
  ) {
    this.exposeApiProvider = exposeApiProvider
    this.backgroundDispatcherProvider = backgroundDispatcherProvider
    this.reportingProvider = reportingProvider
    this.classId = classId
  }

  /**
   * Fixes classId to 6, the RichNotificationBuilder branch. The page-size factory's product is
   * read as a Context, and the image-loader factory's product as a
   * CommonNotificationBuilderFactory.
   */
  public constructor(
    backgroundDispatcherProvider: RequesterModule_ProvideSearchPageSizeFactory,
    reportingProvider: RequesterModule_ProvideImageLoaderFactory,
    exposeApiProvider: Provider<*>
  ) {
    this.classId = 6
    this.backgroundDispatcherProvider = backgroundDispatcherProvider
    this.reportingProvider = reportingProvider
    this.exposeApiProvider = exposeApiProvider
  }

  /**
   * Fixes classId to 4, the WebAuthClient branch. The module is ignored, and the page-size factory
   * supplies the Context that branch 4 reads from reportingProvider.
   */
  public constructor(
    module: OktaAuthModule?,
    reportingProvider: RequesterModule_ProvideSearchPageSizeFactory,
    exposeApiProvider: Provider<*>,
    backgroundDispatcherProvider: Provider<*>
  ) {
    this.classId = 4
    this.reportingProvider = reportingProvider
    this.exposeApiProvider = exposeApiProvider
    this.backgroundDispatcherProvider = backgroundDispatcherProvider
  }

  /**
   * Fixes classId to 7. The SetFactory supplies the set and the remote-config factory supplies the
   * FirebaseRemoteConfig for FirebaseConfigProvider. The module is not stored.
   */
  public constructor(
    module: ConfigsModule?,
    backgroundDispatcherProvider: SetFactory<*>,
    reportingProvider: ConfigsModule_FirebaseRemoteConfigFactory,
    exposeApiProvider: Provider<*>
  ) {
    this.classId = 7
    this.backgroundDispatcherProvider = backgroundDispatcherProvider
    this.reportingProvider = reportingProvider
    this.exposeApiProvider = exposeApiProvider
  }

  /**
   * Every provider a branch uses is resolved on each call, so its dependencies are created before
   * the product is. A provider that throws makes get() throw too.
   */
  public override fun get(): Any {
    when (this.classId) {
      0 -> return FraudService(exposeApiProvider.get() as ExposeApi,
          (reportingProvider as FraudReporting_Factory).get() as FraudReporting,
          backgroundDispatcherProvider.get() as BackgroundDispatcherProvider)

      1 -> {
        // newBuilder() copies the base client's settings and shares its connection pool and
        // dispatcher, so the base client itself is not changed.
        val okHttpClient = exposeApiProvider.get() as OkHttpClient
        val interceptor =
            (backgroundDispatcherProvider as AuthenticationInterceptor_Factory).get() as AuthenticationInterceptor
        val context = (reportingProvider as RequesterModule_ProvideSearchPageSizeFactory).get() as Context
        val builder = okHttpClient.newBuilder()
        // addInterceptor appends an application interceptor, so this one runs after any already
        // set on the base client.
        builder.addInterceptor(interceptor)
        // 15 MiB disk cache in the app cache directory
        builder.cache(Cache(File(context.cacheDir, "default"), 15728640L))
        return builder.build()
      }

      2 -> {
        val builder = exposeApiProvider.get() as Retrofit.Builder
        val loader = backgroundDispatcherProvider.get() as StringResourceLoader
        val converterFactory = (reportingProvider as
            ResultListAdTargetingConverter_Factory).get() as MoshiConverterFactory
        // Retrofit requires a base URL before build(). It rejects a URL whose path does not end in
        // a slash, so the string resource must meet that.
        builder.baseUrl(loader.getString(R.string.iterable_jwt_token_endpoint))
        // Retrofit.build() puts its built-in converters before the added ones, so they are
        // consulted before Moshi.
        builder.addConverterFactory(converterFactory)
        // IterableJwtApi is not wrapped here. Branch 14 takes the created API from its own
        // provider and wraps it in IterableAuthHandler.
        return builder.build().create(IterableJwtApi::class.java)
      }

      3 -> {
        val builder = exposeApiProvider.get() as Retrofit.Builder
        val converterFactory = (backgroundDispatcherProvider as
            ResultListAdTargetingConverter_Factory).get() as MoshiConverterFactory
        val converter = (reportingProvider as DelegateFactory<*>).get() as ApiExceptionConverter
        builder.baseUrl("https://www.realty-portal.example")
        builder.addConverterFactory(converterFactory)
        // The raw Retrofit interface is wrapped so callers go through
        // PushRegistrationServiceApiClientImpl, which also holds the ApiExceptionConverter.
        val api = builder.build().create(PushRegistrationServiceApi::class.java)
        return PushRegistrationServiceApiClientImpl(api, converter)
      }

      4 -> {
        val context = reportingProvider.get() as Context
        // the app version is requested but not needed to build the client
        exposeApiProvider.get() as ApplicationVersionProvider
        val trackingPreference = backgroundDispatcherProvider.get() as UserInfoTrackingPreference
        val client: WebAuthClient
        // When Build.FINGERPRINT equals "robolectric", a no-op client is returned and no Okta
        // configuration is built at all.
        if (Build.FINGERPRINT == "robolectric") {
          client = DummyNoopWebAuthClient()
        } else {
          val webAuthBuilder = Okta.WebAuthBuilder()
          val configBuilder = OIDCConfig.Builder().clientId("YOUR_CLIENT_ID")
              .redirectUri("realty-portal.example:/loginCallback")
              .endSessionRedirectUri(
                  "https://sso.realty-portal.example/sso/logout?sso_return=realty-portal.example%3A%2FlogoutCallback")
          // canSkipCmp decides the consent parameter below. When it is true, the authorize URL
          // gains "&consent=true" after app_name. When it is false, that parameter is left out.
          val canSkipCmp = trackingPreference.canSkipCmp()
          val customBuilder = CustomConfiguration.Builder()
          // appendQueryParameter encodes each value and keeps call order, giving
          // "?utm_medium=app&utm_source=android&utm_campaign=sso_entrance&app_name=YOUR_CLIENT_ID"
          // before the optional consent flag.
          val authorizeUri = Uri.parse("https://sso.realty-portal.example/auth/authorize").buildUpon()
              .appendQueryParameter("utm_medium", "app")
              .appendQueryParameter("utm_source", "android")
              .appendQueryParameter("utm_campaign", "sso_entrance")
              .appendQueryParameter("app_name", "YOUR_CLIENT_ID")
          if (canSkipCmp) {
            authorizeUri.appendQueryParameter("consent", "true")
          }
          val configuration = customBuilder.authorizationEndpoint(authorizeUri.build().toString())
              .tokenEndpoint("https://login.realty-portal.example/oauth2/YOUR_AUTH_SERVER_ID/v1/token")
              .userInfoEndpoint("https://login.realty-portal.example/oauth2/YOUR_AUTH_SERVER_ID/v1/userinfo")
              .endSessionEndpoint("https://login.realty-portal.example/oauth2/YOUR_AUTH_SERVER_ID/v1/logout")
              .revocationEndpoint("https://login.realty-portal.example/oauth2/YOUR_AUTH_SERVER_ID/v1/revoke")
              .introspectionEndpoint(
                  "https://login.realty-portal.example/oauth2/YOUR_AUTH_SERVER_ID/v1/introspect")
              .create()
          // In OpenID Connect, the offline_access scope asks for a refresh token beside the openid
          // and profile scopes.
          val config = configBuilder.customConfiguration(configuration)
              .scopes("openid", "profile", "offline_access").create()
          // Auth state is kept in the shared preference file named here. Each call to get()
          // creates a new single-thread executor for callbacks, so clients built separately do not
          // share one.
          client = webAuthBuilder.withConfig(config).browserMatchAll(true)
              .supportedBrowsers("org.mozilla.firefox", "com.android.chrome",
                  "com.sec.android.app.sbrowser", "com.google.android.apps.chrome",
                  "com.android.chrome.beta").withContext(context)
              .withStorage(SharedPreferenceStorage(context, "is24.preferences.auth"))
              .withCallbackExecutor(Executors.newSingleThreadExecutor()).withTabColor(-1)
              .setRequireHardwareBackedKeyStore(true).create()
        }
        return client
      }

      5 -> return CarouselItemConverter(reportingProvider.get() as StringResourceLoader,
          exposeApiProvider.get() as ExposeService, backgroundDispatcherProvider.get() as
          UserFeatureAllowanceChecker)

      6 -> return RichNotificationBuilder(backgroundDispatcherProvider.get() as Context,
          reportingProvider.get() as CommonNotificationBuilderFactory,
          exposeApiProvider.get() as UrlToBitmapWrapper)

      // The Set<Nothing> cast is unchecked, so the element type of the SetFactory product is not
      // verified at this point.
      7 -> return FirebaseConfigProvider(backgroundDispatcherProvider.get() as
          Set<Nothing>, reportingProvider.get() as FirebaseRemoteConfig,
          exposeApiProvider.get() as ActivatedExperimentsRepository)

      8 -> return ContactReporter(backgroundDispatcherProvider.get() as Reporting,
          exposeApiProvider.get() as FirebaseClientImpl,
          reportingProvider.get() as ContactFormUserDataHashing)

      // Arguments are read from the providers in a different order than the field names suggest.
      // The constructor order is what counts.
      9 -> return MapService(reportingProvider.get() as
          GacShapeApiClient, exposeApiProvider.get() as UserFeatureAllowanceChecker,
          backgroundDispatcherProvider.get() as BackgroundDispatcherProvider)

      10 -> return ChildrenRepository(exposeApiProvider.get() as ExposeApiClient,
          reportingProvider.get() as ChildrenDatabase, backgroundDispatcherProvider.get() as
          BackgroundDispatcherProvider)

      // The navigator comes from exposeApiProvider, the reporter from backgroundDispatcherProvider
      // and the referrer from reportingProvider.
      11 -> return LocationNavigation(exposeApiProvider.get() as NoNavControllerNavigator,
          backgroundDispatcherProvider.get() as ExposeReporter, reportingProvider.get() as
          ExposeReferrer)

      12 -> return FinancingApiClient(exposeApiProvider.get() as FinancingPartnerApi,
          backgroundDispatcherProvider.get() as FinancingLeadApi, reportingProvider.get() as
          ApiExceptionConverter)

      13 -> return UserReEngagementNotifier(exposeApiProvider.get() as Application,
          backgroundDispatcherProvider.get() as NotificationManager, reportingProvider.get() as
          CommonNotificationBuilderFactory)

      // Usually paired with a factory in branch 2 as exposeApiProvider, which supplies the
      // IterableJwtApi consumed here.
      14 -> return IterableAuthHandler(exposeApiProvider.get() as IterableJwtApi,
          backgroundDispatcherProvider.get() as AuthenticationDataRepository,
          reportingProvider.get() as ApiExceptionConverter)

      // The TrackbackApi comes from backgroundDispatcherProvider. Branch 15's product can in turn
      // feed the default branch, which reads a TrackbackClient from that same slot.
      15 -> return TrackbackClient(backgroundDispatcherProvider.get() as
          TrackbackApi, exposeApiProvider.get() as ApplicationVersionProvider,
          reportingProvider.get() as ApiExceptionConverter)

      else -> {
        // All three dependencies are resolved before the flag is checked, so they are created even
        // when the no-op mirror is returned.
        val chameleon = exposeApiProvider.get() as Chameleon
        val trackbackClient = backgroundDispatcherProvider.get() as TrackbackClient
        val deviceId = reportingProvider.get() as TealiumDeviceId
        // The TRACKING_MIRROR config value must be a Boolean. A null or other type makes this cast
        // throw instead of falling back to the no-op.
        return if (chameleon.get(ReportingConfigs.TRACKING_MIRROR) as Boolean) {
          TrackbackMirrorImpl(deviceId, trackbackClient, chameleon)
        } else {
          // TrackingMirrorNoOp is a single object, so every factory that takes this path returns
          // the same instance.
          TrackingMirrorNoOp
        }
      }
    }
  }
}
