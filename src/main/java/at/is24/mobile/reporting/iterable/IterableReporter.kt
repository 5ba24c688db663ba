/*
 * Holds a Reporting instance and exposes it; it has no behavior of its own.
 */
package at.is24.mobile.reporting.iterable

import at.is24.mobile.common.reporting.Reporting

class IterableReporter(
    val reporting: Reporting,
)
