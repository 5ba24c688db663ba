/*
 * Extension that opens the first link of an editorial property's expose in a web view. When the
 * link list is empty, first() throws and the catch logs an error instead of navigating.
 */
package at.is24.mobile.expose

import at.is24.mobile.expose.navigation.ExposeCardNavigator
import at.is24.mobile.log.Logger

public fun ExposeCardInteractionListener.openFirstExposeLinkInWebView(
    interaction: ExposeCardInteraction.OpenEditorialProperty,
    navigator: ExposeCardNavigator,
) {
    try {
        navigator.navigateToWebView(interaction.expose.links.first().url)
    } catch (e: NoSuchElementException) {
        Logger.e("Error opening link-url for editorial property - no link data available")
    }
}
