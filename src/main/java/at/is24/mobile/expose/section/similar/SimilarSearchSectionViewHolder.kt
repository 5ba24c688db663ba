/*
 * Binds the similar-listings carousel card for one listing. create builds a query from the
 * listing's real estate type, marketing type and ranges around its price, rooms, area and plot. It
 * registers a SimilarSearchListener on the presenter's use case, then either replays the use
 * case's current state or runs the new query. The retry button reruns the use case's stored query,
 * and release unregisters the listener, so each holder keeps at most one listener registered.
 */
package at.is24.mobile.expose.section.similar

import android.content.res.Resources
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isGone

import at.is24.android.R
import at.is24.mobile.base.expose.databinding.ExposeCardSectionCarouselBinding
import at.is24.mobile.carousel.CarouselActionClickListener
import at.is24.mobile.carousel.CarouselNavigation
import at.is24.mobile.carousel.RetrySearchUseCase
import at.is24.mobile.carousel.SectionCarouselAndroidView
import at.is24.mobile.carousel.SectionCarouselPresenter
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.expose.BindingSectionViewHolder
import at.is24.mobile.expose.Section
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker

class SimilarSearchSectionViewHolder(
    parent: ViewGroup,
    val presenter: SimilarSearchPresenter,
    val navigator: CarouselNavigation,
    carouselPresenter: SectionCarouselPresenter,
    exposeService: ExposeService,
    userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    imageLoader: ImageLoader,
) : BindingSectionViewHolder<SimilarSearchSection, ExposeCardSectionCarouselBinding>(
    parent,
    ExposeCardSectionCarouselBinding::inflate,
    shouldInflate = true
),
    CarouselActionClickListener {

    /**
     * Read by the listener, which skips loaded results while this is null.
     */
    var resources: Resources? = null
    private var similarSearchListener: SimilarSearchListener? = null
    val sectionCarouselView = SectionCarouselAndroidView(
        presenter = carouselPresenter,
        exposeService = exposeService,
        userFeatureAllowanceChecker = userFeatureAllowanceChecker,
        imageLoader = imageLoader,
        carouselActionHandler = this,
        usesSpaceForMyAds = false
    )

    override fun onSaveInstanceState(bundle: Bundle) = Unit

    override fun create(section: Section) {
        super.create(section)
        // Assigned before the search starts, so a result notified synchronously below can use it.
        resources = binding.rootView.resources
        val expose = (section as SimilarSearchSection).expose
        if (expose != null) {
            val useCase = presenter.useCase
            var query = SearchQuery().withRealEstateType(expose.realEstateType)
            if (expose.marketingType != null) {
                query = query.withMarketingTypes(listOf(expose.marketingType!!.toSearchCriteria()))
            }
            // Price is capped at 1.2 times the listing's price, rooms start at the listing's
            // count, and area and plot start at 0.8 times; for example, a price of 300000 gives a
            // maximum of 360000, and an area of 100 gives a minimum of 80.
            val similarQuery = query.copy(
                price = useCase.transformRange(expose.price, null, 1.2),
                rooms = useCase.transformRange(expose.rooms, 1.0, null),
                area = useCase.transformRange(expose.area, 0.8, null),
                plot = useCase.transformRange(expose.plot, 0.8, null),
                realtorId = expose.realtorId,
            )
            // Removes the listener from an earlier create, so that rebinding does not leave two
            // listeners updating this view.
            similarSearchListener?.let { useCase.listeners.remove(it) }
            val listener = SimilarSearchListener(this)
            similarSearchListener = listener
            useCase.listeners.add(listener)
            // Reuse the current state when the query is unchanged, otherwise search again
            if (similarQuery == useCase.searchQuery && RetrySearchUseCase.EMPTY != useCase.state) {
                useCase.state.notify(listener)
            } else {
                useCase.execute(similarQuery)
            }
        }

        sectionCarouselView.bindView(navigator, binding)
        binding.carouselCardSectionTitle.setText(R.string.expose_similar_search)
        // The action label starts hidden; the listener only sets its text.
        binding.carouselCardSectionAction.isGone = true
        // Retries with the query the use case last stored. Nothing happens when no search has run
        // yet.
        binding.carouselCardRetry.onDebouncedClick {
            val useCase = presenter.useCase
            val searchQuery = useCase.searchQuery
            if (searchQuery != null) {
                useCase.execute(searchQuery)
            }
        }
    }

    override fun reset() = Unit
    override fun release() {
        // After release, the use case no longer updates this holder's views.
        similarSearchListener?.let { presenter.useCase.listeners.remove(it) }
        similarSearchListener = null
    }

    override fun shouldSaveState() = Unit

    override fun onShowAllCardClick() {
    }
}
