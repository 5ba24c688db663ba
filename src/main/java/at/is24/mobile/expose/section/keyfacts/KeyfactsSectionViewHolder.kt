/*
 * Renders an expose's key facts section, which shows the price, the area and room figures, a
 * favorite toggle, an optional editorial info block and an optional inline finance entry. create()
 * reads the section's expose, picks which area and room values apply, and passes them to the
 * binding. It also subscribes to the favorite state into presenter.disposables. When the presenter
 * has mortgage data, it calls back displayMortgage, which fills in and shows the finance entry.
 * release() detaches the listener, clears the subscriptions and cancels presenter.scope. Each
 * scroll update reports whether the shortlist icon is on screen to
 * ShortlistIconVisibilityObserver.
 */
package at.is24.mobile.expose.section.keyfacts

import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.core.text.color
import at.is24.android.R
import at.is24.mobile.common.domain.DoubleRange
import at.is24.mobile.config.ScoutConfig
import at.is24.mobile.domain.RealEstateType.HOUSE
import at.is24.mobile.domain.RealEstateType.LAND_COMMERCIAL
import at.is24.mobile.domain.RealEstateType.LAND_RESIDENTIAL
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ExposeCriteria.AREA_RANGE
import at.is24.mobile.domain.expose.ExposeCriteria.LIVING_SPACE
import at.is24.mobile.domain.expose.ExposeCriteria.NUMBER_OF_ROOMS
import at.is24.mobile.domain.expose.ExposeCriteria.NUMBER_OF_ROOMS_RANGE
import at.is24.mobile.domain.expose.ExposeCriteria.PLOT_AREA
import at.is24.mobile.domain.expose.ExposeCriteria.TOTAL_AREA
import at.is24.mobile.expose.BindingSectionViewHolder
import at.is24.mobile.expose.Section
import at.is24.mobile.expose.SectionViewHolder
import at.is24.mobile.expose.config.ExposeFinanceEntryShowNewConfig
import at.is24.mobile.expose.extensions.getFormattedPrice
import at.is24.mobile.log.Logger
import at.is24.mobile.util.DebouncingOnClickListener
import at.is24.mobile.nav.gone
import at.is24.mobile.util.increaseHitArea
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.nav.visible
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Implements KeyfactsSectionView so the presenter can push mortgage results and favorite state
 * back into this holder.
 */
