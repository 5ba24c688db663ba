/*
 * One-method interface that is handed the current LanguageType for implementations to handle.
 */
package at.is24.mobile.reporting.firebase;

import at.is24.mobile.language.LanguageType;

public interface FirebaseUserPropertiesHandler {
    void handleCurrentLanguage(LanguageType languageType);
}
