/*
 * Fetches an expose's child listings and turns them into a sectioned list for the children view.
 * bind starts the fetch on the background scope, then switches to the main dispatcher to hide the
 * progress indicator and build the items. Children are split by the investment-property criterion.
 * Each group is sorted with ChildrenComparator, mapped through criteriaMapper, and placed under
 * its own title header. release cancels any fetch still pending in the shared scope.
 */
package at.is24.mobile.expose.activity.children

import at.is24.android.R
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.coroutines.SafeCoroutineScope
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.expose.activity.BaseExposeActivity
import at.is24.mobile.expose.section.children.ChildSectionAdapterItem
import at.is24.mobile.expose.section.children.ChildrenRepository
import at.is24.mobile.expose.ui.ExposeCriteriaMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExposeChildrenPresenter(
    navigator: BaseExposeActivity,
    val criteriaMapper: ExposeCriteriaMapper,
    val childrenRepository: ChildrenRepository,
    resources: StringResourceLoaderImpl,
    backgroundDispatcherProvider: BackgroundDispatcherProvider
) {
    val navigator: BaseExposeActivity = navigator
    val resources: StringResourceLoader = resources
    /**
     * One scope serves every bind call; cancelChildren in release cancels only its running jobs,
     * not the scope itself, so later binds can still launch.
     */
    val scope = SafeCoroutineScope(backgroundDispatcherProvider.backgroundDispatcher)

    // Fetches the children in the background and shows them on the main thread.
    fun bind(expose: BaseExpose, exposeChildrenView: ExposeChildrenView): ViewListener {
        scope.launch {
            val fetchedChildren = childrenRepository.fetchChildren(expose.id)
            withContext(Dispatchers.Main) {
                showChildren(exposeChildrenView, fetchedChildren)
            }
        }
        // Returned at once, before the fetch finishes.
        return ViewListener(expose)
    }

    private fun showChildren(view: ExposeChildrenView, fetchedChildren: List<Expose>) {
        // Progress is hidden even when nothing came back; an empty result then leaves the view
        // with no items.
        view.hideProgressLoading()

        if (fetchedChildren.isNotEmpty()) {
            // The two filters are complementary, so each child lands in exactly one group.
            val transformedInvestmentProperties = transformGroup(fetchedChildren.filter { it.has(ExposeCriteria.IS_INVESTMENT_PROPERTY) })
            val transformedNonInvestmentProperties = transformGroup(fetchedChildren.filter { !it.has(ExposeCriteria.IS_INVESTMENT_PROPERTY) })

            // Example: three children with one investment property give five items: header, one
            // child, header, two children.
            val finalAdapterItems = mutableListOf<ChildSectionAdapterItem>()
            if (transformedInvestmentProperties.isNotEmpty()) {
                val title = resources.getString(R.string.expose_section_children_investment_title)
                finalAdapterItems.add(ChildSectionAdapterItem(title))
                finalAdapterItems.addAll(transformedInvestmentProperties)
            }

            if (transformedNonInvestmentProperties.isNotEmpty()) {
                val title = resources.getString(R.string.expose_section_children_buy_title)
                finalAdapterItems.add(ChildSectionAdapterItem(title))
                finalAdapterItems.addAll(transformedNonInvestmentProperties)
            }

            view.showChildProperties(finalAdapterItems)
        }
    }

    /**
     * Sorting runs on the Expose objects before mapping, so the comparator never sees adapter
     * items.
     */
    fun transformGroup(exposes: List<Expose>): List<ChildSectionAdapterItem> =
        exposes.sortedWith(ChildrenComparator()).map { ChildSectionAdapterItem(criteriaMapper.mapToChildExpose(it)) }

    /** Stops a fetch still running for the closed screen. */
    fun release(exposeChildrenView: ExposeChildrenView) {
        scope.coroutineContext.cancelChildren()
    }

    inner class ViewListener constructor(expose: BaseExpose)
}
