package at.is24.mobile.rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * Rx Composable Transformer to apply a Scheduling Strategy to an observable.
 */
class SchedulingStrategyTransformer(private val strategy: SchedulingStrategy) : ObservableTransformer<Any, Any> {
  /**
   * subscribeOn sets where the source runs; observeOn moves only downstream emissions to the
   * notifier.
   */
  override fun apply(source: Observable<Any>): ObservableSource<Any> =
      source.subscribeOn(strategy.executor)
          .observeOn(strategy.notifier)
}
