/*
 * Holds the string loader, stored user language, reporting and Firebase user-property handler that
 * ChangeLanguageCommand reads while building and handling its language dialog.
 */
package at.is24.mobile.more.language

import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.language.UserLanguage
import at.is24.mobile.reporting.firebase.FirebaseUserPropertiesHandler

class LanguageSelectDialogProvider(
    val resourceLoader: StringResourceLoader,
    val userLanguage: UserLanguage,
    val reporting: Reporting,
    val firebaseUserPropertiesHandler: FirebaseUserPropertiesHandler
)
