/*
 * Shows an interactive mortgage calculator section whose state lives in the shared
 * MortgageCalculatorLightViewModel. A caller must run observeUserFinanceData in a coroutine for
 * the views to follow the model. Each non-null value rebuilds the runtime chips, but only the
 * first one fills the two text inputs. Checking a chip writes a copy of the current data back
 * through setUserFinanceData. SetupCallback sends Double input either to setEquityCapital or
 * straight into userFinanceData.
 */
package at.is24.mobile.expose.section.fincalc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import at.is24.android.R
import at.is24.mobile.expose.SectionViewCommons
import at.is24.mobile.expose.databinding.ExposeSectionToursBinding
import at.is24.mobile.finance.calculator.MortgageCalculatorLightViewModel
import at.is24.mobile.finance.data.FinancingRuntime
import at.is24.mobile.log.Logger
import at.is24.mobile.ui.view.ButtonWithPressAnimation
import at.is24.mobile.util.StringUtils

import com.adcolony.sdk.o as ViewLookup
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText

import java.text.NumberFormat

import kotlinx.coroutines.flow.collectLatest

import kotlin.io.ExceptionsKt
import kotlin.jvm.internal.Ref

import okio._Platform

class FinanceCalculatorSectionViewStub(
    context: Context,
    private val model: MortgageCalculatorLightViewModel
) : SectionViewCommons(context) {

    /**
     * The layout is inflated without attaching and then added by hand, so the returned view is the
     * layout root and can be cast to LinearLayout. Any required child that is not found ends
     * construction through missingView.
     */
    private val binding: ExposeSectionToursBinding = LayoutInflater.from(context)
        .inflate(R.layout.expose_finance_interactive_calculator_view, this, false)
        .also { addView(it) }
        .let {
            ExposeSectionToursBinding(
                it as LinearLayout,
                ViewLookup.findChildViewById(R.id.contacted_entry_cta_button, it) as ButtonWithPressAnimation?
                    ?: it.missingView(R.id.contacted_entry_cta_button),
                ViewLookup.findChildViewById(R.id.contacted_entry_explanation, it) as TextView?
                    ?: it.missingView(R.id.contacted_entry_explanation),
                ViewLookup.findChildViewById(R.id.cost_structure, it) as FinanceCostsStructureView?
                    ?: it.missingView(R.id.cost_structure),
                ViewLookup.findChildViewById(R.id.editOwnFunds, it) as TextInputEditText?
                    ?: it.missingView(R.id.editOwnFunds),
                ViewLookup.findChildViewById(R.id.editPurchasePrice, it) as TextInputEditText?
                    ?: it.missingView(R.id.editPurchasePrice),
                ViewLookup.findChildViewById(R.id.mc_runtime_chip_group, it) as ChipGroup?
                    ?: it.missingView(R.id.mc_runtime_chip_group)
            )
        }

    /**
     * Formats both prefilled amounts, and is built once from the configuration at construction.
     */
    private val currencyFormat: NumberFormat = StringUtils.getDecimalFormatterForLocale(
        ExceptionsKt.getPrimaryLocale(context.resources.configuration)
    )

    /**
     * Returns Nothing so it can sit on the right of each elvis, and its message names the resource
     * rather than the raw id.
     */
    private fun View.missingView(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }

    suspend fun observeFinancingForecast(
    ) {
        Logger.d("observing financing data when started")
        model.financingForecast
            .collect { }
    }

    /**
     * Suspends for as long as userFinanceData is collected; collectLatest cancels work still
     * running for an older value when a newer one arrives.
     */
    suspend fun observeUserFinanceData(
    ) {
        // Kept outside the collector so it survives across emissions. Once true it stays true, so
        // later values never overwrite the text fields.
        val recentUserData = Ref.BooleanRef()
        model.userFinanceData
            .collectLatest { data ->
                Logger.d("showing UserFinanceData $data")
                // Null values are skipped entirely, which leaves the flag false, so the first
                // non-null value still fills the fields.
                if (data != null) {
                    // runtime chips, rebuilt on every update
                    with(
                        binding.exposeTourVideoTitle as ChipGroup
                    ) {
                        removeAllViews()
                        FinancingRuntime.values().forEach { runtime ->
                            val chip = _Platform.inflate(this, R.layout.controls_chip_selection) as Chip
                            addView(chip)
                            chip.id = runtime.chipResId
                            // Set before the listener is attached, so building the chips does not
                            // write back to the model.
                            chip.isChecked = (runtime == data.runtimeOrDefault)
                            chip.text = chip.context.getString(
                                R.string.finquest_budgetcalc_runtime_label,
                                runtime.years.toString()
                            )
                            // Only a chip turning on acts, and it copies the model's value at
                            // click time rather than data, so fields changed since this emission
                            // are kept. If that value is null, the click does nothing.
                            chip.setOnCheckedChangeListener { _, state ->
                                if (state) {
                                    val userData = this@FinanceCalculatorSectionViewStub.model.userFinanceData.value
                                    if (userData != null) {
                                        val newData = userData.copy(runtime = runtime)
                                        this@FinanceCalculatorSectionViewStub.model.setUserFinanceData(newData)
                                    }
                                }
                            }
                        }
                    }
                    // initial values, only rendered once.
                    if (!recentUserData.element) {
                        with(
                            binding.exposeTourVideoSeparator as TextInputEditText
                        ) {
                            setText(currencyFormat.format(data.purchasePrice))
                        }
                        // Equity capital is written only when it is non-null; otherwise that field
                        // keeps its inflated content.
                        val equityC = data.equityCapital
                        if (equityC != null) {
                            (binding.exposeTour360Separator as TextInputEditText).setText(currencyFormat.format(equityC))
                        }
                    }
                    recentUserData.element = true
                }
            }
    }

    /**
     * classId 0 sends the input to setEquityCapital. Any other number replaces purchasePrice in a
     * copy of the current value, so invoke(250000.0) with classId 1 leaves runtime and equity
     * unchanged. While the value is null, nothing happens.
     */
    class SetupCallback(
        private val that: FinanceCalculatorSectionViewStub,
        private val classId: Int
    ) : Function1<Double, Unit> {
        override fun invoke(a: Double) {
            when (classId) {
                0 -> that.model.setEquityCapital(a)

                else ->
                    // the purchase price of the user finance data is updated directly.
                    with(that.model.userFinanceData) {
                        value?.apply {
                            value = copy(purchasePrice = a)
                        }
                    }
            }
        }
    }
}
