/*
 * Reads and writes the app's chosen language. The getter resolves a locale from the AppCompat
 * application locales, then from a stored ISO 3 code, then from the system configuration, and maps
 * it to a LanguageType. The setter updates the AppCompat locales, stores the code and refreshes
 * the string loader's localized context.
 */
package at.is24.mobile.language

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import androidx.preference.PreferenceManager

import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.log.Logger

import java.util.MissingResourceException

/**
 * Preference key under which the setter stores the ISO 3 code, for example "deu" for German.
 */
private const val LANGUAGE_SETTING = "at.is24.android.language.setting"

class UserLanguage(
    private val context: Context,
    private val stringResLoader: StringResourceLoader?,
) {

    private val sharedPreferences: SharedPreferences by lazy(context::settingsSharedPreferences)

    var appLanguageType: LanguageType
        get() {
            // Each fallback is used only when the earlier one is null. A stored code that matches
            // no LanguageType also falls through to the system locale.
            val isoCode = AppCompatDelegate.getApplicationLocales()[0]
                ?: sharedPreferences.getString(LANGUAGE_SETTING, null)?.let { LanguageType.getByIso3Code(it)?.locale }
                ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    context.resources.configuration.locales[0]
                } else {
                    @Suppress("DEPRECATION")
                    context.resources.configuration.locale
                }
            // A locale without a three-letter code throws and ends as ENGLISH. An unsupported
            // language such as French ("fra") also ends as ENGLISH.
            val languageType = try {
                LanguageType.getByIso3Code(isoCode.isO3Language) // Can throw MissingResourceException
            } catch (ignore: MissingResourceException) {
                null
            } ?: LanguageType.ENGLISH
            Logger.d("Selected LanguageType: $languageType")
            return languageType
        }
        set(value) {
            Logger.d("Setting appLanguageType to $value")

            val localeList = when (value) {
                LanguageType.GERMAN -> LocaleListCompat.forLanguageTags("de")
                LanguageType.ENGLISH -> LocaleListCompat.forLanguageTags("en")
            }
            AppCompatDelegate.setApplicationLocales(localeList)

            sharedPreferences.edit()
                .putString(LANGUAGE_SETTING, value.iso3Code)
                .apply()
            // Any non-null loader must be a StringResourceLoaderImpl, because the cast throws
            // otherwise.
            if (stringResLoader != null) {
                // updating the localized context with the new selected language
                val impl = stringResLoader as StringResourceLoaderImpl
                impl.localizedContext = ContextCompat.getContextForLanguage(impl.appContext)
            }
        }
}

private fun Context.settingsSharedPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
