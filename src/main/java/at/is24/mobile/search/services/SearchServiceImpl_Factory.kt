/*
 * Builds one of two objects behind a single Dagger Factory: a SearchServiceImpl or an
 * ExposeCallerImpl. Each constructor stores ten providers in the same ten fields and sets
 * __classId. get() then reads __classId to decide which class to build and how to cast each
 * provider's value. The field names fit only the SearchServiceImpl case; under the second
 * constructor the same fields hold unrelated dependencies, so what a field supplies depends on
 * which constructor ran. Nothing is cached here, so every get() call builds a new object from
 * whatever the providers return at that moment.
 */
package at.is24.mobile.search.services

import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.common.services.NewHitsRepository
import at.is24.mobile.common.services.PushRegistrationService
import at.is24.mobile.contact.ExposeCallerImpl
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.contact.reporting.ContactReporter
import at.is24.mobile.contact.repository.ContactedExposeRepository
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.dialogs.RateMeDialogPresenter
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.push.search.fulfillment.FulfillmentNotifier
import at.is24.mobile.reporting.firebase.FirebaseUserPropertiesHandler
import at.is24.mobile.savedsearch.SavedSearchApiClient
import at.is24.mobile.savedsearch.SavedSearchApiClient_Factory
import at.is24.mobile.search.api.SearchApiClient
import at.is24.mobile.util.IntentHelper

import com.valmelix.chameleon.Chameleon

import at.is24.mobile.inject.DelegateFactory
import dagger.internal.Factory
import dagger.internal.Provider

// Shared factory: classId 0 builds SearchServiceImpl, any other value builds ExposeCallerImpl.
internal class SearchServiceImpl_Factory : Factory<Any> {
	/**
	 * Set once, to 0 or 1, by whichever constructor runs, and never changed; get() switches on it,
	 * and any value other than 0 falls into the ExposeCallerImpl branch.
	 */
	private val __classId: Int

	/**
	 * Builds SearchServiceImpl: each parameter is stored in the field of the same name, and the
	 * concrete SavedSearchApiClient_Factory and DelegateFactory are widened to the field types.
	 */
	constructor(
		searchApiClientProvider: Provider<*>,
		savedSearchApiClientProvider: SavedSearchApiClient_Factory,
		fulfillmentNotifierProvider: Provider<*>,
		reportingProvider: DelegateFactory<*>,
		newHitsRepositoryProvider: Provider<*>,
		firebaseUserPropertiesHandlerProvider: Provider<*>,
		pushRegistrationServiceProvider: Provider<*>,
		savedSearchesRepositoryProvider: Provider<*>,
		stringResourceLoaderProvider: Factory<*>,
		backgroundDispatcherProvider: Provider<*>
	) {
		__classId = 0
		this.searchApiClientProvider = searchApiClientProvider
		this.savedSearchApiClientProvider = savedSearchApiClientProvider
		this.fulfillmentNotifierProvider = fulfillmentNotifierProvider
		this.reportingProvider = reportingProvider
		this.newHitsRepositoryProvider = newHitsRepositoryProvider
		this.firebaseUserPropertiesHandlerProvider = firebaseUserPropertiesHandlerProvider
		this.pushRegistrationServiceProvider = pushRegistrationServiceProvider
		this.savedSearchesRepositoryProvider = savedSearchesRepositoryProvider
		this.stringResourceLoaderProvider = stringResourceLoaderProvider
		this.backgroundDispatcherProvider = backgroundDispatcherProvider
	}

