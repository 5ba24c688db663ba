/*
 * Builds the contacted-listings screen state and handles the contact actions started from it. The
 * listItems flow reloads the contacted exposes whenever the contacted repository state changes. It
 * combines them with the latest per-expose favorite and read states and publishes the result as
 * LiveData. Each combination also caches the raw exposes, which both handlers look up by id before
 * they submit a quick contact request or open the contact form. Until the first combination has
 * run, both handlers return without doing anything.
 */
package at.is24.mobile.contacted

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import at.is24.mobile.android.services.impl.ExposeServiceImpl
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.contact.repository.ContactedState
import at.is24.mobile.contacted.ui.compose.ContactedListingItem
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.expose.Listing
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.navigation.ExposeCardNavigator
import at.is24.mobile.expose.toExposeId
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall

import kotlin.Pair

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public class ContactedComposeViewModel(
    exposeService: ExposeService,
    private val navigator: ExposeCardNavigator,
    private val canHostLoginWall: CanHostLoginWall,
    private val contactRequestService: ContactRequestService,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ViewModel() {

    /**
     * Written only by the combine step, so it stays null until listItems has been observed and has
     * produced a value.
     */
    private var contactedExposes: List<Pair<Expose, ContactedState>>? = null
    private val scope = backgroundDispatcherProvider.backgroundDispatcher
    val listItems: LiveData<List<ContactedListingItem>> = contactRequestService.contactedExposeRepository.currentState
        .transformLatest {
            emitAll(contactRequestService.getContactedExposes())
        }
        .combine(
            (exposeService as ExposeServiceImpl).observeExposeStates(),
            ::combineExposesWithExposeStateAndCreateContactedListItem,
        )
        .distinctUntilChanged()
        .flowOn(scope)
        .asLiveData()

    private fun combineExposesWithExposeStateAndCreateContactedListItem(
        list: List<Pair<Expose, ContactedState>>,
        map: Map<ExposeId, ExposeState>,
    ): List<ContactedListingItem> {
        return list.map {
            this.contactedExposes = list
            // A listing with no entry in the state map falls back to ExposeState.DEFAULT for its
            // favorite and read flags.
            val exposeState = map[it.first.id.toExposeId()] ?: ExposeState.DEFAULT
            val contactedExposeState = it.second
            // contacted is always true here, and contactedAt comes from the repository's
            // ContactedState, not from the observed state.
            ContactedListingItem(
                listingId = it.first.id,
                listing = Listing.from(it.first),
                exposeState = ExposeState(
                    contacted = true,
                    isFavorite = exposeState.isFavorite,
                    isMarkedRead = exposeState.isMarkedRead,
                    contactedAt = contactedExposeState.contactedAt,
                ),
            )
        }
    }

    /**
     * Compares the raw expose id with ExposeId.value and returns null when the cache is empty or
     * has no match.
     */
    private fun getExpose(id: ExposeId): Expose? =
        contactedExposes?.firstOrNull { it.first.id == id.value }?.first

    public fun handleOneClickContactRequest(listing: Listing) {
        viewModelScope.launch(scope) {
            // A listing that is not in the cache ends the coroutine without a request or a
            // fallback.
            val expose = getExpose(listing.id) ?: return@launch

            contactRequestService.quickSubmitWithFieldsFromCache(
                expose,
                ExposeReferrer.Contacted,
                ContactTrigger.QUICKCONTACT,
            ) {
                // Falls back to the full contact form when the quick submit cannot be completed
                handleOpenContactForm(expose.id.toExposeId(), askAddress = true)
            }
        }
    }

    public fun handleOpenContactForm(id: ExposeId, askAddress: Boolean) {
        viewModelScope.launch(scope) {
            val expose = getExpose(id) ?: return@launch
            // Navigation is switched to the main thread because the coroutine was launched on the
            // background dispatcher.
            withContext(Dispatchers.Main) {
                // Editorial properties open their first link in a web view instead of the form;
                // with no links, a null url is passed to the navigator.
                when (expose.isEditorialProperty) {
                    false -> {
                        navigator.showContactForm(
                            canHostLoginWall,
                            expose,
                            contactReferrer = ExposeReferrer.Contacted,
                            forceShowAddress = askAddress,
                        )
                    }

                    true -> {
                        navigator.navigateToWebView(expose.links.firstOrNull()?.url)
                    }
                }
            }
        }
    }
}
