/*
 * Base view model for screens that show listing cards; it turns card taps into shortlist changes,
 * contact forms, web views and navigation. Concrete subclasses supply the shortlisting source,
 * referrers and contact triggers, which decide how each action is tracked and attributed. Contact
 * handlers look a listing's expose up on the background dispatcher, then switch to the main
 * dispatcher to track and navigate. Shortlist changes post snackbars through a shared flow the UI
 * collects, and an undo also emits a timestamp on scrollToTop.
 */
package at.is24.mobile

import androidx.fragment.app.FragmentActivity
import at.is24.mobile.similar.ui.SimilarPropertiesActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.is24.android.R
import at.is24.mobile.common.navigation.coordinators.ExposeCardNavigatorImpl
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ShortlistingSourceType
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.contact.reporting.ContactReporter
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.coroutines.MutableSharedStateFlow
import at.is24.mobile.domain.attachment.LinkAttachment
import at.is24.mobile.expose.Listing
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.composables.ListingItemInteractions
import at.is24.mobile.lifecycle.UserNotification
import at.is24.mobile.lifecycle.UserNotification.SnackBarTextAndButton
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.resultlist.navigation.ResultListReferrer
import at.is24.mobile.util.ExpirableSet

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the card callbacks of ListingItemInteractions; the constructor services are shared by
 * every handler, and those marked internal are visible to code in the same module.
 */
