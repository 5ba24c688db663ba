package at.is24.mobile.coroutines

import kotlinx.coroutines.scheduling.DefaultIoScheduler

/**
 * Holds the IO scheduler that callers use as the background dispatcher.
 */
class BackgroundDispatcherProvider(
    val backgroundDispatcher: DefaultIoScheduler,
)
