/*
 * Carries an ad partner link's title, description, optional URL and tracking data.
 */
package at.is24.mobile.expose.api

import at.is24.mobile.common.api.ExposeApi

data class ExposeAdPartnerLink(
    val title: String,
    val description: String,
    val url: String?,
    val tracking: ExposeApi.AdPartnerLinkTracking?,
)
