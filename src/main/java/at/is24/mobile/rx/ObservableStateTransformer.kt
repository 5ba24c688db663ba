package at.is24.mobile.rx

import at.is24.mobile.mvp.State
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class ObservableStateTransformer<T>(var state: State<T>) : ObservableTransformer<T, State<T>> {
  /**
   * Loading takes the data held when apply runs, while Error reads the data from the latest
   * emission.
   */
  override fun apply(upstream: Observable<T>): ObservableSource<State<T>> = upstream.map<State<T>> { State.Success(it) }
      .startWith(State.Loading(state.data))
      .onErrorReturn { State.Error(state.data, it) }
      // Remember the latest emitted state so later loading/error states keep its data
      .doOnNext { state = it }
}
