/*
 * Builds a single-choice dialog listing every LanguageType, with the user's current language
 * preselected. Picking an entry stores the new language, reports it to analytics and Firebase,
 * then restarts the app through its launch intent so the new language takes effect. The injected
 * LanguageSelectDialogProvider supplies all of these collaborators.
 */
package at.is24.mobile.more.language

import androidx.fragment.app.FragmentActivity

import at.is24.android.R
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.language.LanguageType
import at.is24.mobile.log.Logger
import at.is24.mobile.more.reporting.ScoutManagerReportingData

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.processphoenix.ProcessPhoenix

/** A command that shows a languages selection dialog to the user and sets the selected language. */
data class ChangeLanguageCommand(
    private val languageSelectDialogProvider: LanguageSelectDialogProvider,
) {
    /** Pass in a [FragmentActivity] from which this action should be triggered. */
    fun navigateFrom(activity: FragmentActivity) {
        val languages = LanguageType.entries.toTypedArray()
        // The names keep the order of languages, so the dialog's `which` index maps straight back
        // to a LanguageType.
        val languageNames = languages.map { language ->
            languageSelectDialogProvider.resourceLoader.getString(language.resId)
        }.toTypedArray<CharSequence>()

        // This is -1 when no entry matches, and the dialog then shows no item checked.
        val checkedIndex = languages.indexOfFirst { language ->
            language == languageSelectDialogProvider.userLanguage.appLanguageType
        }
        val builder = MaterialAlertDialogBuilder(activity, R.style.Brand_ThemeOverlay_AlertDialog)
            .setSingleChoiceItems(languageNames, checkedIndex) { dialog, which ->
                val language = languages[which]
                Logger.d("language %s selected", language)
                // The choice is stored before the restart so the new process starts in it.
                languageSelectDialogProvider.userLanguage.appLanguageType = language

                // The event label is the language's restapiName in lower case.
                languageSelectDialogProvider.reporting.trackEvent(
                    ReportingEvent.createWithCustomLabel(
                        ScoutManagerReportingData.LANGUAGE_CHANGE,
                        language.restapiName.lowercase()
                    )
                )

                languageSelectDialogProvider.firebaseUserPropertiesHandler.handleCurrentLanguage(language)

                // Restart the app via its launch intent
                try {
                    ProcessPhoenix.triggerRebirth(
                        activity,
                        activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                    )
                } catch (throwable: Exception) {
                    // A failed restart is only logged; the language stays saved and the dialog
                    // still closes.
                    Logger.e(throwable, "Could not restart Application")
                }
                dialog.dismiss()
            }
            .setNegativeButton(R.string.button_dismiss) { dialog, _ -> dialog.dismiss() }

        with(builder) {
            setTitle(R.string.more_section_language)
            show()
        }
    }
}
