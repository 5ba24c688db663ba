/*
 * Binds the finance calculator section to a shared mortgage view model. create observes the
 * model's cost structure to redraw the breakdown view. It takes the first user finance data value
 * to fill both amount fields and build one chip per financing runtime. Chip checks and field edits
 * then write back into the model. create needs the view to be attached, because it looks up the
 * view tree lifecycle owner, and it calls load only after every observer and listener is in place.
 * No state is saved in the holder itself.
 */
package at.is24.mobile.expose.section.finance_calculator

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import at.is24.android.R
import at.is24.mobile.common.extensions.inflate
import at.is24.mobile.expose.BindingSectionViewHolder
import at.is24.mobile.expose.databinding.ExposeFinanceInteractiveCalculatorViewBinding
import at.is24.mobile.finance.calculator.MortgageCalculatorLightViewModel
import at.is24.mobile.finance.data.FinancingRuntime
import at.is24.mobile.ui.view.NumberFormattingEditTextChangeListener
import at.is24.mobile.util.StringUtils
import com.google.android.material.chip.Chip

class FinanceCalculatorSectionViewHolder(
    val parent: ViewGroup,
    val model: MortgageCalculatorLightViewModel
) : BindingSectionViewHolder<FinanceCalculatorSection, ExposeFinanceInteractiveCalculatorViewBinding>(
    parent,
    ExposeFinanceInteractiveCalculatorViewBinding::inflate,
    true
) {
    /**
     * Locale-aware formatter built from the device configuration and shared by the initial setText
     * calls and both formatting listeners, so displayed amounts use one format.
     */
    val currencyFormat =
        StringUtils.getDecimalFormatterForDefaultLocale(context.resources.configuration)

    override fun create(section: FinanceCalculatorSection) {
        // error() throws IllegalStateException when the parent is not yet attached to a tree with
        // a lifecycle owner.
        val lifecycleOwner = parent.findViewTreeLifecycleOwner()
            ?: error("lifecycleOwner not found ")

        model.costStructure.observe(lifecycleOwner) { costStructure ->
            binding.costStructure.setCostStructure(costStructure)
        }
        // The observer removes itself on the first value, so later writes from chips or edits do
        // not overwrite text being typed or rebuild the chips.
        model.userFinanceData.observe(
            lifecycleOwner
        ) { financeData ->
            model.userFinanceData.removeObservers(lifecycleOwner)
            val purchasePrice = financeData.purchasePrice
            val equityCapital = financeData.equityCapital
            binding.editPurchasePrice.setText(currencyFormat.format(purchasePrice))
            // Own funds are filled only when present; a null equity capital leaves the field as it
            // is.
            equityCapital?.let { binding.editOwnFunds.setText(currencyFormat.format(it)) }

            val runtime = financeData.runtimeOrDefault

            // Clearing first keeps a repeated create from adding a second set of chips.
            binding.mcRuntimeChipGroup.removeAllViews()
            for (item in FinancingRuntime.entries) {
                val chip = binding.mcRuntimeChipGroup.inflate(R.layout.controls_chip_selection) as Chip
                binding.mcRuntimeChipGroup.addView(chip)
                chip.id = item.chipResId
                val isActiveChip = item == runtime

                // The checked state is set before the listener is attached, so this initial
                // selection triggers no recalculation.
                chip.isChecked = isActiveChip
                chip.text =
                    chip.context.getString(R.string.finquest_budgetcalc_runtime_label, "${item.years}")

                chip.setOnCheckedChangeListener { _, isChecked ->
                    // Only recalculate when the selected runtime actually differs from the current one
                    if (isChecked && model.userFinanceData.value?.runtime != item) {
                        // For example, if the current runtime is A and chip B is checked, data is
                        // copied with B, recalculated, then published synchronously. Checking A
                        // again does nothing.
                        model.userFinanceData.value?.let { currentData ->
                            val data = currentData.copy(runtime = item)
                            model.calculateCostStructure(data)
                            model.userFinanceData.value = data
                        }
                    }
                }
            }
        }

        // The validator returns an empty string for unparseable or non-positive input, such as "0"
        // or "abc", and null otherwise. Valid own-funds changes go through setEquityCapital.
        binding.editOwnFunds.let { editText ->
            NumberFormattingEditTextChangeListener(
                editText = editText,
                decimalFormat = currencyFormat,
                allowDecimals = true,
                validator = { changeListener, uncheckedValue ->
                    val doubleNumber = changeListener.getStringNoDecimalSeparators(uncheckedValue).toDoubleOrNull()
                    if (doubleNumber == null || doubleNumber <= 0) "" else null
                },
                onDoubleValueChanged = { equityCapital ->
                    model.userFinanceData.value?.let { currentData ->
                        model.setEquityCapital(currentData.copy(equityCapital = equityCapital))
                    }
                },
            )
        }

        binding.editPurchasePrice.let { editText ->
            NumberFormattingEditTextChangeListener(
                editText = editText,
                decimalFormat = currencyFormat,
                allowDecimals = true,
                validator = { changeListener, uncheckedValue ->
                    val doubleNumber = changeListener.getStringNoDecimalSeparators(uncheckedValue).toDoubleOrNull()
                    if (doubleNumber == null || doubleNumber <= 0) "" else null
                },
                onDoubleValueChanged = { purchasePrice ->
                    model.userFinanceData.value?.let { currentData ->
                        val data = currentData.copy(purchasePrice = purchasePrice)
                        // postValue delivers later on the main thread, so the recalculation
                        // receives data directly instead of reading userFinanceData.value.
                        model.userFinanceData.postValue(data)
                        model.calculateCostStructure(data)
                    }
                }
            )
        }

        // Loading runs last, so its results reach observers that are already registered.
        model.load(section.expose)
        binding.contactedEntryCtaButton.setOnClickListener {
            // The expose may be null here; it is passed through unchanged.
            model.ctaClicked(section.expose)
        }
    }

    /**
     * These three callbacks do nothing; field values are restored from the model's data instead.
     */
    override fun onSaveInstanceState(bundle: Bundle) = Unit

    override fun shouldSaveState() = Unit

    override fun reset() = Unit

    override fun release() {
        val lifecycleOwner = parent.findViewTreeLifecycleOwner()
            ?: error("lifecycleOwner not found ")
        // This removes every userFinanceData observer tied to this owner; the costStructure
        // observer stays registered.
        model.userFinanceData.removeObservers(lifecycleOwner)
    }
}
