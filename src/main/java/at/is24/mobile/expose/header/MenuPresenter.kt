/*
 * Drives the expose header menu. Bind shows the menu and attaches click handling only once the
 * holder is complete, and then always starts two subscriptions on the expose's favorite state. One
 * subscription passes every state to the menu. The other skips the first emission, so only later
 * toggles show a snackbar with a shortlist action. Clicks come back through the inner
 * ViewListener, which flips the favorite through ExposeService, and the resulting emission feeds
 * both subscriptions.
 */
package at.is24.mobile.expose.header

import at.is24.android.R
import at.is24.mobile.common.reporting.ReportingPageSourceType
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.expose.ExposeHolder
import at.is24.mobile.expose.activity.ExposeSnackbarView
import at.is24.mobile.expose.navigation.ExposeNavigator
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.expose.reporting.ExposeReportingData
import at.is24.mobile.reporting.ReportingEventWithEstateType
import at.is24.mobile.rx.SchedulingStrategy
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

open class MenuPresenter(
        private val exposeId: ExposeId,
        private val exposeNavigator: ExposeNavigator,
        protected val exposeService: ExposeService,
        private val schedulingStrategy: SchedulingStrategy,
        private val reporter: ExposeReporter) {

    /**
     * This is open so a subclass can supply its own container. Base methods read it through the
     * getter, so they add to the subclass's instance.
     */
    protected open val disposables = CompositeDisposable()

    open fun bind(menuView: MenuView, exposeSnackbarView: ExposeSnackbarView, holder: ExposeHolder) {
        // Clearing before subscribing disposes the previous bind's subscriptions. Without it, each
        // rebind would add another snackbar for every toggle.
        disposables.clear()
        // With an incomplete holder the menu stays hidden and has no listener, but favorite state
        // is still observed.
        if (holder.isComplete) {
            with(menuView) {
                displayMenu()
                setListener(ViewListener(holder.expose))
                showFavoriteIcon(true)
            }
        }
        observeFavorites(menuView, exposeSnackbarView)
    }

    fun observeFavorites(menuView: MenuView, exposeSnackbarView: ExposeSnackbarView) {
        disposables += exposeService.observeFavoriteState(exposeId)
                .compose(schedulingStrategy.applyObservable())
                .subscribe(menuView::displayFavoriteState, Logger::e)

        // skip the current state so that only changes show a snackbar
        disposables += exposeService.observeFavoriteState(exposeId)
                .skip(1)
                .compose(schedulingStrategy.applyObservable())
                .subscribe({ isFavorite ->

                    exposeSnackbarView.rootRef.get()?.let { rootView ->
                        Snackbar
                                .make(rootView, if (isFavorite) R.string.snackbar_msg_added_to_shortlist else R.string.snackbar_msg_removed_from_shortlist, Snackbar.LENGTH_LONG)
                                .setAction(R.string.snackbar_shortlist_action, {
                                    exposeNavigator.navigateToShortlist()
                                })
                                .apply {
                                    // This runs on the built snackbar before show, so the view can
                                    // adjust its placement.
                                    exposeSnackbarView.moveAboveBottomButtons(this)
                                }
                                .show()
                    }
                }, Logger::e)
    }

    /**
     * The expose may be null. Share then does nothing, while favorite relies on exposeId alone.
     */
    inner class ViewListener(val expose: BaseExpose?) : MenuView.Listener {

        override fun onFavoriteClicked() {
            // This reads the current state synchronously and writes the opposite. The icon and
            // snackbar are not changed here but by the emission that observeFavorites receives.
            if (exposeService.isFavorite(exposeId.value)) {
                exposeService.deleteFavorite(exposeId.value, ReportingPageSourceType.EXPOSE)
            } else {
                exposeService.makeFavorite(exposeId.value, ReportingPageSourceType.EXPOSE)
            }
        }

        override fun onShareClicked() {
            expose?.let { e ->
                val event = ReportingEventWithEstateType
                        .createFor(ExposeReportingData.EXPOSE_SHARE_CLICKED, e.realEstateType)
                event.appendExposeParametersToEvent(e)
                reporter.report(event)
                exposeNavigator.navigateToShareExpose(e)
            }
        }
    }
}
