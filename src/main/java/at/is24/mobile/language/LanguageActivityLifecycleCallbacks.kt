/*
 * Keeps activities in step with LanguageSettings: creation aligns the application and activity
 * Resources with the chosen language, and resume recreates an activity whose localized string
 * differs from the one last recorded for its class.
 */
package at.is24.mobile.language

import android.app.Activity
import android.os.Bundle
import at.is24.android.R
import at.is24.mobile.lifecycle.AbstractActivityLifecycleCallbacks

class LanguageActivityLifecycleCallbacks(private val settings: LanguageSettings) : AbstractActivityLifecycleCallbacks() {

  override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    // Application resources come first; a pseudo-locale "zz" on the first entry stops the check
    // for both.
    settings.ensureCurrentLanguage(listOf(activity.application.resources, activity.resources))
  }

  override fun onActivityResumed(activity: Activity) {
    // the localized "yes" string identifies the language the activity is shown in
    val currentLanguage = activity.getString(R.string.yes)
    val oldValue = settings.getActivityLanguageMap()[activity.componentName.className]
    // A first resume only records; any differing stored value, such as the "recreate" marker from
    // LanguageSettings, triggers recreate().
    if (oldValue != null && currentLanguage != oldValue) {
      activity.recreate()
    }
    // Recorded on every resume, so the next comparison is against this value.
    settings.getActivityLanguageMap()[activity.componentName.className] = currentLanguage
  }
}
