/*
 * Abstract base that holds a chosen time unit, an interval fixed at 30 and a CuckooClock.
 */
package at.is24.mobile.finance.data

import at.is24.mobile.common.CuckooClock

abstract class TimeBasedFinanceCache(val timeUnit: TimeUnit) {
    val interval = 30
    val currentTime = CuckooClock()

    enum class TimeUnit { Seconds, Minutes, Hours, Days }
}