class KeyfactsSectionViewHolder private constructor(
    parent: ViewGroup,
    val presenter: KeyfactsSectionPresenter,
    val shortlistIconVisibilityObserver: ShortlistIconVisibilityObserver,
    val binding: KeyfactsSectionViewBinding,
) : SectionViewHolder<KeyfactsSection>(
    BindingSectionViewHolder.wrapMaxWith(parent, binding.root)
),
    KeyfactsSectionView {

    // The binding is inflated once and shared between the wrapped root view and this holder
    constructor(
        parent: ViewGroup,
        presenter: KeyfactsSectionPresenter,
        shortlistIconVisibilityObserver: ShortlistIconVisibilityObserver,
    ) : this(parent, presenter, shortlistIconVisibilityObserver, KeyfactsSectionBinding(parent))

    /**
     * Called back by the presenter after presenter.bind and delegates to displayOffer, which also
     * makes the finance entry visible.
     */
    override fun displayMortgage(lowestInterestRateAmount: Double, isInterestRateCollected: Boolean) {
        displayOffer(lowestInterestRateAmount, isInterestRateCollected)
    }

    /**
     * Set only through setListener. It is null after release(), so favorite clicks made after that
     * do nothing.
     */
    var viewListener: KeyfactsSectionView.Listener? = null

    /**
     * Nothing is saved or restored for this section, so both state hooks are empty.
     */
    override fun shouldSaveState() {}

    override fun onSaveInstanceState(bundle: Bundle) {
    }
    
    /**
     * Expects a KeyfactsSection, and any other Section fails the cast. With a null expose, only
     * the favorite subscription and the icon click are set up.
     */
    override fun create(section: Section) {
        super.create(section)
        val expose = (section as KeyfactsSection).expose
        if (expose != null) {
            val criteriaMapper = presenter.criteriaMapper

            setListener(presenter.ViewListener(expose))
            displayPriceValue(expose.getFormattedPrice(criteriaMapper.resources, false))

            // Living space is left out only for a developer project that also has an area range.
            // In that case areaRange below is non-null and shows instead.
            val areaSpace: Double? =
                if (expose.has(LIVING_SPACE) && (!expose.has(AREA_RANGE) || !expose.isDeveloperProject())) {
                    expose.opt(LIVING_SPACE, 0.0)
                } else null

            // Total area is dropped when it equals the living space shown. For example, living
            // 80.0 with total 80.0 shows only the living space, while total 95.0 shows both.
            val totalArea: Double? =
                if (expose.has(TOTAL_AREA)) {
                    if (areaSpace != null && expose.require(TOTAL_AREA).toDouble() == areaSpace) {
                        null
                    } else expose.require(TOTAL_AREA)
                } else null

            // Plot area appears only for HOUSE, LAND_RESIDENTIAL and LAND_COMMERCIAL listings.
            val plotArea: Double? =
                if (expose.has(PLOT_AREA) &&
                    expose.realEstateType.equalsOne(HOUSE, LAND_RESIDENTIAL, LAND_COMMERCIAL)
                ) {
                    expose.require(ExposeCriteria.PLOT_AREA)
                } else null

            val areaRange: DoubleRange? =
                if (expose.has(AREA_RANGE) && expose.isDeveloperProject()) expose.require(AREA_RANGE) else null
            val roomRange: DoubleRange? =
                if (expose.has(NUMBER_OF_ROOMS_RANGE) && expose.isDeveloperProject()) {
                    expose.require(NUMBER_OF_ROOMS_RANGE)
                } else null
            // The single room count is used only when no room range was chosen, so displayKeyFacts
            // never gets both.
            val numberOfRooms: Double? = if (roomRange == null && expose.has(NUMBER_OF_ROOMS)) {
                expose.require(NUMBER_OF_ROOMS)
            } else null

            displayKeyFacts(
                livingSpace = areaSpace,
                totalArea = totalArea,
                plotArea = plotArea,
                areaRange = areaRange,
                roomRange = roomRange,
                numberOfRooms = numberOfRooms
            )

            // Editorial properties show their info block and hide the mortgage entry. The finance
            // check below skips them.
            if (expose.isEditorialProperty()) {
                displayEditorialPropertyInfo(expose)
                hideMortageView()
            }

            // The finance entry is requested only for non-editorial buy listings when both config
            // flags allow it. It runs in presenter.scope, so release() cancels a pending request.
            if (!expose.isEditorialProperty() &&
                presenter.chameleon.get(ScoutConfig.MORTGAGE_CALC_IS_ENABLED) &&
                presenter.chameleon.get(ExposeFinanceEntryShowNewConfig).shouldShowNew() &&
                expose.isMarketingTypeBuy()
            ) {
                presenter.bind(expose, this@KeyfactsSectionViewHolder)
            } else {
                hideMortageView()
            }
        }

        // The favorite check follows the service stream, and errors go to Logger.e. The
        // subscription lives in presenter.disposables until release() clears it.
        presenter.disposables += presenter.exposeService.observeFavoriteState(presenter.exposeId)
            .compose(presenter.schedulingStrategy.applyObservableSchedulers())
            .subscribe({ isFavorite -> setFavoriteState(isFavorite) }, Logger::e)
        binding.exposeAddToShortlistIcon.apply {
            increaseHitArea()
            // Clicks are debounced and forwarded to viewListener, which decides what happens.
            setOnClickListener(DebouncingOnClickListener.onDebouncedClick {
                viewListener?.onFavoriteIconClicked()
            })
        }
    }

    fun displayPriceValue(price: String?) {
        binding.priceValue.text = price
    }

    override fun setFavoriteState(favorite: Boolean) {
        binding.exposeAddToShortlistIcon.isChecked = favorite
    }

    fun hideMortageView() {
        binding.inlineFinanceLeadEntryView.gone()
    }

    /**
     * Splits the offer text at its first space. The first word is drawn bold in brand_charcoal and
     * the rest follows unstyled. For example, "ab cd ef" gives key "ab" and value " cd ef", which
     * keeps the leading space.
     */
    private fun displayOffer(lowestInterestRateAmount: Double, isInterestRateCollected: Boolean) {
        with(binding.inlineFinanceLeadEntryView) {
            val offerText = financeTextHelpers.textFinancingOffer(
                lowestInterestRateAmount,
                isInterestRateCollected
            ).first

            val offerKey = offerText.substringBefore(" ")
            val offerValue = offerText.substringAfter(offerKey)

            binding.amountText.text = lowestInterestRateAmount.toString()
            binding.amountText.text =
                SpannableStringBuilder()
                    .color(context.resources.getColor(R.color.brand_charcoal)) { bold { append(offerKey) } }
                    .append(offerValue)

            // Both the action button and the whole entry respond to clicks, and tapping the entry
            // opens the finance view.
            binding.actionButton.onDebouncedClick { onActionButtonClicked() }
            binding.root.onDebouncedClick { displayFinanceView() }
            binding.root.visible()
        }
    }

    /**
     * Sets the same listener on this holder and on the finance entry so both stay in step. Passing
     * null detaches both.
     */
    fun setListener(listener: KeyfactsSectionView.Listener?) {
        viewListener = listener
        binding.inlineFinanceLeadEntryView.setListener(listener)
    }

    /**
     * Clears the price, the favorite check and the key facts text. The finance and editorial views
     * keep their current visibility.
     */
    override fun reset() {
        binding.priceValue.text = null
        binding.exposeAddToShortlistIcon.isChecked = false
        binding.keyFacts.text = null
    }

    /**
     * getLocalVisibleRect fills scrollViewHitRect with the icon's visible part and returns false
     * when none of it is on screen. The result is emitted on every call, even when it has not
     * changed.
     */
    override fun onScrollViewHitRectChange(scrollViewHitRect: Rect) {
        val isShortlistIconVisible =
            binding.exposeAddToShortlistIcon.getLocalVisibleRect(scrollViewHitRect)
        shortlistIconVisibilityObserver.shortlistIconVisibility.onNext(isShortlistIconVisible)
    }

    fun displayKeyFacts(
        livingSpace: Double?,
        totalArea: Double?,
        plotArea: Double?,
        areaRange: DoubleRange?,
        roomRange: DoubleRange?,
        numberOfRooms: Double?,
    ) {
        // The key facts view is made visible before the binding extension fills in its text.
        binding.keyFacts.visible()
        binding.displayKeyFacts(
            livingSpace = livingSpace,
            totalArea = totalArea,
            plotArea = plotArea,
            areaRange = areaRange,
            roomRange = roomRange,
            numberOfRooms = numberOfRooms,
        )
    }

    fun displayEditorialPropertyInfo(expose: BaseExpose) {
        with(binding.editorialPropertyInfo) {
            setExpose(expose)
            visible()
        }
    }

    /**
     * Cancelling presenter.scope stops a pending finance request, and anything later launched in
     * that scope is cancelled at once.
     */
    override fun release() {
        setListener(null)
        presenter.disposables.clear()
        presenter.scope.cancel()
    }
}
