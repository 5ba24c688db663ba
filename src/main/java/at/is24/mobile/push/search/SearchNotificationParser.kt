/*
 * Turns the raw FCM data map into SearchNotificationData, taking the title and body text for the
 * user's app language out of JSON objects keyed by upper-case language code.
 */
package at.is24.mobile.push.search

import at.is24.mobile.language.UserLanguage
import at.is24.mobile.push.search.fulfillment.SearchNotificationData
import org.json.JSONObject

class SearchNotificationParser(private val userLanguage: UserLanguage) {

    fun getTranslatedTextFromJsonString(jsonStringInput: String?): String =
        jsonStringInput?.let { jsonString ->
            JSONObject(jsonString).getString(userLanguage.appLanguageType.locale.language.uppercase())
        }.orEmpty()

    fun parseRichPushData(fcmData: Map<String, String?>): SearchNotificationData =
        SearchNotificationData(
            title = getTranslatedTextFromJsonString(fcmData["title"]),
            body = getTranslatedTextFromJsonString(fcmData["body"]),
            bigPictureUrl = fcmData["image"],
            numberOfHits = fcmData["numberOfHits"]?.toInt(),
            exposeId = fcmData["exposeId"],
        )
}
