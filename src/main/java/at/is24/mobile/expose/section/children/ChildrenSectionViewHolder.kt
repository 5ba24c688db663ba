/*
 * Shows an expose's child properties. On create it picks whose children to load, then fetches them
 * from the presenter's repository and filters and groups them on an Rx chain. The list comes back
 * to this view through showChildProperties. A developer project child also starts a coroutine on
 * the presenter's scope to fetch its parent expose. Both the presenter's disposables and its scope
 * are shared state that release clears and cancels.
 */
package at.is24.mobile.expose.section.children

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.expose.BindingSectionViewHolder
import at.is24.mobile.expose.databinding.ExposeSectionChildrenBinding
import at.is24.mobile.log.Logger
import at.is24.mobile.ui.isVisibleOrGone
import at.is24.mobile.nav.visible
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle

internal class ChildrenSectionViewHolder(
        parent: ViewGroup, private val presenter: ChildrenSectionPresenter,
) : BindingSectionViewHolder<ChildrenSection, ExposeSectionChildrenBinding>(
        parent = parent,
        bindingFactory = ExposeSectionChildrenBinding::inflate,
        withBottomSpace = true
), ChildrenSectionView {

    /**
     * Never null, because setListener turns null back into NO_OP, so clicks before create or after
     * release do nothing.
     */
    private var viewListener: ChildrenSectionView.Listener = ChildrenSectionView.Listener.NO_OP
    override fun create(section: ChildrenSection) {
        super.create(section)

        val expose = section.expose
        expose?.let {
            // The nullable cast makes a missing criterion yield null, which the blank check below
            // then catches.
            val parentExposeId = expose.get(ExposeCriteria.PARENT_EXPOSE_ID) as String?

            if (expose.isDeveloperProjectChild &&
                    !parentExposeId.isNullOrBlank()
            ) {
                // Runs on the presenter's scope so release can cancel it, and only when the parent
                // id is non-blank.
                presenter.scope
                        .launch { presenter.fetchParentExpose(parentExposeId) }
            }

            // Children of a developer project are listed under the parent expose
            val childrenId = when (expose.isDeveloperProjectChild) {
                true -> parentExposeId
                false -> expose.id
            }
            // A developer project child without a parent id has nothing to load, so the let block
            // ends here, but the more button is still wired below.
            if (childrenId == null) {
                return@let
            }
            // Hides the more button and the empty hint, then shows the loader before the fetch
            // starts; doFinally hides the loader again.
            showMoreButton(false)
            binding.childPropertiesEmptyHint.isVisibleOrGone = false
            // The listener is built for this expose, so clicks are handled against the expose
            // being shown.
            setListener(presenter.ViewListener(expose))
            showLoading(true)
            // Drops the current expose and any entry that fails the status or active-user checks.
            // Groups by investment property and keeps the groups in their emitted order. An error
            // shows the hint, and the loader hides after success or error.
            presenter.disposables += rxSingle { presenter.childrenRepository.fetchChildren(childrenId) }
                    .flatMapObservable { Observable.fromIterable(it) }
                    .filter { it.isNoStatusBased && it.isNoActiveUser && it.id != expose.id }
                    .groupBy(ChildrenSectionPresenter.IsInvestmentPropertyFunction)
                    .sorted(ChildrenSectionPresenter.GroupKeyComparator)
                    .flatMap(presenter.GroupToItemsFunction())
                    .compose(presenter.schedulingStrategy.applyObservableSchedulers())
                    .toList()
                    .doOnError { showHint() }
                    .doFinally { showLoading(false) }
                    .subscribe(ChildrenSectionPresenter.ChildrenListConsumer(ChildrenSectionPresenter.DisplayChildrenFunction(this)), Logger::e)
        }
        // Sits outside the let, so the button forwards to the current listener even when there was
        // no expose or no children id.
        binding.moreChildrenButton.setOnClickListener { viewListener.onMoreButtonClicked() }

    }

    override fun showChildProperties(childProperties: List<ChildSectionAdapterItem>) {
        // Adds the divider only once; without this check, each repeated call would stack another
        // divider on the list.
        if (binding.childPropertiesRecycler.itemDecorationCount == 0) {
            binding.childPropertiesRecycler.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        binding.childPropertiesRecycler.visible()
        // Each call replaces the layout manager and adapter, so the list shows only the latest
        // items.
        binding.childPropertiesRecycler.layoutManager = LinearLayoutManager(context)
        binding.childPropertiesRecycler.adapter = ChildSectionAdapter(childProperties) {
            Logger.d("clicked on $it")
            // Goes through viewListener, which is NO_OP after release.
            viewListener.onChildPropertyClicked(it)
        }
    }


    /**
     * Create hides the hint again before each fetch.
     */
    override fun showHint() {
        binding.childPropertiesEmptyHint.visible()
    }

    override fun showLoading(isLoading: Boolean) {
        binding.childrenLoading.isVisibleOrGone = isLoading
    }

    override fun showMoreButton(isVisible: Boolean) {
        binding.moreChildrenButton.isVisibleOrGone = isVisible
    }

    /**
     * This section keeps no state of its own to reset or save.
     */
    override fun reset() = Unit

    override fun onSaveInstanceState(bundle: Bundle) = Unit

    override fun shouldSaveState() = Unit


    /**
     * Drops the listener first so late callbacks do nothing, then disposes pending Rx work and
     * cancels the scope; later launches on that cancelled scope will not run.
     */
    override fun release() {
        setListener(null)
        presenter.disposables.clear()
        presenter.scope.cancel("Presenter was released")
    }

    fun setListener(listener: ChildrenSectionView.Listener?) {
        this.viewListener = listener ?: ChildrenSectionView.Listener.NO_OP
    }

}
