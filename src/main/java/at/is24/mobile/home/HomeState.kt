package at.is24.mobile.home

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Used to represent Home's state.
 */
class HomeState {
    /**
     * Starts false; AtomicBoolean lets threads read and flip it without extra locking.
     */
    val welcomeMessage: AtomicBoolean = AtomicBoolean(false)
}
