/*
 * Renders a property's features section: an optional fitting note with a translate button, then
 * label/value tables for features, equipment, costs and energy, plus clickable financing partner
 * links added to the costs table. create reads the expose, installs a presenter listener, picks
 * attributes by group number and maps them through the presenter into pairs, showing a group only
 * when it has rows. reset hides the groups and clears their tables, since the display methods only
 * ever add rows. release drops the listener and cancels the presenter's coroutine job, which is
 * started at the end of create.
 */
package at.is24.mobile.expose.section.features

import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import androidx.appcompat.widget.AppCompatTextView
import at.is24.android.R
import at.is24.mobile.domain.expose.ExposeAttribute
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.attribute.AttributeMapper
import at.is24.mobile.domain.expose.type.MarketingType
import at.is24.mobile.expose.BindingSectionViewHolder
import at.is24.mobile.expose.api.ExposeAdPartnerLink
import at.is24.mobile.expose.databinding.ExposeSectionFeaturesBinding
import at.is24.mobile.nav.gone
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.nav.visible
import at.is24.mobile.util.DebouncingOnClickListener
import at.is24.mobile.util.StringUtils
import at.is24.mobile.util.shouldShowTranslateButton
import at.is24.mobile.util.UiHelper
import kotlinx.coroutines.launch

