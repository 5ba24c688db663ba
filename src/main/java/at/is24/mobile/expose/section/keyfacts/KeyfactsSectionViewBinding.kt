/*
 * Exposes the keyfacts section's views: root, key facts and price text, editorial info, inline
 * finance entry and shortlist checkbox. It also declares displayKeyFacts, which fills in the area
 * and room figures.
 */
package at.is24.mobile.expose.section.keyfacts

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import at.is24.mobile.common.domain.DoubleRange
import at.is24.mobile.expose.ui.KeyfactsEditorialPropertyInfoComposeWrapper

interface KeyfactsSectionViewBinding {

    val root: ViewGroup
    val keyFacts: TextView
    val priceValue: TextView
    val editorialPropertyInfo: KeyfactsEditorialPropertyInfoComposeWrapper
    val inlineFinanceLeadEntryView: InlineFinanceLeadEntryView
    /**
     * A CheckBox, so the shortlist icon carries a checked state.
     */
    val exposeAddToShortlistIcon: CheckBox

    /**
     * Each fact may be null; a null fact adds no line.
     */
    fun displayKeyFacts(
        livingSpace: Double?,
        totalArea: Double?,
        plotArea: Double?,
        areaRange: DoubleRange?,
        roomRange: DoubleRange?,
        numberOfRooms: Double?,
    )
}
