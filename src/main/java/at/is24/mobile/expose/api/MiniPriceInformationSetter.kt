/*
 * Acts as a function value that stores one number in an ExposeBuilder under a criterion fixed at
 * construction by classId. Each call casts the value to Number, so a non-numeric value throws
 * ClassCastException, then stores it as Double.
 */
package at.is24.mobile.expose.api

import at.is24.mobile.domain.expose.ExposeCriteria

// classId selects the criteria: 0 = original price, 1 = reduction percent, otherwise downpayment
class MiniPriceInformationSetter(
    private val exposeBuilder: ExposeBuilder,
    private val classId: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (this.classId) {
            0 -> this.exposeBuilder.add<Double>(ExposeCriteria.PRICE_REDUCTION_ORIGINAL, (value as Number).toDouble())
            1 -> this.exposeBuilder.add<Double>(ExposeCriteria.PRICE_REDUCTION_PERCENT, (value as Number).toDouble())
            else -> this.exposeBuilder.add<Double>(ExposeCriteria.DOWNPAYMENT, (value as Number).toDouble())
        }
    }
}
