/*
 * Drives a property page section that lists the child listings of a parent listing. The parent
 * listing can be fetched and kept with fetchParentExpose, and ViewListener turns clicks into
 * navigation to one child or to the full children screen. The nested classes are pieces for an Rx
 * pipeline: a grouping key for investment listings, a mapper from each group to a title item plus
 * capped child items, and consumers that render the collected list, show the hint on error, or
 * hide loading on completion.
 */
package at.is24.mobile.expose.section.children

import at.is24.android.R
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.expose.activity.ExposeNavigationCommand
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.activity.children.ExposeChildrenActivity
import at.is24.mobile.expose.ui.ExposeCriteriaMapper
import at.is24.mobile.lib.coroutine.SafeCoroutineScope
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.Navigator
import at.is24.mobile.rx.SchedulingStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.observables.GroupedObservable
import javax.inject.Inject

class ChildrenSectionPresenter @Inject constructor(
    private val navigator: Navigator,
    private val criteriaMapper: ExposeCriteriaMapper,
    val childrenRepository: ChildrenRepository,
    private val exposeService: ExposeService,
    val schedulingStrategy: SchedulingStrategy,
    private val exposeReferrer: ExposeReferrer,
    private val resources: StringResourceLoader,
    backgroundDispatcherProvider: BackgroundDispatcherProvider
) {

    /**
     * Errors from coroutines in this scope go to this handler and are logged instead of reaching
     * callers.
     */
    val scope = SafeCoroutineScope(backgroundDispatcherProvider.backgroundDispatcher) { e ->
        Logger.e(e)
    }

    val disposables = CompositeDisposable()

    /**
     * Stays null until fetchParentExpose succeeds, and a failed fetch leaves the earlier value in
     * place.
     */
    private var parentExpose: Expose? = null

    suspend fun fetchParentExpose(exposeId: String) {
        // Any Exception is logged and swallowed, so a failed fetch leaves the section with the
        // listener's own expose.
        try {
            parentExpose = exposeService.getExposeSynchronous(exposeId, true)
        } catch (e: Exception) {
            Logger.e(e, "could not fetch parent expose")
        }
    }

    inner class ViewListener(private val expose: BaseExpose) : ChildrenSectionView.Listener {

        override fun onChildPropertyClicked(childExpose: ChildExpose) {
            navigator.navigate(
                ExposeNavigationCommand.fromExposeChildren(id = childExpose.id)
            )
        }

        /**
         * Uses the fetched parent when there is one, and otherwise the expose this listener was
         * built with.
         */
        override fun onMoreButtonClicked() {
            navigator.navigate(
                ExposeChildrenActivity.ChildrenActivityCommand(
                    expose = parentExpose ?: expose,
                    referrer = exposeReferrer
                )
            )
        }
    }

    class DisplayChildrenFunction(
        private val childrenSectionView: ChildrenSectionView
    ) : Function1<List<ChildSectionAdapterItem>, Unit> {

        override fun invoke(children: List<ChildSectionAdapterItem>) {
            when {
                children.isEmpty() -> childrenSectionView.showHint()
                else -> childrenSectionView.apply {
                    showChildProperties(children)
                    // The count includes title items, so one title plus a full group of 10
                    // children gives 11 and shows the accented more button.
                    if (children.size >= TOTAL_LIMIT) showMoreButton(true)
                }
            }
        }
    }

    object IsInvestmentPropertyFunction : Function<Expose, Boolean> {
        override fun apply(expose: Expose) = expose.has(ExposeCriteria.IS_INVESTMENT_PROPERTY)
    }

    private inner class ToChildItemFunction : Function<Expose, ChildSectionAdapterItem> {
        override fun apply(expose: Expose) = ChildSectionAdapterItem(criteriaMapper.mapToChildExpose(expose))
    }

    class ChildrenListConsumer(
        private val function: Function1<List<ChildSectionAdapterItem>, Unit>
    ) : Consumer<List<ChildSectionAdapterItem>> {

        override fun accept(children: List<ChildSectionAdapterItem>) = function(children)
    }

    inner class GroupToItemsFunction :
        Function<GroupedObservable<Boolean, Expose>, Observable<ChildSectionAdapterItem>> {

        override fun apply(group: GroupedObservable<Boolean, Expose>): Observable<ChildSectionAdapterItem> {
            // Comparing with true makes a null key count as the buy group.
            val isInvestment = group.key == true
            // Each group keeps at most SUB_LIMIT children, and the title is put in front without
            // counting toward that cap; a group of 15 investment listings gives its title plus 10
            // items.
            return group.map(ToChildItemFunction())
                .take(SUB_LIMIT)
                .startWith(
                    ChildSectionAdapterItem(
                        when (isInvestment) {
                            true -> resources.getString(R.string.expose_section_children_investment_title)
                            false -> resources.getString(R.string.expose_section_children_buy_title)
                        }
                    )
                )
        }
    }

    private class ShowHintOnErrorConsumer(private val childrenSectionView: ChildrenSectionView) : Consumer<Throwable> {
        /**
         * Any error, whatever its type, replaces the list with the hint.
         */
        override fun accept(t: Throwable?) = childrenSectionView.showHint()
    }

    private class HideLoadingAction(private val childrenSectionView: ChildrenSectionView) : Action {
        /**
         * Runs on completion to stop the loading indicator whether or not children were found.
         */
        override fun run() = childrenSectionView.showLoading(false)
    }

    // Keeps groups in their emitted order: differing keys never swap places
    object GroupKeyComparator : Comparator<GroupedObservable<Boolean, Expose>> {
        override fun compare(o1: GroupedObservable<Boolean, Expose>, o2: GroupedObservable<Boolean, Expose>) =
            if (o1.key != o2.key) 1 else 0
    }

    private companion object {
        /**
         * Long because Observable.take expects a Long count.
         */
        const val SUB_LIMIT = 10L
        const val TOTAL_LIMIT = 11
    }
}
