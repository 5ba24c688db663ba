/*
 * Holds the five additional purchase cost rates as formatted percent strings that callers can
 * edit, sums them into a preview and commits that sum as the total percentage on save. Each rate
 * has a saved string, a MutableLiveData seeded with it, and a public alias of that same object.
 * calculateSum reads the live values, and saveValuesAndUpdateTotalPercentage copies them into the
 * saved fields and publishes the rounded preview. calculateSum has to run before saving; otherwise
 * the preview's starting value of 0.0 is what gets committed.
 */
package at.is24.mobile.finance.calculator.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import at.is24.mobile.common.domain.Percentage
import at.is24.mobile.expose.section.finance.CommonNumberTextHelpers
import at.is24.mobile.finance.formatting.StandardTextFormatter
import at.is24.mobile.livedata.MutableLiveDataNonNull

class AdditionalCostsViewModel(
    private val numberTextHelper: CommonNumberTextHelpers,
    private val percentFormatter: StandardTextFormatter,
) : ViewModel() {

    /**
     * The default rates 3.5, 2.0, 1.1, 3.6 and 1.2 add up to 11.4, which matches the initial total
     * of Percentage(0.114) below.
     */
    var landTransferSaved: String = percentFormat(3.5)
    val _landTransferTax = MutableLiveDataNonNull(landTransferSaved)
    val landTransferTax: MutableLiveData<String> = _landTransferTax

    var contactCreationCostsSaved: String = percentFormat(2.0)
    val _contactCreationCosts = MutableLiveDataNonNull(contactCreationCostsSaved)
    val contactCreationCosts: MutableLiveData<String> = _contactCreationCosts

    var registrationFeeSaved: String = percentFormat(1.1)
    val _registrationFee = MutableLiveDataNonNull(registrationFeeSaved)
    val registrationFee: MutableLiveData<String> = _registrationFee

    var agentCommissionSaved: String = percentFormat(3.6)
    val _agentCommission = MutableLiveDataNonNull(agentCommissionSaved)
    val agentCommission: MutableLiveData<String> = _agentCommission

    var mortgageRegistrationSaved: String = percentFormat(1.2)
    val _mortgageRegistration = MutableLiveDataNonNull(mortgageRegistrationSaved)
    val mortgageRegistration: MutableLiveData<String> = _mortgageRegistration

    /**
     * Holds the sum of the current field values in percent points, for example 11.4; unlike
     * totalPercent, it is not divided by 100.
     */
    private val _totalPercentPreview: MutableLiveData<Double> = MutableLiveData(0.00)
    val totalPercentPreview: LiveData<Double> = _totalPercentPreview

    private val _totalPercent: MutableLiveData<Percentage> = MutableLiveData(Percentage(0.114))
    val totalPercent: LiveData<Percentage> = _totalPercent

    var purchasePrice = 0.0
        private set

    fun updatePurchasePrice(price: Double) {
        purchasePrice = price
    }

    fun calculateSum() {
        // Each value loses one trailing separator before parsing, so a value still being typed,
        // such as "3,", is parsed as "3".
        _totalPercentPreview.value = numberTextHelper.parseString(landTransferTax.value!!.dropLastCharIfIsComma()) +
            numberTextHelper.parseString(contactCreationCosts.value!!.dropLastCharIfIsComma()) +
            numberTextHelper.parseString(registrationFee.value!!.dropLastCharIfIsComma()) +
            numberTextHelper.parseString(agentCommission.value!!.dropLastCharIfIsComma()) +
            numberTextHelper.parseString(mortgageRegistration.value!!.dropLastCharIfIsComma())
    }

    private fun percentFormat(value: Double): String {
        // non-breaking space
        return percentFormatter.format.format(value).replace('\u00A0', ' ')
    }

    fun saveValuesAndUpdateTotalPercentage() {
        val totalPercentPreview = _totalPercentPreview.value ?: return

        landTransferSaved = _landTransferTax.value!!
        contactCreationCostsSaved = _contactCreationCosts.value!!
        registrationFeeSaved = _registrationFee.value!!
        agentCommissionSaved = _agentCommission.value!!
        mortgageRegistrationSaved = _mortgageRegistration.value!!

        // round to two decimal places
        val rounded = Math.rint(totalPercentPreview * 100) / 100.0
        // Example: a preview of 11.456 gives rint(1145.6) = 1146, so 11.46, which is posted as
        // Percentage(0.1146). A sum of 100 or more leaves the previous total unchanged.
        if (rounded < 100.0) {
            _totalPercent.postValue(Percentage(rounded / 100.0))
        }
    }

    companion object {
        // drops a single trailing comma or dot
        private fun String.dropLastCharIfIsComma(): String =
            if (this.endsWith(',') || this.endsWith('.')) {
                // Only one character is removed, so "3,," becomes "3,".
                this.dropLast(n = 1)
            } else {
                this
            }
    }
}
