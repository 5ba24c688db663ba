/*
 * Chooses English or German and forces Resources and the JVM default Locale to match.
 * getLanguageSetting yields ENGLISH only for the pseudo-locale or an ISO-3 code of "eng", taking a
 * stored preference before the locale. ensureCurrentLanguage applies that choice, and an in-memory
 * map from activity class name to a language marker lets lifecycle callbacks spot changes.
 */
package at.is24.mobile.language

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import androidx.preference.PreferenceManager
import at.is24.mobile.language.LanguageType.ENGLISH
import at.is24.mobile.language.LanguageType.GERMAN
import at.is24.mobile.log.Logger
import java.util.HashMap
import java.util.Locale
import java.util.MissingResourceException

class LanguageSettings(context: Context) {

  /**
   * Lives only in memory, so a new instance starts empty.
   */
  private val activityLanguageMap = HashMap<String, String>()

  private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(
    context
  )

  fun getLanguageSetting(resources: Resources? = null): LanguageType {
    // Without Resources the answer is GERMAN, whatever the stored preference says.
    if (resources == null) {
      return GERMAN
    }

    val locale = resources.configuration.locale
    if ("zz" == locale.displayLanguage) { // pseudo-locale "zz" always maps to English
      return ENGLISH
    }

    // A stored value wins over the locale: stored "eng" under a German locale gives ENGLISH.
    var iso3Language = sharedPreferences.getString("at.is24.android.language.setting", null)
    if (iso3Language == null) {
      try {
        // On MissingResourceException iso3Language stays null, which falls through to GERMAN.
        iso3Language = locale.getISO3Language()
      } catch (e: MissingResourceException) {
        Logger.w(e, "no 3-letter language")
      }
    }
    return if ("eng" == iso3Language) ENGLISH else GERMAN
  }

  fun ensureCurrentLanguage(listOfResources: List<Resources>) {
    for (resources in listOfResources) {
      if ("zz" == resources.configuration.locale.displayLanguage) { // pseudo-locale "zz": leave the configuration untouched
        // Returning here also skips any later Resources in the list.
        return
      }

      val languageType = getLanguageSetting(resources)

      var iso3Language = try {
        resources.configuration.locale.isO3Language
      } catch (e: MissingResourceException) {
        Logger.w(e, "no 3-letter language")
        null
      }
      // A null code always counts as different, so the locale is then reapplied.
      if (languageType.iso3Code != iso3Language) {
        val config = Configuration()
        config.locale = languageType.locale
        resources.updateConfiguration(config, resources.displayMetrics)
      }

      iso3Language = try {
        Locale.getDefault().isO3Language
      } catch (e: MissingResourceException) {
        Logger.w(e, "no 3-letter language")
        null
      }
      // Only a real mismatch of the default locale marks the home activity, for the lifecycle
      // callback to compare on its next resume.
      if (languageType.iso3Code != iso3Language) {
        Locale.setDefault(languageType.locale)

        // trigger recreation of home activity
        getActivityLanguageMap()["at.is24.mobile.home.HomeActivity"] = "recreate"
      }
    }
  }

  /**
   * Returns the live map, so callers' writes change this instance's state.
   */
  fun getActivityLanguageMap() = activityLanguageMap
}
