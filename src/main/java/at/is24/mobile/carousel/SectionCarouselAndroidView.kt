/*
 * Connects a presenter to a carousel section's view binding, with the inner CarouselAndroidView
 * holding the recycler view, adapter and snap helper that every method here works on. bindView
 * must run first: it registers this view with the presenter, stores the binding, builds the item
 * converter and prepares the list and its click handlers. After that the presenter drives
 * showLoading, setItems or showError. showLoading installs a LoadingAdapter, and setItems converts
 * exposes and swaps that adapter for the carousel one.
 */
package at.is24.mobile.carousel

import android.graphics.Paint
import at.is24.mobile.base.expose.databinding.ExposeCardSectionCarouselBinding
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.expose.ExposeModule
import at.is24.mobile.log.Logger
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import java.util.Collections

/**
 * The section view is parent for carousel card view,
 *
 * Use this class in ui, manage it in your own Fragment
 *
 * bind it inside of onViewCreated
 */
class SectionCarouselAndroidView @JvmOverloads constructor(
    private val presenter: SectionCarouselPresenter,
    private val exposeService: ExposeService,
    private val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    imageLoader: ImageLoader,
    showAllCardActionListener: CarouselShowAllActionClickListener? = null,
    configShowAllCard: Boolean = false,
) : SectionCarouselView, CarouselAndroidView.ItemInteractionListener {

    /**
     * Receives this object as its item interaction listener, plus the optional show-all listener
     * and flag that setItems reads back when choosing an adapter.
     */
    private val carouselAndroidView: CarouselAndroidView = CarouselAndroidView(
        itemInteractionListener = this,
        showAllCardActionListener = showAllCardActionListener,
        imageLoader = imageLoader,
        configShowAllCard = configShowAllCard,
    )
    /**
     * Null until bindView, so setItems called earlier maps every expose to null and shows an empty
     * list.
     */
    private var carouselItemConverter: CarouselItemConverter? = null
    /**
     * Read once from the presenter at construction and used for the converter's section
     * identifier.
     */
    override val homeReporter: CarouselReporter = presenter.carouselReporter
    override var itemListener: SectionCarouselView.ItemListener? = null

    private var binding: ExposeCardSectionCarouselBinding? = null

    /**
     * call this inside of onViewCreated
     *
     * see [SectionCarouselAndroidView]
     */
    override fun bindView(navigation: CarouselNavigation, binding: ExposeCardSectionCarouselBinding) {
        presenter.bind(navigation, this)

        this.binding = binding

        // Rebuilt on every bindView from the new binding's context.
        carouselItemConverter = CarouselItemConverter(
            ExposeModule.fromContext(binding.root.context), exposeService,
            userFeatureAllowanceChecker, homeReporter.sectionIdentifier
        )
        carouselAndroidView.recyclerView = binding.carouselCardCarousel.apply {
            setHasFixedSize(true)
            // Clearing first keeps repeated binds of the same RecyclerView from stacking several
            // scroll listeners.
            clearOnScrollListeners()
            addOnScrollListener(CarouselScrollListener(carouselAndroidView))
        }
        carouselAndroidView.snapHelper.attachToRecyclerView(binding.carouselCardCarousel)

        binding.carouselCardSectionAction.apply {
            // Bitwise or adds the underline while keeping the view's other paint flags.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            onDebouncedClick {
                // When a show-all action is set it is reported and then run; otherwise only a
                // warning is logged.
                presenter.onShowAllClick?.let {
                    presenter.carouselReporter.reportShowAllTextLinkClicked()
                    it.invoke()
                } ?: run {
                    Logger.w("onShowAllCardClick invoked, but undefined")
                }
            }
        }

        // Retry is passed straight to the presenter.
        binding.carouselCardRetry.onDebouncedClick {
            presenter.onRetryClick.invoke()
        }
    }


    override fun setItems(items: List<Expose>) {
        binding?.carouselCardCarousel?.visible()
        binding?.errorGroup?.gone()

        // mapNotNull drops both null results and failed conversions, so five exposes with one
        // throwing give four items.
        val carouselItems = items.mapNotNull {
            /**
             * to prevent carousel to be empty if only some items are OK, let catch exceptions
             */
            try {
                carouselItemConverter?.exposeToCarouselItem(it)
            } catch (logged: Exception) {
                Logger.e(logged, "could not convert expose %s", it)
                null
            }
        }

        val recyclerView = carouselAndroidView.recyclerView
        val carouselAdapter = carouselAndroidView.carouselAdapter
        // replace a loading or missing adapter with the carousel adapter
        if (recyclerView?.adapter is LoadingAdapter || recyclerView?.adapter == null) {
            val showAllCardActionListener = carouselAndroidView.showAllCardActionListener
            // The show-all wrapper is used only when a listener exists and configShowAllCard is
            // true. An adapter that is already installed is kept, and only its items change.
            recyclerView?.adapter = if (showAllCardActionListener != null && carouselAndroidView.configShowAllCard) {
                WrappingCarouselAdapterWithAllCardButton(carouselAdapter, showAllCardActionListener)
            } else {
                carouselAdapter
            }
        }
        // Items are replaced on every call, including with an empty list.
        carouselAdapter.items = Collections.unmodifiableList(carouselItems)
    }

    /**
     * Only visibility changes; the adapter and its items stay as they were.
     */
    override fun showError() {
        binding?.carouselCardCarousel?.gone()
        binding?.errorGroup?.visible()
    }

    override fun showLoading() {
        binding?.carouselCardCarousel?.visible()
        binding?.errorGroup?.gone()

        // A fresh LoadingAdapter each time, which makes the next setItems reinstall the carousel
        // adapter.
        carouselAndroidView.recyclerView?.adapter = LoadingAdapter()
    }
}
