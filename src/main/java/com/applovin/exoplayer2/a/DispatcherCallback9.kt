/*
 * Delivers an event time, a Boolean and an Int to each AnalyticsListener. classId 0 chooses one
 * handler in a, and any other value chooses the second.
 */
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.l.ListenerSet

internal class DispatcherCallback9(
    private val holder: AnalyticsListener.EventTime,
    private val flag: Boolean,
    private val value: Int,
    private val classId: Int,
) : ListenerSet.Event<Any> {
    override fun invoke(p1: Any) {
        when(classId) {
            0 -> a.`$r8$lambda$SG_UjEaGWaliGmnaW2zJP32VIkA`(holder, flag, value, p1 as AnalyticsListener)
             else -> a.`$r8$lambda$0ayOLsTHqtQ4P1BZRML9ERKEl_8`(holder, flag, value, p1 as AnalyticsListener)
        }
    }
}
