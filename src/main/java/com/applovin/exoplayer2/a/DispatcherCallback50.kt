/*
 * One object serves two unrelated callback roles, and which one applies depends on how it is
 * called. As a critical section it reschedules an upload, and as a listener event it forwards its
 * stored values to a handler.
 */
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.ab
import com.applovin.exoplayer2.l.ListenerSet
import com.google.android.datatransport.runtime.AutoValue_TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

internal class DispatcherCallback50(
    private val first: Any,
    private val count: Int,
    private val second: Any,
) : ListenerSet.Event<Any>, SynchronizationGuard.CriticalSection<Any?> {
    /**
     * Casts first to Uploader and second to AutoValue_TransportContext, then schedules that
     * context again with count + 1 (2 becomes 3) and false. The two roles cast first and second to
     * different types, so an instance built for one role throws ClassCastException if used in the
     * other.
     */
    override fun execute(): Any? {
        (first as Uploader).workScheduler.schedule(second as AutoValue_TransportContext , count + 1, false)
        return null
    }

    override fun invoke(p1: Any) {
        a.`$r8$lambda$832KMdbLhO78O0chLIWZ3_ZJ5f8`(first as AnalyticsListener.EventTime, second as ab, count, p1 as AnalyticsListener)
    }
}
