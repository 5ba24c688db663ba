/*
 * Reads the enabled state of every channel in ALL_CHANNELS, either once on demand or repeatedly as
 * a polling flow.
 */
package at.is24.mobile.common.notification

import android.content.Context
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlin.time.Duration

class NotificationChannelStateRepository(
    private val applicationContext: Context,
) {
    fun getChannelStates(): ImmutableList<NotificationChannelState> {
        // The list keeps the order of ALL_CHANNELS.
        return NotificationChannelHelper.ALL_CHANNELS.map {
            val isActive = applicationContext.isNotificationChannelEnabled(channelId = it.id)
            NotificationChannelState(channel = it, isActive = isActive)
        }
            .toImmutableList()
    }

    /**
     * Emits a snapshot at once, then another after each interval until the collector is cancelled.
     * Identical snapshots are emitted again, not filtered out.
     */
    fun observeChannelStates(interval: Duration): Flow<ImmutableList<NotificationChannelState>> = flow {
        emit(getChannelStates())
        do {
            delay(interval)
            if (!currentCoroutineContext().isActive) break
            emit(getChannelStates())
        } while (true)
    }
}
