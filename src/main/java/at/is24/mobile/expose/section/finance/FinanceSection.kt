/*
 * Section model for finance holding an optional expose, always typed FINANCE.
 */
package at.is24.mobile.expose.section.finance

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.Section

data class FinanceSection(val expose: BaseExpose?) : Section {
    override val type = Section.Type.FINANCE
}
