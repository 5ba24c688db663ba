package at.is24.mobile.rx

import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject

/**
 * Values pushed into publishSubject, meant to be debounced by timeoutInMillis on scheduler.
 */
class Debouncer<T : Any>(val scheduler: Scheduler, val timeoutInMillis: Long) {
    val publishSubject: PublishSubject<T> = PublishSubject.create()
}