	/**
	 * Builds ExposeCallerImpl: the parameter names are reused from the first constructor, but
	 * get() reads these providers as other types, for example savedSearchApiClientProvider as
	 * ContactReporter and searchApiClientProvider as ContactedExposeRepository. Passing a provider
	 * in a different slot changes which ExposeCallerImpl argument it feeds.
	 */
	constructor(
		savedSearchApiClientProvider: Factory<*>,
		searchApiClientProvider: Provider<*>,
		reportingProvider: Provider<*>,
		fulfillmentNotifierProvider: Provider<*>,
		newHitsRepositoryProvider: Provider<*>,
		firebaseUserPropertiesHandlerProvider: Provider<*>,
		pushRegistrationServiceProvider: Provider<*>,
		savedSearchesRepositoryProvider: Provider<*>,
		backgroundDispatcherProvider: Provider<*>,
		stringResourceLoaderProvider: Provider<*>
	) {
		__classId = 1
		this.savedSearchApiClientProvider = savedSearchApiClientProvider
		this.searchApiClientProvider = searchApiClientProvider
		this.reportingProvider = reportingProvider
		this.fulfillmentNotifierProvider = fulfillmentNotifierProvider
		this.newHitsRepositoryProvider = newHitsRepositoryProvider
		this.firebaseUserPropertiesHandlerProvider = firebaseUserPropertiesHandlerProvider
		this.pushRegistrationServiceProvider = pushRegistrationServiceProvider
		this.savedSearchesRepositoryProvider = savedSearchesRepositoryProvider
		this.backgroundDispatcherProvider = backgroundDispatcherProvider
		this.stringResourceLoaderProvider = stringResourceLoaderProvider
	}

	private val searchApiClientProvider: Provider<*>

	/**
	 * Typed as Factory so both constructors fit: SavedSearchApiClient_Factory for classId 0,
	 * the fraud-service factory for classId 1.
	 */
	private val savedSearchApiClientProvider: Factory<*>

	private val fulfillmentNotifierProvider: Provider<*>

	/**
	 * Also a Factory to accept either the DelegateFactory or the intent-helper factory.
	 */
	private val reportingProvider: Provider<*>

	private val newHitsRepositoryProvider: Provider<*>

	private val firebaseUserPropertiesHandlerProvider: Provider<*>

	private val pushRegistrationServiceProvider: Provider<*>

	private val savedSearchesRepositoryProvider: Provider<*>

	private val stringResourceLoaderProvider: Provider<*>

	private val backgroundDispatcherProvider: Provider<*>

	override fun get(): Any {
		when (__classId) {
			// Every value is cast to the concrete type SearchServiceImpl takes, so a provider that
			// returns another type throws ClassCastException here, at get() time, not at
			// construction.
			0 -> return SearchServiceImpl(searchApiClientProvider.get() as SearchApiClient, savedSearchApiClientProvider.get() as SavedSearchApiClient, fulfillmentNotifierProvider.get() as FulfillmentNotifier, reportingProvider.get() as Reporting, newHitsRepositoryProvider.get() as NewHitsRepository, firebaseUserPropertiesHandlerProvider.get() as FirebaseUserPropertiesHandler, pushRegistrationServiceProvider.get() as PushRegistrationService, savedSearchesRepositoryProvider.get() as SavedSearchesRepositoryImpl, stringResourceLoaderProvider.get() as StringResourceLoader, backgroundDispatcherProvider.get() as BackgroundDispatcherProvider)

			else -> {
				// The mapping goes by field, not by name: backgroundDispatcherProvider supplies
				// the PreferencesServiceImpl and savedSearchesRepositoryProvider supplies the
				// BackgroundDispatcherProvider.
				val reporter = savedSearchApiClientProvider.get() as ContactReporter
				val repository = searchApiClientProvider.get() as ContactedExposeRepository
				val helper = reportingProvider.get() as IntentHelper
				val presenter = fulfillmentNotifierProvider.get() as RateMeDialogPresenter
				val chameleon = newHitsRepositoryProvider.get() as Chameleon
				val contactRequestService = firebaseUserPropertiesHandlerProvider.get() as ContactRequestService
				val profileRepository = pushRegistrationServiceProvider.get() as ProfileRepositoryImpl
				val dispatcherProvider = savedSearchesRepositoryProvider.get() as BackgroundDispatcherProvider
				val preferencesService = backgroundDispatcherProvider.get() as PreferencesServiceImpl
				val exposeService = stringResourceLoaderProvider.get() as ExposeService
				// preferencesService and exposeService are passed before dispatcherProvider, which
				// goes last even though it is read eighth.
				return ExposeCallerImpl(reporter, repository, helper, presenter, chameleon, contactRequestService, profileRepository, preferencesService, exposeService, dispatcherProvider)
			}
		}
	}
}
