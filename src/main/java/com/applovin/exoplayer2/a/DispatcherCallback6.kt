/*
 * Carries an event time and a Boolean to each AnalyticsListener in a listener set. classId picks
 * one of four handlers in a, and any value other than 0, 1 or 2 goes to the last one.
 */
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.l.ListenerSet

internal class DispatcherCallback6(
    private val holder: AnalyticsListener.EventTime,
    private val flag: Boolean,
    private val classId: Int,
) : ListenerSet.Event<Any> {
    override fun invoke(p1: Any) {
        // Each listener gets the same holder and flag; only the handler differs by classId.
        when (classId) {
            0 -> a.`$r8$lambda$sQACROC7HNI_vh0IrF1bdTCLLvk`(holder, flag, p1 as AnalyticsListener)
            1 -> a.`$r8$lambda$8BkFxNmlO__SzrheA24rsyFNzCI`(holder, flag, p1 as AnalyticsListener)
            2 -> a.`$r8$lambda$3fKcOOjMz1skkkBIifOxTwHUNBA`(holder, flag, p1 as AnalyticsListener)
            else -> a.`$r8$lambda$gGAEk_Mb8xI6CpVbVoB2zwo25sQ`(holder, flag, p1 as AnalyticsListener)
        }
    }
}
