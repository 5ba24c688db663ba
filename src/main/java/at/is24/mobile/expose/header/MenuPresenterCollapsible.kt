/*
 * Provides a header menu variant that hides the menu's favorite icon on bind. It then shows the
 * icon only while the shortlist icon visibility stream reports false, so the two are not shown
 * together. Its bind replaces the base bind instead of calling it. It repeats the menu setup and
 * adds a subscription that shows a snackbar each time a fraud request result is emitted. The
 * favorite subscriptions from observeFavorites are added last, into the same overridden
 * disposables.
 */
package at.is24.mobile.expose.header

import at.is24.android.R
import at.is24.mobile.api.fraud.FraudService
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.expose.ExposeHolder
import at.is24.mobile.expose.activity.ExposeSnackbarView
import at.is24.mobile.expose.navigation.ExposeNavigator
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.expose.section.keyfacts.ShortlistIconVisibilityObserver
import at.is24.mobile.rx.SchedulingStrategy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.flow.asSharedFlow

class MenuPresenterCollapsible(
        id: ExposeId,
        navigator: ExposeNavigator,
        exposeService: ExposeService,
        private val fraudService: FraudService,
        private val shortlistIconVisibilityObserver: ShortlistIconVisibilityObserver,
        private val exposeReporter: ExposeReporter,
        private val schedulingStrategy: SchedulingStrategy)
    : MenuPresenter(id, navigator, exposeService, schedulingStrategy, exposeReporter) {

    /**
     * Also holds MenuPresenter's favorite subscriptions, so a rebind clears them though this bind
     * does not call super.bind.
     */
    override val disposables = CompositeDisposable()
    private val scrollTracked = AtomicBoolean(false)

    override fun bind(menuView: MenuView, exposeSnackbarView: ExposeSnackbarView, exposeHolder: ExposeHolder) {
        disposables.clear()
        if (exposeHolder.isComplete) {
            with(menuView) {
                displayMenu()
                setListener(ViewListener(exposeHolder.expose))
                // The icon starts hidden, and the visibility subscription below turns it on once
                // the other icon is reported hidden.
                showFavoriteIcon(false)
            }
        }

        // Fraud results arrive as a Flow. asObservable bridges them into Rx, so they share the
        // scheduling and disposal of the other subscriptions. Every emission shows the same
        // message, whatever its value.
        disposables += fraudService.sendFraudRequestResult.asSharedFlow().asObservable().compose(schedulingStrategy.applyObservable())
            .subscribe({ exposeSnackbarView.showSnackbar(R.string.expose_fraud_message_send) }, Logger::e)

        // distinctUntilChanged drops repeated visibility values, so the icon is toggled only on
        // real changes.
        disposables += shortlistIconVisibilityObserver.shortlistIconVisibility.distinctUntilChanged()
            .compose(schedulingStrategy.applyObservable())
            .subscribe({ shown -> menuView.showFavoriteIcon(!shown) }, Logger::e)

        observeFavorites(menuView, exposeSnackbarView)
    }
}
