/*
 * Holds one child listing's display-ready text fields, its id and an investment-property flag.
 */
package at.is24.mobile.expose.section.children

import at.is24.mobile.domain.expose.ExposeId

data class ChildExpose(
    val id: ExposeId,
    val title: String,
    val area: String,
    val rooms: String,
    val price: String,
    val attributes: String,
    val isInvestmentProperty: Boolean,
)
