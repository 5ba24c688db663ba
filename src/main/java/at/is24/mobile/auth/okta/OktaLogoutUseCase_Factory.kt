/*
 * Builds one of eleven objects, or passes an analytics object through, depending on the integer id
 * fixed when the factory is constructed. Each branch of get reads the values of the two provider
 * fields, casts them to the types that branch needs and passes them to a constructor. The first
 * field is typed Any because the logout branch hands it on as a provider without resolving it,
 * while every other branch calls get on it. No state is kept beyond the three fields. If a
 * provider holds the wrong type for the chosen id, a ClassCastException is thrown, but only once
 * get runs.
 */
package at.is24.mobile.auth.okta

import android.app.Application
import android.app.NotificationManager

import androidx.core.app.NotificationManagerCompat

import at.is24.mobile.android.RequesterModule_ProvideSearchPageSizeFactory
import at.is24.mobile.auth.AuthenticationDataRepository
import at.is24.mobile.auth.AuthenticationInterceptor
import at.is24.mobile.auth.LoginUseCase
import at.is24.mobile.auth.navigation.SimpleLoginNavigator
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.expose.activity.map.data.GacShapeApiClient
import at.is24.mobile.expose.activity.map.data.GacShapesApi
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.expose.section.tours.ToursNavigation
import at.is24.mobile.finance.MortgageFinancingService
import at.is24.mobile.finance.api.FinancingPartnerApi
import at.is24.mobile.finance.calculator.FinancingForecastService
import at.is24.mobile.finance.promo.FinancePromoViewModel
import at.is24.mobile.finance.reporting.FinanceReporter
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.language.UserLanguage
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.notification.NotificationSystemSettings
import at.is24.mobile.push.search.SearchNotificationOpenIntentBuilder
import at.is24.mobile.reporting.wrappers.TealiumAnalytics

import com.okta.oidc.clients.web.WebAuthClient
import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.ConfigProvider
import com.valmelix.chameleon.ErrorHandler
import com.valmelix.chameleon.ExperimentAwareLocalConfigRepository
import com.valmelix.chameleon.LocalConfigRepository
import com.valmelix.chameleon.NoRepository

import at.is24.mobile.inject.DelegateFactory
import dagger.internal.Factory
import dagger.internal.Provider

import okhttp3.OkHttpClient

/**
 * Shared factory for several bindings; [classId] selects which object [get] builds.
 */