class FeaturesSectionViewHolder(parent: ViewGroup, val presenter: FeaturesSectionPresenter) :
    BindingSectionViewHolder<FeaturesSection, ExposeSectionFeaturesBinding>(
        parent, ExposeSectionFeaturesBinding::inflate, false,
    ),
    FeaturesSectionView {
    /**
     * Defaults to NO_OP so clicks that arrive before create or after release do nothing.
     */
    private var viewListener: FeaturesSectionView.Listener = FeaturesSectionView.Listener.NO_OP
    /**
     * Used both as each row's top and bottom padding and as the pixel width of the spacer column.
     */
    val tableRowPadding: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.quarter_gap)
    }
    /**
     * One params object is reused for every spacer view; it is lazy because it needs
     * tableRowPadding and thus the context.
     */
    private val spacerColumnLayoutParam: TableRow.LayoutParams by lazy {
        TableRow.LayoutParams(tableRowPadding, TableRow.LayoutParams.WRAP_CONTENT)
    }

    override fun create(section: FeaturesSection) {
        super.create(section)
        // All of the table building runs only when the section has an expose; with null the tables
        // stay as reset left them.
        section.expose?.apply {
            setListener(presenter.ViewListener(this))
            // Missing notes default to an empty string, which converts to blank text, so the note
            // block stays hidden.
            val cleanedFittingNote: Spanned = StringUtils.fromHtmlWithUnorderedList(
                opt(ExposeCriteria.FITTING_NOTE, ""), true,
            )
            if (!cleanedFittingNote.isBlank()) {
                showFittingNote(cleanedFittingNote)
                if (shouldShowTranslateButton()) {
                    showTranslateFittingNoteButton()
                }
            }

            // The marketing type is cast straight to MarketingType; only attributes the expose
            // actually has are kept.
            val criteria = AttributeMapper.getAttributes(realEstateType, get(ExposeCriteria.MARKETING_TYPE) as MarketingType)
                .filter { has(it.criteria) }

            // attribute groups: 1 = costs, 2 = features, 3 = equipment, 4 = energy
            val equipmentGroups = criteria.filter { it.group == 3 }
            // Both areas default to 0.0, so if both are missing they compare equal. Example:
            // living 80.0 and total 80.0 drop the total area row; 80.0 and 95.0 keep both.
            val livingSpace =
                opt<Number>(ExposeCriteria.LIVING_SPACE, 0.0).toDouble()
            val totalArea = opt<Number>(ExposeCriteria.TOTAL_AREA, 0.0).toDouble()

            // Criteria are matched by name, not by identity.
            val criteriaValues: List<ExposeAttribute> = if (totalArea == livingSpace) {
                criteria.filter { it.criteria.name != ExposeCriteria.TOTAL_AREA.name }
            } else {
                criteria
            }
            // Each group follows the same pipeline: filter by group, map to a label/value pair
            // through the presenter, then drop pairs the presenter reports as empty.
            val features = criteriaValues.filter { it.group == 2 }
                .map(presenter.LabelValuePairLambda(this))
                .filter { presenter.notEmptyValue(it) }
            if (features.isNotEmpty()) displayFeaturesData(features)

            // Both the boxed and the primitive Boolean class are excluded, because valueType may
            // hold either one.
            val equipmentKeyValues = equipmentGroups
                .filter { it.criteria.valueType != Boolean::class.javaObjectType && it.criteria.valueType != Boolean::class.javaPrimitiveType }
                .map(presenter.LabelValuePairLambda(this))
                .filter { presenter.notEmptyValue(it) }
            if (equipmentKeyValues.isNotEmpty()) displayEquipmentKeyValuesData(equipmentKeyValues)

            // Costs, energy and equipment read the full criteria list, so the total-area rule only
            // affects features.
            val costs = criteria.filter { it.group == 1 }
                .map(presenter.LabelValuePairLambda(this))
                .filter { presenter.notEmptyValue(it) }
            if (costs.isNotEmpty()) displayCostsData(costs)

            val energy = criteria.filter { it.group == 4 }
                .map(presenter.LabelValuePairLambda(this))
                .filter { presenter.notEmptyValue(it) }
            if (energy.isNotEmpty()) displayEnergyData(energy)

            // The job is stored on the presenter so release can cancel it; the links arrive
            // asynchronously and are added after any cost rows.
            presenter.job = presenter.coroutineScope.launch {
                presenter.displayFinancingAdPartnerLinks(this@FeaturesSectionViewHolder, this@apply)
            }
        }
        // When the note collapses, the view scrolls back to the equipment title.
        binding.fittingText.setExpandCollapseClickListener { isExpanded ->
            if (!isExpanded) scrollToTop(binding.exposeEquipmentTitle)
        }
    }

    override fun shouldSaveState() { }

    override fun onSaveInstanceState(bundle: Bundle) { }

    /**
     * Without clearing, a reused holder would show the previous rows again and then add new ones
     * on top of them.
     */
    override fun reset() {
        binding.tableFeatures.removeAllViews()
        binding.exposeFeaturesGroup.gone()

        binding.fittingText.gone()
        binding.fittingText.showTranslateButton(false, null)

        binding.tableEquipment.gone()
        binding.tableEquipment.removeAllViews()

        binding.tableCosts.removeAllViews()
        binding.exposeCostsGroup.gone()

        binding.tableEnergy.removeAllViews()
        binding.exposeEnergyGroup.gone()
    }

    /**
     * A null listener falls back to NO_OP. The note and its translate button are hidden here too,
     * so create starts with the note hidden and shows it only if it is non-blank.
     */
    private fun setListener(listener: FeaturesSectionView.Listener?) {
        viewListener = listener ?: FeaturesSectionView.Listener.NO_OP
        binding.fittingText.gone()
        binding.fittingText.showTranslateButton(false, null)
    }

    override fun release() {
        setListener(null)
        presenter.job?.cancel()
    }

    /**
     * The equipment title and separator are also revealed, because the note is shown under that
     * heading even when there are no equipment rows.
     */
    fun showFittingNote(fittingNote: Spanned) {
        binding.exposeEquipmentTitle.visible()
        binding.exposeEquipmentSeparator.visible()
        binding.fittingText.visible()
        binding.fittingText.text = fittingNote
    }

    fun showTranslateFittingNoteButton() {
        binding.fittingText.showTranslateButton(
            true,
            DebouncingOnClickListener.onDebouncedClick { viewListener.onTranslateFittingNoteClick() },
        )
    }

    private fun displayFeaturesData(features: List<Pair<String, String>>) {
        binding.exposeFeaturesGroup.visible()
        features
            .map(::createTableLayoutRow)
            .forEach(binding.tableFeatures::addView)
    }

    private fun displayEquipmentKeyValuesData(equipmentKeyValues: List<Pair<String, String>>) {
        binding.exposeEquipmentTitle.visible()
        binding.exposeEquipmentSeparator.visible()
        binding.tableEquipment.visible()
        equipmentKeyValues
            .map(::createTableLayoutRow)
            .forEach(binding.tableEquipment::addView)
    }

    private fun displayCostsData(costs: List<Pair<String, String>>) {
        binding.exposeCostsGroup.visible()
        costs
            .map(::createTableLayoutRow)
            .forEach(binding.tableCosts::addView)
    }

    /**
     * Each call makes the costs group visible. Each link row has the same layout as
     * createTableLayoutRow, but its description is styled as a link and passes the clicked item to
     * the listener.
     */
    override fun displayFinancingAdPartnerLinks(links: List<ExposeAdPartnerLink>) {
        binding.exposeCostsGroup.visible()
        links.forEach { item ->
            val row = TableRow(context)
            row.addView(createTableLabelColumn(item.title), tableColumnLayoutParam)
            row.addView(View(row.context), spacerColumnLayoutParam)
            val descriptionView = AppCompatTextView(context, null)
            descriptionView.text = item.description
            UiHelper.setTextAppearance(descriptionView, R.style.Brand_TextAppearance_Bluelink)
            descriptionView.onDebouncedClick { viewListener.onAdPartnerLinkClicked(item) }
            row.addView(descriptionView, tableColumnLayoutParam)
            row.setPadding(0, tableRowPadding, 0, tableRowPadding)
            binding.tableCosts.addView(row)
        }
    }

    private fun displayEnergyData(energy: List<Pair<String, String>>) {
        binding.exposeEnergyGroup.visible()
        energy
            .map(::createTableLayoutRow)
            .forEach(binding.tableEnergy::addView)
    }

    /**
     * Builds the left cell of a row: the label text in the table-label style, justified.
     */
    fun createTableLabelColumn(labelText: String): View = AppCompatTextView(context, null).apply {
        text = labelText
        UiHelper.setTextAppearance(this, R.style.expose_features_table_label)
        UiHelper.setTextJustified(this)
    }

    /**
     * A row has three cells: a label, a spacer tableRowPadding pixels wide, and a value; the label
     * and value split the remaining width equally.
     */
    fun createTableLayoutRow(pair: Pair<String, String>): TableRow {
        val row = TableRow(context)
        row.addView(createTableLabelColumn(pair.first), tableColumnLayoutParam)
        row.addView(View(row.context), spacerColumnLayoutParam)
        val valueView = AppCompatTextView(context, null)
        valueView.text = pair.second
        UiHelper.setTextAppearance(valueView, R.style.expose_features_table_value)
        row.addView(valueView, tableColumnLayoutParam)
        row.setPadding(0, tableRowPadding, 0, tableRowPadding)
        return row
    }

    companion object {
        /**
         * Width 0 with weight 1 makes the label and value columns take equal shares of the row
         * width; this single instance is shared by every holder.
         */
        private val tableColumnLayoutParam =
            TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
            }
    }
}