abstract class ListingsBaseViewModel(
    internal val navigator: ExposeCardNavigatorImpl,
    internal val reporting: Reporting,
    internal val exposeService: ExposeService,
    internal val contactRequestService: ContactRequestService,
    private val contactReporter: ContactReporter,
    private val backgroundDispatcherProvider: BackgroundDispatcherProvider,
    internal val canHostLoginWall: CanHostLoginWall,
) : ViewModel(), ListingItemInteractions {

    /**
     * Passed to every makeFavorite and deleteFavorite call below, so the shortlist records which
     * screen made the change.
     */
    protected abstract val shortlistingSourceType: ShortlistingSourceType

    /**
     * Sent with the contact form and with expose navigation from a card tap.
     */
    internal abstract val exposeReferrer: ExposeReferrer
    internal abstract val exposeReferrerForOneClickRequest: ExposeReferrer
    protected abstract val resultListReferrer: ResultListReferrer
    internal abstract val contactTrigger: ContactTrigger
    internal abstract val contactTriggerForOneClickRequest: ContactTrigger
    /**
     * Used only by onAskLocationClicked, both as the tracking parameter and as the form's trigger.
     */
    protected abstract val contactTriggerAskForAddress: ContactTrigger

    /**
     * Kept private so only this class can emit; the UI reads the read-only view below.
     */
    private val _snackbarNotifications: MutableSharedStateFlow<UserNotification> = MutableSharedStateFlow()
    val snackbarNotifications = _snackbarNotifications.asSharedFlow()

    /**
     * Each undo of a removal emits the current time in milliseconds here.
     */
    val scrollToTop = MutableSharedStateFlow<Long>()

    /**
     * The lifetime is given in milliseconds: 30 seconds becomes 30000.
     */
    val exposeScrollVisitedCache = ExpirableSet<String>(TimeUnit.SECONDS.toMillis(30))

    /**
     * Does nothing here; subclasses may override it.
     */
    open fun triggerRefresh() {}

    override fun onAskLocationClicked(listing: Listing) {
        val id = listing.id
        // If getExpose returns null, no tracking or navigation happens.
        viewModelScope.launch(backgroundDispatcherProvider.backgroundDispatcher) {
            exposeService.getExpose(id)?.let { expose ->
                withContext(Dispatchers.Main) {
                    // Editorial properties open their first link in a web view; with no links the
                    // url is null.
                    if (expose.isEditorialProperty()) {
                        navigator.navigateToWebView(url = (expose.links.firstOrNull() as LinkAttachment?)?.url)
                    } else {
                        contactReporter.reporting.trackEvent(
                            FirebaseReportingEvent("listview_contacted_mail")
                                .addParam("ga_cd_cxp_referrer", contactTriggerAskForAddress.trackingValue),
                        )
                        navigator.showContactForm(
                            canHostLoginWall = canHostLoginWall,
                            expose = expose,
                            referrer = exposeReferrer,
                            contactTrigger = contactTriggerAskForAddress,
                        )
                    }
                }
            }
        }
    }

    /**
     * Same flow as onAskLocationClicked, differing only in using contactTrigger instead of
     * contactTriggerAskForAddress.
     */
    override fun onContactClicked(listing: Listing) {
        val id = listing.id
        viewModelScope.launch(backgroundDispatcherProvider.backgroundDispatcher) {
            exposeService.getExpose(id)?.let { expose ->
                withContext(Dispatchers.Main) {
                    if (expose.isEditorialProperty()) {
                        navigator.navigateToWebView(url = (expose.links.firstOrNull() as LinkAttachment?)?.url)
                    } else {
                        contactReporter.reporting.trackEvent(
                            FirebaseReportingEvent("listview_contacted_mail")
                                .addParam("ga_cd_cxp_referrer", contactTrigger.trackingValue),
                        )
                        navigator.showContactForm(
                            canHostLoginWall = canHostLoginWall,
                            expose = expose,
                            referrer = exposeReferrer,
                            contactTrigger = contactTrigger,
                        )
                    }
                }
            }
        }
    }

    override fun onDeleteClicked(listing: Listing) {
        viewModelScope.launch(backgroundDispatcherProvider.backgroundDispatcher) {
            // The snackbar is offered before the deletion runs; its undo callback adds the same
            // listing back with the same source type.
            _snackbarNotifications.tryEmit(
                SnackBarTextAndButton(
                    R.string.snackbar_msg_removed_from_shortlist,
                    R.string.undo,
                    buttonActionCallback = {
                        // Undo: shortlist the listing again and scroll the list back to the top
                        viewModelScope.launch {
                            // The undo coroutine runs in viewModelScope without the background
                            // dispatcher, then asks the list to scroll to the top.
                            exposeService.makeFavorite(listing.id, shortlistingSourceType)
                            scrollToTop.tryEmit(System.currentTimeMillis())
                        }
                    },
                ),
            )
            exposeService.deleteFavorite(listing.id, shortlistingSourceType)
        }
    }

    /** Opens the result list from this screen, as the empty list's button does. */
    fun onStartSearchClicked() = navigator.navigateToResultList(resultListReferrer, null, false)

    /** Opens the listings similar to one that is no longer online. */
    fun onOpenSimilarClicked(listing: Listing) {
        // Assumes the navigator's context is a FragmentActivity and passes the listing id's raw
        // value.
        SimilarPropertiesActivity.start(navigator.navigator.controller.context as FragmentActivity, listing.id.value)
    }

    /**
     * Gallery tracking runs off the main dispatcher; position is the index the gallery scrolled
     * to.
     */
    override fun onExposeGalleryScroll(listing: Listing, position: Int) {
        viewModelScope.launch(backgroundDispatcherProvider.backgroundDispatcher) {
            trackExposeGalleryScroll(listing, position)
        }
    }

    /**
     * The card's position in the list is forwarded as resultlistPosition together with this
     * screen's referrer.
     */
    override fun onListingClicked(listing: Listing, position: Int) {
        navigator.navigateToExpose(
            exposeId = listing.id,
            referrer = exposeReferrer,
            resultlistPosition = position,
        )
    }

    /**
     * favorite true adds the listing to the shortlist, false removes it; either way a snackbar
     * follows whose action uses the same callback.
     */
    override fun onMarkFavoriteClicked(listing: Listing, favorite: Boolean) {
        with(_snackbarNotifications) {
            when (favorite) {
                true -> {
                    // Adding runs in a coroutine, so the snackbar is offered without waiting for
                    // makeFavorite to finish.
                    viewModelScope.launch {
                        exposeService.makeFavorite(listing.id, shortlistingSourceType)
                    }
                    // The snackbar action opens the shortlist, after adding and after removing.
                    tryEmit(SnackBarTextAndButton(
                        R.string.snackbar_msg_added_to_shortlist,
                        R.string.snackbar_shortlist_action,
                        buttonActionCallback = ListingsBaseViewModelOnMarkFavoriteClicked(this@ListingsBaseViewModel),
                    ))
                }
                false -> {
                    // Removal is called directly here, before its snackbar is offered.
                    exposeService.deleteFavorite(listing.id, shortlistingSourceType)
                    tryEmit(SnackBarTextAndButton(
                        R.string.snackbar_msg_removed_from_shortlist,
                        R.string.snackbar_shortlist_action,
                        buttonActionCallback = ListingsBaseViewModelOnMarkFavoriteClicked(this@ListingsBaseViewModel),
                    ))
                }
            }
        }
    }

    override fun onOneClickContactRequest(listing: Listing) {
        // The one-click request runs on the background dispatcher.
        viewModelScope.launch(backgroundDispatcherProvider.backgroundDispatcher) {
            oneClickContactRequest(listing)
        }
    }
}
