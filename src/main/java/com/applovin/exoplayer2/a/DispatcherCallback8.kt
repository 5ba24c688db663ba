/*
 * Delivers an event time, an Int and two an.e values to each AnalyticsListener through a single
 * handler in a, with no classId branch.
 */
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.l.ListenerSet

internal class DispatcherCallback8(
    private val holder: AnalyticsListener.EventTime,
    private val first: an.e,
    private val second: an.e,
    private val index: Int,
) : ListenerSet.Event<Any> {
    override fun invoke(p1: Any) {
        // The handler takes index before first and second, which differs from the constructor
        // order.
        a.`$r8$lambda$3XgTGqbtAHELxDC8jRQm_z0gDV8`(holder, index, first, second, p1 as AnalyticsListener)
    }
}
