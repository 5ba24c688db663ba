package at.is24.mobile

import at.is24.mobile.expose.Listing

/**
 * Nothing is submitted when the expose can't be loaded; contact fields come from the cache. When
 * the quick request can't be sent, the contact form opens instead.
 */
internal suspend fun ListingsBaseViewModel.oneClickContactRequest(listing: Listing) {
    (exposeService.getExpose(listing.id)?.let { expose ->
        contactRequestService.quickSubmitWithFieldsFromCache(
            expose = expose,
            referrer = exposeReferrerForOneClickRequest,
            triggerParams = contactTriggerForOneClickRequest,
            fallback = {
                navigator.showContactForm(canHostLoginWall, expose, exposeReferrer, contactTrigger)
            },
        )
    })
}
