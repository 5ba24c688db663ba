package at.is24.mobile

import at.is24.mobile.expose.Listing

/**
 * Nothing is submitted when the expose can't be loaded; contact fields come from the cache.
 */
private suspend fun ListingsBaseViewModel.oneClickContactRequest(listing: Listing) {
    (exposeService.getExpose(listing.id)?.let { expose ->
        contactRequestService.quickSubmitWithFieldsFromCache(
            expose = expose,
            exposeReferrer = exposeReferrerForOneClickRequest,
            submissionTriggerTag = contactTriggerForOneClickRequest,
            onDeleteClicked = {
                navigator.onDeleteClicked(expose)
            },
        )
    })
}