class OktaLogoutUseCase_Factory(
  @JvmField val webAuthClientProvider: Any,
  @JvmField val authenticationDataRepositoryProvider: Provider<*>,
  @JvmField val classId: Int,
) : Factory<Any> {

  // The module instance is not needed to build any of the bindings.
  constructor(
    module: Any,
    provider: Provider<*>,
    factory: Factory<*>,
    classId: Int,
  ) : this(provider, factory, classId)

  /**
   * Fixes classId at 10, so get takes the notification-open-intent branch, with the delegate
   * factory in the second slot and the requester-module factory in the first.
   */
  constructor(
    authenticationDataRepositoryProvider: DelegateFactory<*>,
    webAuthClientProvider: RequesterModule_ProvideSearchPageSizeFactory,
  ) : this(webAuthClientProvider, authenticationDataRepositoryProvider, 10)

  /**
   * Nothing is cached, so each call to branches 0 to 10 returns a new instance.
   */
  override fun get(): Any {
    when (classId) {
      0 -> {
        val repository = authenticationDataRepositoryProvider.get() as AuthenticationDataRepository
        // The first provider is passed on without calling get, so no WebAuthClient is created
        // here; only the repository is resolved now.
        return OktaLogoutUseCase(webAuthClientProvider as javax.inject.Provider<WebAuthClient>, repository)
      }
      1 -> {
        // newBuilder copies the injected client's settings into a new client, so the interceptor
        // is added only to the returned client and the injected one is left unchanged.
        val client = (webAuthClientProvider as Provider<*>).get() as OkHttpClient
        val interceptor = authenticationDataRepositoryProvider.get() as AuthenticationInterceptor
        return client.newBuilder().addInterceptor(interceptor).build()
      }
      2 -> {
        val navigator = (webAuthClientProvider as Provider<*>).get() as NoNavControllerNavigator
        val loginUseCase = authenticationDataRepositoryProvider.get() as LoginUseCase
        return SimpleLoginNavigator(navigator, loginUseCase)
      }
      3 -> {
        val app = (webAuthClientProvider as Provider<*>).get() as Application
        val configs = authenticationDataRepositoryProvider.get() as List<*>
        // The Application is wrapped twice, first as a LocalConfigRepository and then in the
        // experiment-aware layer that Chameleon receives both directly and as the first list
        // entry.
        val localRepository = ExperimentAwareLocalConfigRepository(LocalConfigRepository(app))
        val noRepository = NoRepository
        val repositories = ArrayList<ConfigProvider>()
        if (noRepository != noRepository) {
          throw IllegalArgumentException(
            "You should only have one ConfigRepository (\n        first:'" +
              noRepository.javaClass.canonicalName + "',\n        second:'" +
              LocalConfigRepository::class.java.canonicalName + "')"
          )
        }
        // The local repository comes first, followed by the injected providers in their list
        // order; any element that is not a ConfigProvider makes the cast in map throw.
        repositories.add(localRepository)
        repositories.addAll(configs.map { it as ConfigProvider })
        // Errors passed to this handler are only logged through Logger.e and are not rethrown.
        val errorHandler = ErrorHandler { Logger.e(it) }
        if (localRepository == noRepository) {
          throw IllegalArgumentException("You must provide one ConfigRepository")
        }
        return Chameleon(localRepository, repositories, errorHandler)
      }
      4 -> {
        val api = (webAuthClientProvider as Provider<*>).get() as GacShapesApi
        val converter = authenticationDataRepositoryProvider.get() as ApiExceptionConverter
        return GacShapeApiClient(api, converter)
      }
      5 -> {
        val navigator = (webAuthClientProvider as Provider<*>).get() as NoNavControllerNavigator
        val reporter = authenticationDataRepositoryProvider.get() as ExposeReporter
        return ToursNavigation(navigator, reporter)
      }
      6 -> {
        val service = (webAuthClientProvider as Provider<*>).get() as MortgageFinancingService
        val reporter = authenticationDataRepositoryProvider.get() as FinanceReporter
        return FinancePromoViewModel(service, reporter)
      }
      7 -> {
        val api = (webAuthClientProvider as Provider<*>).get() as FinancingPartnerApi
        val converter = authenticationDataRepositoryProvider.get() as ApiExceptionConverter
        // A new CuckooClock is built on every call, so this branch takes no clock from the
        // injection graph.
        val module = CuckooClock()
        return FinancingForecastService(api, converter, module)
      }
      8 -> {
        val app = (webAuthClientProvider as Provider<*>).get() as Application
        val loader = authenticationDataRepositoryProvider.get() as StringResourceLoader
        return UserLanguage(app, loader)
      }
      9 -> {
        val manager = (webAuthClientProvider as Provider<*>).get() as NotificationManager
        val compat = authenticationDataRepositoryProvider.get() as NotificationManagerCompat
        return NotificationSystemSettings(manager, compat)
      }
      10 -> {
        // The provider roles are reversed here: the second provider supplies Reporting and the
        // first supplies the NotificationManager, matching the constructor's parameter order.
        val reporting = authenticationDataRepositoryProvider.get() as Reporting
        val manager = (webAuthClientProvider as Provider<*>).get() as NotificationManager
        return SearchNotificationOpenIntentBuilder(reporting, manager)
      }
      else -> {
        // Any classId outside 0 to 10 ignores the first provider and returns the second provider's
        // value, cast to TealiumAnalytics, without building a new object.
        return authenticationDataRepositoryProvider.get() as TealiumAnalytics
      }
    }
  }
}
