/*
 * Dagger factory that builds a new LanguageSettings from the provided application Context on every
 * get(), caching nothing.
 */
package at.is24.mobile.android.services

import android.content.Context

import at.is24.mobile.language.LanguageSettings

import dagger.internal.Factory

import javax.inject.Provider

class ServiceModule_Companion_LanguageServiceFactory(
    @JvmField val applicationContextProvider: Provider<Context>,
) : Factory<LanguageSettings> {
  override fun get(): LanguageSettings =
      LanguageSettings(applicationContextProvider.get())
}
