/*
 * Loads the ad partner links of an expose from ExposeApiClient and turns them into
 * ExposeAdPartnerLink values. Entries are ordered by category, and entries lacking a category
 * text, link text or URL are dropped with a warning. The two texts are then localized to the app
 * language. Any Exception ends in an error log and an empty list, so callers get no links rather
 * than an exception.
 */
package at.is24.mobile.expose.api

import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.language.LanguageType
import at.is24.mobile.language.UserLanguage
import at.is24.mobile.log.Logger

import org.json.JSONObject

class AdPartnerLinkRepository(
    private val exposeApiClient: ExposeApiClient,
    private val backgroundDispatcherProvider: BackgroundDispatcherProvider,
    private val userLanguage: UserLanguage
) {
    suspend fun loadAdPartnerLinks(exposeId: ExposeId): List<ExposeAdPartnerLink> {
        try {
            val appLanguage = userLanguage.appLanguageType
            // sortedBy is stable and runs before filtering, so links of the same category keep the
            // order in which the API returned them.
            return exposeApiClient
                .loadAdPartnerLinks(exposeId.value)
                .sortedBy { it.category }
                .mapNotNull { exposeAdPartnerLinkFromDto ->
                    val category = exposeAdPartnerLinkFromDto.categoryText
                    val name = exposeAdPartnerLinkFromDto.urlText
                    val url = exposeAdPartnerLinkFromDto.url
                    if (category.isNullOrBlank() || name.isNullOrBlank() || url.isNullOrBlank()) {
                        Logger.w("Encountered invalid AdPartnerLink - ignoring: $exposeAdPartnerLinkFromDto")
                        null
                    } else {
                        ExposeAdPartnerLink(
                            category.optionallyLocalized(appLanguage),
                            name.optionallyLocalized(appLanguage),
                            url,
                            exposeAdPartnerLinkFromDto.tracking
                        )
                    }
                }
        } catch (exception: Exception) {
            Logger.e(exception, "Could not load/display AdPartnerLinks")
            return listOf()
        }
    }
}

/**
 * A text may come as a JSON object holding one entry per language (keys "DE", "EN"); the entry of
 * the app language is taken. Any other text is returned as it is.
 */
private fun String.optionallyLocalized(language: LanguageType): String =
    if (trimStart().startsWith("{")) {
        // The key is the locale's language code in upper case, so "en" becomes "EN". Invalid JSON
        // or a missing key makes getOrDefault return the raw text unchanged.
        runCatching { JSONObject(this).getString(language.locale.language.uppercase()) }.getOrDefault(this)
    } else {
        this
    }
