/*
 * Gives Dagger ExposeServiceImpl instances built from nine injected providers. get() resolves
 * eight of them into locals in field order, then calls the constructor in its own parameter order.
 * The contacted-expose repository is passed on as its Provider and is never resolved here. Nothing
 * is cached, so each get() returns a new service.
 */
package at.is24.mobile.android.services

import at.is24.mobile.android.data.api.i18n.shortlist.ShortlistApiClient
import at.is24.mobile.android.data.persistence.AddressDAO
import at.is24.mobile.android.data.persistence.ExposeDAO
import at.is24.mobile.android.services.impl.ExposeServiceImpl
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.contact.repository.ContactedExposeRepository
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.expose.api.ExposeApiClient
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.user.UserDataRepository

import dagger.internal.Factory

import javax.inject.Provider

class ServiceModule_Companion_ProvideExposeServiceFactory(
    @JvmField val exposeDaoProvider: Provider<ExposeDAO>,
    @JvmField val exposeApiClientProvider: Provider<ExposeApiClient>,
    @JvmField val addressDaoProvider: Provider<AddressDAO>,
    @JvmField val shortlistApiClientProvider: Provider<ShortlistApiClient>,
    @JvmField val userDataRepositoryProvider: Provider<UserDataRepository>,
    @JvmField val reportingProvider: Provider<Reporting>,
    @JvmField val exposeReporterProvider: Provider<ExposeReporter>,
    @JvmField val contactedExposeRepositoryProvider: Provider<ContactedExposeRepository>,
    @JvmField val backgroundDispatcherProvider: Provider<BackgroundDispatcherProvider>,
) : Factory<ExposeServiceImpl> {
  /**
   * Every dependency is resolved before the constructor is called, so an exception from a provider
   * stops get() before any service is created.
   */
  override fun get(): ExposeServiceImpl {
    val exposeDao = exposeDaoProvider.get()
    val exposeApiClient = exposeApiClientProvider.get()
    val addressDao = addressDaoProvider.get()
    val shortlistApiClient = shortlistApiClientProvider.get()
    val userDataRepository = userDataRepositoryProvider.get()
    val reporting = reportingProvider.get()
    val exposeReporter = exposeReporterProvider.get()
    val backgroundDispatcher = backgroundDispatcherProvider.get()
    // The constructor order differs from the field order because reporting and exposeReporter come
    // before shortlistApiClient and userDataRepository. Keep the locals matched to
    // ExposeServiceImpl's parameters when editing.
    return ExposeServiceImpl(exposeDao, exposeApiClient, addressDao, reporting, exposeReporter,
        shortlistApiClient, userDataRepository, contactedExposeRepositoryProvider, backgroundDispatcher)
  }
}
