/*
 * Holds five editable additional-cost percentages as formatted text and turns them into one total
 * percentage. Each field is seeded from a formatted default. calculateSum adds the parsed fields
 * into a preview. saveValuesAndUpdateTotalPercentage then stores the current texts and publishes
 * the preview as a fraction.
 */
package at.is24.mobile.finance.flt_mc_new.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import at.is24.mobile.common.domain.Percentage
import at.is24.mobile.expose.section.finance.CommonNumberTextHelpers
import at.is24.mobile.finance.formatting.NumericTextFormatter
import at.is24.mobile.livedata.MutableLiveDataNonNull
import at.is24.mobile.log.Logger

class AdditionalCostsViewModel(
    private val numberTextHelper: CommonNumberTextHelpers,
    private val percentFormatter: NumericTextFormatter
) : ViewModel() {

    /**
     * These defaults add up to 3.5 + 2.0 + 1.1 + 3.6 + 1.2 = 11.4. That is why totalPercent starts
     * at Percentage(0.114).
     */
    private var landTransferSaved = percentFormat(3.5)
    private var contactCreationCostsSaved = percentFormat(2.0)
    private var registrationFeeSaved = percentFormat(1.1)
    private var agentCommissionSaved = percentFormat(3.6)
    private var mortgageRegistrationSaved = percentFormat(1.2)

    /**
     * Kotlin runs property initializers in source order. The saved fields must therefore stay
     * above these LiveData fields, which take them as their initial values.
     */
    private val _landTransferTax = MutableLiveDataNonNull(landTransferSaved)
    val landTransferTax: MutableLiveDataNonNull<String> = _landTransferTax
    private val _contactCreationCosts = MutableLiveDataNonNull(contactCreationCostsSaved)
    val contactCreationCosts: MutableLiveDataNonNull<String> = _contactCreationCosts
    private val _registrationFee = MutableLiveDataNonNull(registrationFeeSaved)
    val registrationFee: MutableLiveDataNonNull<String> = _registrationFee
    private val _agentCommission = MutableLiveDataNonNull(agentCommissionSaved)
    val agentCommission: MutableLiveDataNonNull<String> = _agentCommission
    private val _mortgageRegistration = MutableLiveDataNonNull(mortgageRegistrationSaved)
    val mortgageRegistration: MutableLiveDataNonNull<String> = _mortgageRegistration

    /**
     * Holds the sum as a plain percent, such as 11.4. It starts at 0.0 until calculateSum runs.
     */
    private val _totalPercentPreview = MutableLiveData(0.0)
    val totalPercentPreview: MutableLiveData<Double> = _totalPercentPreview

    private val _totalPercent = MutableLiveData(Percentage(0.114))
    val totalPercent: MutableLiveData<Percentage> = _totalPercent

    /**
     * Each field's text is trimmed of a trailing separator and parsed, then the five numbers are
     * added. Call this after any field changes so the preview stays current.
     */
    fun calculateSum() {
        _totalPercentPreview.value =
            numberTextHelper.parseString(dropLastCharIfIsComma(landTransferTax.value), true) +
                    numberTextHelper.parseString(dropLastCharIfIsComma(contactCreationCosts.value), true) +
                    numberTextHelper.parseString(dropLastCharIfIsComma(registrationFee.value), true) +
                    numberTextHelper.parseString(dropLastCharIfIsComma(agentCommission.value), true) +
                    numberTextHelper.parseString(dropLastCharIfIsComma(mortgageRegistration.value), true)
    }

    /**
     * Removes exactly one trailing comma or dot, so a half-typed value such as "3," parses as "3".
     * A value like "3,," keeps one comma.
     */
    private fun dropLastCharIfIsComma(value: String): String = if (value.endsWith(",") || value.endsWith(".")) {
        value.dropLast(1)
    } else {
        value
    }

    /**
     * Does nothing while the preview is null. Otherwise it always copies the five current texts
     * into the saved fields, even if the total is then rejected.
     */
    fun saveValuesAndUpdateTotalPercentage() {
        _totalPercentPreview.value?.let { percent ->
            landTransferSaved = _landTransferTax.value
            contactCreationCostsSaved = _contactCreationCosts.value
            registrationFeeSaved = _registrationFee.value
            agentCommissionSaved = _agentCommission.value
            mortgageRegistrationSaved = _mortgageRegistration.value
            Logger.d("new additional costs percent: $percent")
            // A sum of 11.4 posts Percentage(0.114). A sum of 100 or more leaves totalPercent
            // unchanged. postValue delivers the value to observers asynchronously on the main
            // thread.
            if (percent < 100) {
                _totalPercent.postValue(Percentage(percent / 100.0))
            }
        }
    }


    /**
     * Used in the property initializers above, which is possible because percentFormatter is a
     * constructor parameter.
     */
    private fun percentFormat(percent: Double) = percentFormatter.format(percent).toString()
}
