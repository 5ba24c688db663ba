/*
 * Sets up the toolbar menu for one expose and keeps its favorite state in sync. When the holder is
 * complete, bind fills the toolbar, attaches a ViewListener and then shows the favorite item. Two
 * subscriptions to the expose's favorite state then drive the icon and the snackbar. Both go into
 * one CompositeDisposable, which bind and unbind clear. ViewListener sends menu clicks back to the
 * presenter's service, navigator and reporter.
 */
package at.is24.mobile.expose.header

import at.is24.android.R
import at.is24.mobile.android.services.impl.ExposeServiceImpl
import at.is24.mobile.common.navigation.coordinators.ExposeCoordinator
import at.is24.mobile.common.reporting.ShortlistingSourceType
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.expose.ExposeHolder
import at.is24.mobile.expose.activity.ExposeSnackbarView
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.log.Logger
import at.is24.mobile.rx.SchedulingStrategy
import at.is24.mobile.util.DebouncingOnMenuItemClickListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.atomic.AtomicBoolean

class ExposeMenuPresenter(
    private val exposeId: ExposeId?,
    private val exposeNavigator: ExposeCoordinator?,
    private val exposeService: ExposeService,
    private val schedulingStrategy: SchedulingStrategy,
    private val reporter: ExposeReporter?
) {

    /**
     * Holds both favorite-state subscriptions; clearing it at the start of bind keeps repeated
     * binds from stacking subscriptions.
     */
    private val disposables = CompositeDisposable()
    private val scrollTracked: AtomicBoolean = AtomicBoolean(false)

    /**
     * The expose may be null; share clicks then do nothing, while favorite clicks still use the
     * presenter's exposeId.
     */
    class ViewListener(
        private val presenter: ExposeMenuPresenter,
        private val expose: BaseExpose?
    ) : MenuView.Listener {

        override fun onFavoriteClicked() {
            // an expose is a favorite when it is present in the favorites cache
            if ((presenter.exposeService as ExposeServiceImpl).favoritesCache.value.containsKey(presenter.exposeId!!.value!!)) {
                presenter.exposeService.deleteFavorite(presenter.exposeId, ShortlistingSourceType.EXPOSE)
            } else {
                presenter.exposeService.makeFavorite(presenter.exposeId, ShortlistingSourceType.EXPOSE)
            }
        }

        // Records the direct-share event before navigating; reporter and exposeNavigator must be
        // non-null whenever an expose is present.
        override fun onShareClicked() {
            expose?.also {
                presenter.reporter!!.trackExposeDirectShareClicked(expose = it)
                presenter.exposeNavigator!!.navigateToShareExpose(expose = it)
            }
        }
    }

    internal fun bind(menuView: MenuAndroidView, exposeSnackbarView: ExposeSnackbarView, exposeHolder: ExposeHolder) {

        // Drops earlier subscriptions first, so a rebind replaces them rather than adding to them.
        disposables.clear()
        // Only a complete expose gets menu items and a listener; an incomplete one still
        // subscribes to favorite state below.
        if (exposeHolder.isComplete) {
            menuView.toolbarRef.get()?.also { toolbar ->

                toolbar.inflateMenu(R.menu.expose_activity)
                toolbar.setOnMenuItemClickListener(DebouncingOnMenuItemClickListener(menuView::onMenuItemSelected))
                toolbar.menu.findItem(R.id.menu_item_share_expose).setIcon(menuView.shareIcon)

                val favoriteItem = toolbar.menu.findItem(R.id.menu_item_favorite)
                // The favorite item stays hidden until the ViewListener is attached, and is shown
                // only after that.
                favoriteItem.setVisible(false)
                favoriteItem.setIcon(menuView.favoriteIcon)
            }

            menuView.listener = ViewListener(this@ExposeMenuPresenter, exposeHolder.expose)
            menuView.toolbarRef.get()?.menu?.findItem(R.id.menu_item_favorite)?.setVisible(true)
        }

        // bind to favorite cache
        disposables +=
            exposeService.observeFavoriteState(exposeId = exposeId!!)
                .compose(schedulingStrategy.applyObservableSchedulers())
                .subscribe(menuView::setFavoriteIconState, Logger::e)
        // The current state comes more than once (on start and from the merged states); repeats are
        // dropped, then the first value, so only later changes show a snackbar.
        disposables +=
            exposeService.observeFavoriteState(exposeId = exposeId)
                .distinctUntilChanged()
                .skip(1)
                .compose(schedulingStrategy.applyObservableSchedulers())
                .subscribe(exposeSnackbarView::showFavoriteSnackbar, Logger::e)
    }

    /**
     * Stops both subscriptions and swaps in MenuView.Listener.NO_OP, so later clicks no longer
     * reach this presenter.
     */
    internal fun unbind(menuView: MenuAndroidView) {
        disposables.clear()
        menuView.listener = MenuView.Listener.NO_OP
    }
}
