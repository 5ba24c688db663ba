/*
 * Holds FinancingRuntime's entries in a static JVM field, so callers can read the list directly.
 */
package at.is24.mobile.expose.section.fincalc

import at.is24.mobile.finance.data.FinancingRuntime

import kotlin.enums.EnumEntries

@OptIn(ExperimentalStdlibApi::class)
abstract class EntriesMappings {
  companion object {
    @JvmField
    val entries: EnumEntries<FinancingRuntime> = FinancingRuntime.entries
  }
}
