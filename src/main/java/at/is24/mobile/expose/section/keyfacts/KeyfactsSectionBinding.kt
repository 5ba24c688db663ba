/*
 * Inflates the key-facts section layout, checks its required children and exposes them as
 * KeyfactsSectionViewBinding properties that delegate to the generated binding. displayKeyFacts
 * builds one text block, a line per fact, for rooms and areas. Room and area ranges take
 * precedence over the single values. The result is trimmed and set on the keyFacts view.
 */
package at.is24.mobile.expose.section.keyfacts

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.compose.ui.unit.appendNumberOfRooms
import androidx.compose.ui.unit.appendTotalArea
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings

import at.is24.android.R
import at.is24.mobile.common.domain.DoubleRange
import at.is24.mobile.expose.databinding.ExposeSectionKeyfactsBinding
import at.is24.mobile.expose.ui.KeyfactsEditorialPropertyInfoComposeWrapper
import at.is24.mobile.ui.SimpleSpanBuilder
import at.is24.mobile.util.StringUtils

import kotlin.math.roundToInt

internal class KeyfactsSectionBinding(parent: ViewGroup) : KeyfactsSectionViewBinding {

    private val binding: ExposeSectionKeyfactsBinding
    override val root: ConstraintLayout
        get() = binding.root
    override val exposeAddToShortlistIcon: CheckBox
        get() = binding.exposeAddToShortlistIcon
    override val priceValue: TextView
        get() = binding.priceValue
    override val keyFacts: TextView
        get() = binding.keyFacts
    override val inlineFinanceLeadEntryView: InlineFinanceLeadEntryView
        get() = binding.inlineFinanceLeadEntryView
    override val editorialPropertyInfo: KeyfactsEditorialPropertyInfoComposeWrapper
        get() = binding.editorialPropertyInfo

    init {
        // attachToRoot is false, so the parent only supplies layout params; the caller must add
        // root to a hierarchy itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.expose_section_keyfacts, parent, false)

        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val editorialInfo = ViewBindings.findChildViewById<KeyfactsEditorialPropertyInfoComposeWrapper>(
            view,
            R.id.editorialPropertyInfo
        ) ?: throw missingView(R.id.editorialPropertyInfo)
        val shortlistIcon = ViewBindings.findChildViewById<CheckBox>(view, R.id.exposeAddToShortlistIcon)
            ?: throw missingView(R.id.exposeAddToShortlistIcon)
        // The guidelines are required by the layout but not kept in the binding.
        ViewBindings.findChildViewById<Guideline>(view, R.id.exposeGuidelineLeft)
            ?: throw missingView(R.id.exposeGuidelineLeft)
        ViewBindings.findChildViewById<Guideline>(view, R.id.exposeGuidelineRight)
            ?: throw missingView(R.id.exposeGuidelineRight)
        val financeLeadEntry = ViewBindings.findChildViewById<InlineFinanceLeadEntryView>(
            view,
            R.id.inlineFinanceLeadEntryView
        ) ?: throw missingView(R.id.inlineFinanceLeadEntryView)
        val keyFactsView = ViewBindings.findChildViewById<TextView>(view, R.id.keyFacts)
            ?: throw missingView(R.id.keyFacts)
        // The cast assumes the layout's root element is a ConstraintLayout and throws
        // ClassCastException otherwise.
        val layout = view as ConstraintLayout
        val priceView = ViewBindings.findChildViewById<TextView>(view, R.id.priceValue)
            ?: throw missingView(R.id.priceValue)

        binding = ExposeSectionKeyfactsBinding(
            layout,
            editorialInfo,
            shortlistIcon,
            financeLeadEntry,
            keyFactsView,
            priceView
        )
    }

    /**
     * Each appended fact ends with a newline. Values and labels are joined by a non-breaking space
     * so they stay on one visual line. Rooms come first and areas after them.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun displayKeyFacts(
        livingSpace: Double?,
        totalArea: Double?,
        plotArea: Double?,
        areaRange: DoubleRange?,
        roomRange: DoubleRange?,
        numberOfRooms: Double?
    ) {
        val resources = binding.root.resources
        val keyFactsText = SimpleSpanBuilder()

        // Numbers are formatted for the locale of the resources' configuration.
        val decimalFormatter = StringUtils.getDecimalFormatterForDefaultLocale(resources.configuration)
        if (roomRange != null) {
            // Distinct room ends are rounded to whole numbers; roundToInt rounds halves up, so 2.5
            // to 3.5 shows as 3 and 4.
            if (roomRange.hasDistinctValues()) {
                keyFactsText.stringBuilder.append(
                    resources.getString(
                        R.string.expose_keyfact_room_range,
                        roomRange.start.roundToInt(),
                        roomRange.endInclusive.roundToInt()
                    )
                )
                keyFactsText.stringBuilder.append("\u00a0")
                keyFactsText.stringBuilder.append(resources.getString(R.string.expose_keyfact_room_range_label))
                keyFactsText.stringBuilder.append("\n")
            } else {
                // Otherwise only the range start is shown, as a single room count.
                keyFactsText.appendNumberOfRooms(decimalFormatter, roomRange.start, resources)
            }
        } else {
            // The single room count is used only when there is no room range; a null count adds
            // nothing.
            numberOfRooms?.let { keyFactsText.appendNumberOfRooms(decimalFormatter, it, resources) }
        }
        if (areaRange != null) {
            if (areaRange.hasDistinctValues()) {
                // Unlike rooms, area ends keep their decimals through the formatter instead of
                // being rounded.
                keyFactsText.stringBuilder.append(
                    resources.getString(
                        R.string.expose_keyfact_area_range,
                        decimalFormatter.format(areaRange.start),
                        decimalFormatter.format(areaRange.endInclusive)
                    )
                )
                keyFactsText.stringBuilder.append("\u00a0")
                keyFactsText.stringBuilder.append(resources.getString(R.string.expose_keyfact_area_range_label))
                keyFactsText.stringBuilder.append("\n")
            } else {
                // A range without distinct values falls back to showing its start as a total area.
                keyFactsText.appendTotalArea(decimalFormatter, areaRange.start, resources)
            }
        } else {
            // Without an area range, up to three lines follow, in this order: living space, total
            // area, plot area; each null value is skipped.
            livingSpace
                ?.let { decimalFormatter.format(it) }
                ?.let {
                    keyFactsText.stringBuilder.append(it)
                    keyFactsText.stringBuilder.append("\u00a0")
                    keyFactsText.stringBuilder.append(resources.getString(R.string.expose_keyfact_livingspace))
                    keyFactsText.stringBuilder.append("\n")
                }
            // The total area is skipped when it equals the living space, so 80.0 and 80.0 yield
            // only the living-space line; a null living space never equals a non-null total, so
            // the total is then shown.
            if (totalArea != null && totalArea != livingSpace) {
                keyFactsText.appendTotalArea(decimalFormatter, totalArea, resources)
            }
            plotArea
                ?.let { decimalFormatter.format(it) }
                ?.let {
                    keyFactsText.stringBuilder.append(it)
                    keyFactsText.stringBuilder.append("\u00a0")
                    keyFactsText.stringBuilder.append(resources.getString(R.string.expose_keyfact_plotarea))
                    keyFactsText.stringBuilder.append("\n")
                }
        }

        // Trimming drops the trailing newline of the last line; if no fact was appended, the view
        // gets empty text.
        binding.keyFacts.setText(SpannableStringBuilder(keyFactsText.stringBuilder.toString().trim()))
    }
}
