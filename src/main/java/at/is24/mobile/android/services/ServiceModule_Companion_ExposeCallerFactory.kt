/*
 * Supplies ExposeCallerImpl instances to Dagger. The factory holds one Provider for each of the
 * eight constructor dependencies, and each get() asks every provider for a value and passes the
 * values to the ExposeCallerImpl constructor. Nothing is cached here, so every get() builds a new
 * caller; any sharing depends on what the providers return.
 */
package at.is24.mobile.android.services

import android.content.Context

import at.is24.mobile.contact.ExposeCallerImpl
import at.is24.mobile.contact.reporting.ContactReporter
import at.is24.mobile.contact.repository.ContactedExposeRepository
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.ui.dialog.RateMeDialogPresenter
import at.is24.mobile.util.IntentHelper
import at.is24.mobile.util.TimeOfDayGreeter

import com.valmelix.chameleon.Chameleon

import dagger.internal.Factory

import javax.inject.Provider

class ServiceModule_Companion_ExposeCallerFactory(
    @JvmField val contextProvider: Provider<Context>,
    @JvmField val reportingProvider: Provider<ContactReporter>,
    @JvmField val contactedExposeRepositoryProvider: Provider<ContactedExposeRepository>,
    @JvmField val intentHelperProvider: Provider<IntentHelper>,
    @JvmField val timeOfDayGreeterProvider: Provider<TimeOfDayGreeter>,
    @JvmField val rateMeDialogPresenterProvider: Provider<RateMeDialogPresenter>,
    @JvmField val chameleonProvider: Provider<Chameleon>,
    @JvmField val backgroundDispatcherProvider: Provider<BackgroundDispatcherProvider>,
) : Factory<ExposeCallerImpl> {
  /**
   * Arguments follow the field order, and all eight providers are called before the constructor
   * runs.
   */
  override fun get(): ExposeCallerImpl =
      ExposeCallerImpl(contextProvider.get(), reportingProvider.get(),
          contactedExposeRepositoryProvider.get(), intentHelperProvider.get(),
          timeOfDayGreeterProvider.get(), rateMeDialogPresenterProvider.get(), chameleonProvider.get(),
          backgroundDispatcherProvider.get())
}
