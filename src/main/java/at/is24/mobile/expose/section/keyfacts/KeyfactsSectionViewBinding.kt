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
    val exposeAddToShortlistIcon: CheckBox

    /**
     * Area, rooms and price may each be null; both ranges and the nullable selectedPosition are
     * always passed alongside.
     */
    fun displayKeyFacts(
        area: Double?,
        rooms: Double?,
        price: Double?,
        areaRange: DoubleRange,
        priceRange: DoubleRange,
        selectedPosition: Double?,
    )
}
