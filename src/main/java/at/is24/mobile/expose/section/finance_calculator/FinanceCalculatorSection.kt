/*
 * Section model that holds a possibly null expose and always reports the finance calculator
 * section type.
 */
package at.is24.mobile.expose.section.finance_calculator

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.Section

data class FinanceCalculatorSection(val expose: BaseExpose?) : Section {

    override val type: Section.Type = Section.Type.FINANCE_CALCULATOR
}
