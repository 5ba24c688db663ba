/*
 * Language picker that rebuilds a list of radio rows, one for each LanguageType, on every resume
 * and checks the row matching the stored setting. Tapping a row reports the change and saves the
 * new ISO3 code to shared preferences. It then updates the analytics user property, reapplies the
 * language to the application and activity resources, and restarts the whole process through
 * ProcessPhoenix into the task stack for the language-change target. Building the list in onResume
 * rather than onCreate keeps the checked row current when the user returns to the screen.
 */
package at.is24.mobile.more

import android.content.Intent
import android.os.Bundle
import android.os.Process.myPid
import android.view.LayoutInflater
import android.widget.RadioButton

import at.is24.android.R
import at.is24.mobile.common.extensions.setSupportActionBarAsUp
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.controls.Orientation
import at.is24.mobile.controls.Separator
import at.is24.mobile.inject.DaggerLifecycleActivity
import at.is24.mobile.language.LanguageSettings
import at.is24.mobile.language.LanguageType
import at.is24.mobile.log.Logger
import at.is24.mobile.more.databinding.MoreLanguageActivityBinding
import at.is24.mobile.more.reporting.ScoutManagerReportingData
import at.is24.mobile.nav.OpenScreenIntentDispatcher
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.reporting.firebase.FirebaseUserPropertiesHandler

import com.jakewharton.processphoenix.ProcessPhoenix

import java.util.Locale

import javax.inject.Inject

class LanguageSettingsActivity : DaggerLifecycleActivity() {

  @Inject
  lateinit var languageSettings: LanguageSettings

  @Inject
  lateinit var openScreenIntentDispatcher: OpenScreenIntentDispatcher

  @Inject
  lateinit var reporting: Reporting

  @Inject
  lateinit var firebaseUserPropertiesHandler: FirebaseUserPropertiesHandler

  /**
   * NONE mode skips locking, so the binding must be first accessed on the main thread, as onCreate
   * does.
   */
  val binding by lazy(LazyThreadSafetyMode.NONE) { MoreLanguageActivityBinding.inflate(layoutInflater) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    setSupportActionBarAsUp(binding.toolbar)
  }

  override fun onResume() {
    super.onResume()

    setTitle(R.string.more_section_language)
    with(binding.content) {
      // onResume runs every time the screen returns, so old rows are cleared first to avoid
      // duplicates.
      removeAllViews()

      val inflater = LayoutInflater.from(context)
      val languageSetting = languageSettings.getLanguageSetting(resources)
      // A separator goes before every row except the first, so three languages produce three rows
      // and two separators.
      var first = true
      for (languageType in LanguageType.values()) {
        val view = inflater.inflate(R.layout.more_language_selection_dialog_item, this, false)
        if (!first) {
          addView(Separator(context, null, 0).also { it.orientation = Orientation.HORIZONTAL })
        } else {
          first = false
        }
        (view.findViewById<RadioButton>(R.id.radiobutton)).apply {
          setText(languageType.resId)
          // The row view receives the click, and the checked state comes only from the saved
          // setting, compared by enum identity.
          isClickable = false
          isChecked = languageType === languageSetting
        }
        view.onDebouncedClick {
          Logger.d("language %s selected", languageType)
          val languageToString = languageType.getRestapiName().toLowerCase(Locale.ROOT)
          reporting.trackEvent(ReportingEvent.createWithCustomLabel(
            ScoutManagerReportingData.LANGUAGE_CHANGE,
            languageToString
          ))

          // apply changes the in-memory value at once and writes it to disk in the background.
          languageSettings.sharedPreferences.edit()
            .putString("at.is24.android.language.setting", languageType.iso3Code)
            .apply()

          // Handle event for current language (send updated user property to firebase analytics)
          firebaseUserPropertiesHandler.handleCurrentLanguage(languageType)

          languageSettings.ensureCurrentLanguage(listOf(application.resources, resources))

          val taskStack = openScreenIntentDispatcher.getTaskStackBuilderForTarget(
            this@LanguageSettingsActivity, "languagechange", emptyMap()
          )
          val restartIntents = taskStack.intents
          // If the stack were empty there would be nothing to relaunch, so this throws
          // IllegalArgumentException instead.
          require(restartIntents.isNotEmpty()) { "intents cannot be empty" }
          // The first intent becomes the root of a fresh task, and CLEAR_TASK drops the existing
          // back stack.
          restartIntents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
          // ProcessPhoenix reads these extras: the intents to start and the current pid, which
          // identifies the old process to end.
          val phoenixIntent = Intent(this@LanguageSettingsActivity, ProcessPhoenix::class.java)
          phoenixIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          phoenixIntent.putParcelableArrayListExtra("phoenix_restart_intents", ArrayList(restartIntents.asList()))
          phoenixIntent.putExtra("phoenix_main_process_pid", myPid())
          startActivity(phoenixIntent)
        }
        addView(view)
      }
    }
  }

  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return true
  }

  companion object
}
