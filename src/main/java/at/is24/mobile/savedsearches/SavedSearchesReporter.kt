/*
 * Wraps a Reporting instance given at construction and adds no behaviour.
 */
package at.is24.mobile.savedsearches

import at.is24.mobile.common.reporting.Reporting

class SavedSearchesReporter(
    val reporting: Reporting,
)
