package at.is24.mobile.rx

import io.reactivex.Scheduler
import io.reactivex.internal.schedulers.TrampolineScheduler

class SchedulingStrategy(
  val executor: Scheduler,
  val notifier: Scheduler
) {

  companion object {

    /**
     * Trampoline runs both subscription and delivery on the calling thread, so work completes
     * synchronously.
     */
    val IMMEDIATE = SchedulingStrategy(
      executor = TrampolineScheduler.instance(),
      notifier = TrampolineScheduler.instance()
    )

  }

}
