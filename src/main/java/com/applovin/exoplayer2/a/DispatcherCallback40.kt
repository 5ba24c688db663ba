/*
 * Wraps an event time, a String and two Long values so a listener set can pass them to each
 * listener. classId 0 selects the first static handler in a, and any other value selects the
 * second.
 */
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.l.ListenerSet

internal class DispatcherCallback40(
    private val holder: AnalyticsListener.EventTime,
    private val name: String,
    private val startMs: Long,
    private val endMs: Long,
    private val classId: Int,
) : ListenerSet.Event<Any> {
    /**
     * p1 is cast to AnalyticsListener, so a listener of any other type throws ClassCastException.
     */
    override fun invoke(p1: Any) {
        when(classId) {
            0 -> a.`$r8$lambda$93LqeAQtIF5DCy5Ldum1_rMO4bE`(holder, name, startMs, endMs, p1 as AnalyticsListener)
            else -> a.`$r8$lambda$JWOmO3_B35KXily9WdP3xh5zp_M`(holder, name, startMs, endMs, p1 as AnalyticsListener)
        }
    }
}
