/*
 * Binds a mixed result list of expose cards, smart premium cards, aquise boost cards, an
 * empty/error/loading state, a loading-more footer and an end marker into a RecyclerView on top of
 * BaseExposeListAdapter. getItemViewType turns each ResultListItem subtype into the ordinal of the
 * private ViewType enum. onCreateViewHolder turns that ordinal back into a holder, and
 * onBindViewHolder casts the item at the same position to the subtype that matches the holder.
 * getItemSpanSize lets a grid stretch the end, empty-state and loading rows across all columns.
 * DiffCallback decides item identity and content changes when a new list arrives.
 */
package at.is24.mobile.resultlist.ui.views.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import at.is24.android.R
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.domain.expose.ExposeHoldingListItem
import at.is24.mobile.expose.ui.viewholder.BaseExposeViewHolder
import at.is24.mobile.expose.ui.viewholder.BaseListViewHolder
import at.is24.mobile.expose.ui.viewholder.ExposeCardSmartPremiumViewHolder
import at.is24.mobile.expose.ui.viewholder.ExposeCardViewFactory
import at.is24.mobile.expose.ui.viewholder.ExposeCardViewHolder
import at.is24.mobile.exposelist.BaseExposeListAdapter
import at.is24.mobile.nav.NavigationModule
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.profile.base.loginwall.UserFeatureWallUseCase
import at.is24.mobile.resultlist.ResultListInteractionListener
import at.is24.mobile.resultlist.aquiseboost.SpecializationType
import at.is24.mobile.resultlist.databinding.ResultlistItemAquiseboostBinding
import at.is24.mobile.resultlist.databinding.ResultlistItemEmptylistBinding
import at.is24.mobile.resultlist.databinding.ResultlistItemEndBinding
import at.is24.mobile.resultlist.ui.ResultListItem
import at.is24.mobile.resultlist.ui.views.holder.AquiseBoostViewHolder
import at.is24.mobile.resultlist.ui.views.holder.EmptyListStateViewHolder
import at.is24.mobile.resultlist.ui.views.holder.LoadingMoreFooterViewHolder
import at.is24.mobile.resultlist.ui.views.holder.ResultListEndViewHolder
import at.is24.mobile.search.setGalleryPreloadingData
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.util.StringUtils
import at.is24.mobile.util.asColorHexString
import at.is24.mobile.util.getAttributeColorResource
import kotlin.Triple

