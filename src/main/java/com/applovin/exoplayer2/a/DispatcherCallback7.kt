/*
 * Delivers an event time and a String to each AnalyticsListener. classId 0 selects one handler in
 * a, and every other value selects the second.
 */
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.l.ListenerSet

internal class DispatcherCallback7(
    private val holder: AnalyticsListener.EventTime,
    private val name: String,
    private val classId: Int,
) : ListenerSet.Event<Any> {
    override fun invoke(p1: Any) {
        when (classId) {
            0 -> a.`$r8$lambda$byLWLI9epgvn_iZ_kO6rSkGB9So`(holder, name, p1 as AnalyticsListener)
            else -> a.`$r8$lambda$vXxqqbZrDkoegJ_rz9D4s2_bsEU`(holder, name, p1 as AnalyticsListener)
        }
    }
}
