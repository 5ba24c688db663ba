/*
 * Loads the full expose in the background and turns the result into State objects pushed to a
 * listener. The preliminary expose is wrapped as an incomplete ExposeHolder in a Loading state.
 * Construction starts the load at once, so a listener assigned later only sees states delivered
 * after it is set.
 */
package at.is24.mobile.expose.activity

import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.expose.ExposeHolder
import at.is24.mobile.log.Logger
import at.is24.mobile.mvp.State
import at.is24.mobile.rx.ObservableStateTransformer
import at.is24.mobile.rx.SchedulingStrategy
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.rx2.rxMaybe

class ExposeDetailsUseCase(
    private val schedulingStrategy: SchedulingStrategy,
    private val backgroundDispatcherProvider: BackgroundDispatcherProvider,
    private val exposeId: ExposeId,
    expose: BaseExpose,
    private val exposeService: ExposeService,
) {

    /**
     * Marked incomplete so that the first loadExpose call is not skipped by the completeness
     * check.
     */
    private var state: State = State.Loading(ExposeHolder(expose, false))
    var disposable: Disposable? = null
    var listener: State.Listener = object : State.Listener {}

    init {
        loadExpose()
    }

    fun loadExpose() {
        // Once a complete expose has been stored, further calls do nothing; after an error the
        // state is still incomplete, so calling again retries.
        if (state.getData<ExposeHolder>().isComplete) return
        // Cancels a load still in flight so only one request runs and an older result cannot
        // overwrite a newer one.
        disposable?.dispose()
        disposable = Observable.just<State>(state)
            .switchMapMaybe {
                // rxMaybe runs the blocking service call on the background dispatcher; a null
                // result completes the Maybe empty, so no state is emitted.
                rxMaybe(backgroundDispatcherProvider.backgroundDispatcher) {
                    exposeService.getExposeSynchronous(exposeId.value, forceReload = true)
                }
            }
            .map { loadedExpose -> ExposeHolder(loadedExpose, true) }
            .compose(ObservableStateTransformer(state))
            .compose(schedulingStrategy.observableTransformer())
            .doOnNext { newState -> Logger.d("expose state for id $exposeId: $newState") }
            .doOnSubscribe { Logger.d("loading expose") }
            .subscribe(
                { newState ->
                    state = newState
                    // Errors reach only the logger; the stored state and listener keep the last
                    // successful value.
                    newState.notify(listener)
                },
                { Logger.e(it, "error loading expose with id: $exposeId") }
            )
    }
}