class ResultListAdapter(
    val imageLoader: ImageLoader,
    val actionListener: ResultListInteractionListener,
    val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    val userFeatureWallUseCase: UserFeatureWallUseCase,
    val exposeCardViewFactory: ExposeCardViewFactory,
) : BaseExposeListAdapter<ResultListItem, BaseListViewHolder>(imageLoader, userFeatureAllowanceChecker, DiffCallback),
    DifferentItemSpanSizeAdapter {

    /**
     * Returns one column for regular items and the whole spanCount for types in
     * fullWithItemsViewTypes. For example, with spanCount 2 an EmptyResult row gets 2 and an
     * ExposeItem or AquiseBoost row gets 1.
     */
    override fun getItemSpanSize(position: Int, spanCount: Int): Int {
        val itemViewType = getItemViewType(position)
        return if (!fullWithItemsViewTypes.contains(itemViewType)) {
            1
        } else {
            spanCount
        }
    }

    /**
     * Each branch casts the item to the subtype that getItemViewType paired with this holder's
     * view type, so the two mappings must stay in step or the cast throws ClassCastException.
     * End-marker and loading-footer holders have no branch and are not bound here.
     */
    override fun onBindViewHolder(holder: BaseListViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ExposeCardSmartPremiumViewHolder -> {
                item as ResultListItem.SmartPremiumItem
                // The position from getCurrentGalleryPosition is passed along so the card is bound
                // with the base adapter's gallery position for this expose.
                holder.bindViewHolder(
                    item.expose,
                    item.exposeState,
                    getCurrentGalleryPosition(item.expose)
                )
            }

            is ExposeCardViewHolder -> {
                item as ResultListItem.ExposeItem
                holder.bindViewHolder(
                    item.expose,
                    item.exposeState,
                    getCurrentGalleryPosition(item.expose)
                )
            }

            is AquiseBoostViewHolder -> {
                val aquiseBoost = item as ResultListItem.AquiseBoost
                // Picks the title, description and badge string resources per specialization type.
                // Because the when is used as an expression, it must cover every
                // SpecializationType, so a new constant needs its own triple here.
                val (titleResId, descResId, badgeResId) = when (aquiseBoost.specializationType) {
                    SpecializationType.SALES -> Triple(
                        R.string.resultlist_aquiseboost_title_sales,
                        R.string.resultlist_aquiseboost_description_sales,
                        R.string.resultlist_aquiseboost_badge_sales
                    )

                    SpecializationType.DEVELOPER -> Triple(
                        R.string.resultlist_aquiseboost_title_developer,
                        R.string.resultlist_aquiseboost_description_developer,
                        R.string.resultlist_aquiseboost_badge_developer
                    )

                    SpecializationType.COMMERCIAL -> Triple(
                        R.string.resultlist_aquiseboost_title_commercial,
                        R.string.resultlist_aquiseboost_description_commercial,
                        R.string.resultlist_aquiseboost_badge_commercial
                    )
                }
                val containerView = holder.containerView
                val context = containerView.root.context
                // The badge text embeds the primary theme color as a hex string
                val colorString = context.getAttributeColorResource(R.attr.colorPrimary).asColorHexString(context)
                val resources = containerView.root.resources
                containerView.title.text = resources.getString(titleResId)
                // The description resource is formatted with the company name and then parsed as
                // HTML, so markup in the resource renders as styling.
                containerView.description.text =
                    StringUtils.fromHtml(resources.getString(descResId, aquiseBoost.companyName), false)
                // The badge resource is formatted with the hex color string and parsed as HTML in
                // the same way.
                containerView.badge.text =
                    StringUtils.fromHtml(resources.getString(badgeResId, colorString), false)
                // The profile image and the logo are loaded with separate option sets that the
                // holder supplies.
                NavigationModule.load(
                    containerView.profileImage,
                    holder.imageLoader,
                    aquiseBoost.profileImageUrl,
                    holder.imageLoaderOptionsProfile,
                    false
                )
                NavigationModule.load(
                    containerView.logo,
                    holder.imageLoader,
                    aquiseBoost.logoImageUrl,
                    holder.imageLoaderOptionsLogo,
                    false
                )
                // The click handler is set again on every bind so it captures the current item and
                // not one from a position this recycled holder showed earlier.
                containerView.button.onDebouncedClick {
                    actionListener.onAquiseBoostClicked(aquiseBoost)
                }
            }

            is EmptyListStateViewHolder -> {
                val emptyItem = item as ResultListItem.EmptyResult
                val binding = holder.binding
                // Hides all three views first, because a recycled holder may still show views from
                // its previous state. Each state then shows only what it needs: LOADING shows just
                // the progress bar, and EMPTY shows just the title.
                binding.button.visibility = View.GONE
                binding.title.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                when (emptyItem.state) {
                    ResultListItem.EmptyResult.State.ERROR -> {
                        binding.button.visibility = View.VISIBLE
                        binding.title.setText(R.string.resultlist_technical_error)
                        binding.title.visibility = View.VISIBLE
                    }

                    ResultListItem.EmptyResult.State.LOADING -> binding.progressBar.visibility = View.VISIBLE

                    ResultListItem.EmptyResult.State.EMPTY -> {
                        binding.title.setText(R.string.resultlist_no_result_found)
                        binding.title.visibility = View.VISIBLE
                    }
                }
                // The retry handler is attached in every state, but the button is visible only in
                // ERROR.
                binding.button.onDebouncedClick {
                    actionListener.onRetryClicked()
                }
            }
        }
    }

    /**
     * The when has no else branch, so every ResultListItem subtype needs a ViewType here. The
     * returned ints are enum ordinals, which onCreateViewHolder maps back.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ResultListItem.ExposeItem -> ViewType.EXPOSE.ordinal
            is ResultListItem.SmartPremiumItem -> ViewType.SMART_PREMIUM.ordinal
            is ResultListItem.ResultListEndItem -> ViewType.RESULT_LIST_END.ordinal
            is ResultListItem.EmptyResult -> ViewType.EMPTY_RESULT_LIST.ordinal
            is ResultListItem.LoadingMoreFooter -> ViewType.LOADING_MORE.ordinal
            is ResultListItem.AquiseBoost -> ViewType.AQUISE_BOOST.ordinal
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseListViewHolder {
        // An int outside the enum's range makes getOrNull return null, which is turned into an
        // IllegalArgumentException instead of a silent fallback.
        val viewTypeEnum = ViewType.values().getOrNull(viewType)
            ?: throw IllegalArgumentException("unknown view type: $viewType")
        // After the holder is built, any BaseExposeViewHolder is handed the base adapter's gallery
        // view pool, preloader and preload size provider. Holders of other types skip that step.
        val viewHolder = when (viewTypeEnum) {
            ViewType.EXPOSE -> ExposeCardViewHolder.create(
                parent,
                actionListener,
                userFeatureAllowanceChecker,
                userFeatureWallUseCase,
                exposeCardViewFactory,
                imageLoader,
                exposeGalleryPositionCallback
            )

            // The argument order differs from the EXPOSE create call, because the factory and the
            // allowance checker swap places.
            ViewType.SMART_PREMIUM -> ExposeCardSmartPremiumViewHolder.create(
                parent,
                actionListener,
                exposeCardViewFactory,
                userFeatureAllowanceChecker,
                userFeatureWallUseCase,
                imageLoader,
                exposeGalleryPositionCallback
            )

            ViewType.RESULT_LIST_END -> ResultListEndViewHolder(
                ResultlistItemEndBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                actionListener
            )

            ViewType.EMPTY_RESULT_LIST -> EmptyListStateViewHolder(
                ResultlistItemEmptylistBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                actionListener
            )

            ViewType.LOADING_MORE -> LoadingMoreFooterViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.resultlist_item_loading_more, parent, false)
            )

            ViewType.AQUISE_BOOST -> AquiseBoostViewHolder(
                ResultlistItemAquiseboostBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                actionListener,
                imageLoader
            )
        }
        (viewHolder as? BaseExposeViewHolder)?.setGalleryPreloadingData(pictureGalleryViewPool, preloader, preloadSizeProvider)
        return viewHolder
    }

    companion object {

        // View types whose items span the whole row
        val fullWithItemsViewTypes = listOf(
            ViewType.RESULT_LIST_END.ordinal,
            ViewType.EMPTY_RESULT_LIST.ordinal,
            ViewType.LOADING_MORE.ordinal,
        )
    }

    /**
     * The ordinals of these constants are the adapter's view-type ints, and fullWithItemsViewTypes
     * refers to them by ordinal.
     */
    private enum class ViewType {
        EXPOSE,
        SMART_PREMIUM,
        RESULT_LIST_END,
        EMPTY_RESULT_LIST,
        LOADING_MORE,
        AQUISE_BOOST
    }

    /**
     * Items that hold an expose count as the same item when their expose ids match, and as
     * unchanged when their exposeState is equal. Other differences inside the expose alone
     * therefore cause no rebind. Any other pairing, including one expose-holding item and one that
     * is not, falls back to equals for both checks.
     */
    object DiffCallback : DiffUtil.ItemCallback<ResultListItem>() {
        override fun areItemsTheSame(oldItem: ResultListItem, newItem: ResultListItem): Boolean =
            if (oldItem is ExposeHoldingListItem && newItem is ExposeHoldingListItem) {
                oldItem.expose.id == newItem.expose.id
            } else {
                oldItem == newItem
            }

        override fun areContentsTheSame(oldItem: ResultListItem, newItem: ResultListItem): Boolean =
            if (oldItem is ExposeHoldingListItem && newItem is ExposeHoldingListItem) {
                oldItem.exposeState == newItem.exposeState
            } else {
                oldItem == newItem
            }
    }
}
