/*
 * Shares whether the shortlist icon is visible through a subject that replays nothing to late
 * subscribers.
 */
package at.is24.mobile.expose.section.keyfacts

import io.reactivex.subjects.PublishSubject

class ShortlistIconVisibilityObserver {
    val shortlistIconVisibility: PublishSubject<Boolean> = PublishSubject.create()
}
