/*
 * Dagger factory whose get() resolves a Context and the LanguageSettings, then constructs a new
 * SearchNotificationParser from them, with no caching.
 */
package at.is24.mobile.android.services

import android.content.Context

import at.is24.mobile.language.LanguageSettings
import at.is24.mobile.push.search.SearchNotificationParser

import dagger.internal.Factory

import javax.inject.Provider

class ServiceModule_Companion_SearchNotificationParserFactory(
    @JvmField val contextProvider: Provider<Context>,
    @JvmField val languageSettingsProvider: Provider<LanguageSettings>,
) : Factory<SearchNotificationParser> {
  override fun get(): SearchNotificationParser =
      SearchNotificationParser(contextProvider.get(), languageSettingsProvider.get())
}
