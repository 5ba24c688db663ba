/*
 * Pairs two RxJava schedulers so that a transformer subscribes upstream work on executor and
 * delivers emissions on notifier.
 */
package at.is24.mobile.rx

import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.internal.schedulers.TrampolineScheduler

class SchedulingStrategy(
  val executor: Scheduler,
  val notifier: Scheduler
) {

  fun <T : Any> applyObservableSchedulers(): ObservableTransformer<T, T> =
    ObservableTransformer { it.subscribeOn(executor).observeOn(notifier) }

  companion object {

    /**
     * Using the trampoline on both sides runs everything on the calling thread.
     */
    val IMMEDIATE = SchedulingStrategy(
      executor = TrampolineScheduler.instance(),
      notifier = TrampolineScheduler.instance()
    )

  }

}
