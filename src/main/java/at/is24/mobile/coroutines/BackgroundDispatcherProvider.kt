/*
 * Wraps a single CoroutineDispatcher in its own type.
 */
package at.is24.mobile.coroutines

import kotlinx.coroutines.CoroutineDispatcher

class BackgroundDispatcherProvider(
    val backgroundDispatcher: CoroutineDispatcher,
)
