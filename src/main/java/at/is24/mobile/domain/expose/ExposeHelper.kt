/*
 * Turns expose data into display text. getAddressString builds one address line and falls back to
 * an "address incomplete" resource text. getDisplayString formats one criteria value by its
 * runtime type, using string or plural resources. Both read resources only through the
 * StringResourceLoader passed in and keep no state.
 */
package at.is24.mobile.domain.expose

import android.content.res.Resources

import at.is24.android.R
import at.is24.mobile.common.domain.DoubleRange
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.domain.ValueEnum
import at.is24.mobile.log.Logger

import java.util.Date

object ExposeHelper {
    /**
     * With hideAddress true, an empty or null addressLine1 is replaced by the incomplete-address
     * text, and addressLine2 is always appended after ", ". With it false, addressLine1 and its
     * comma are added only when non-null, and an empty result stays "".
     */
    fun getAddressString(address: Address?, resources: StringResourceLoader, hideAddress: Boolean = true) =
        if (address != null) {
            if (hideAddress) {
                (address.addressLine1.takeIf { !it.isNullOrEmpty() } ?: resources.getString(R.string.address_incomplete)) +
                    ", " + address.addressLine2
            } else {
                ((address.addressLine1?.let { "$it, " } ?: "") +
                    address.addressLine2).takeIf { it.isNotEmpty() } ?: ""
            }
        } else {
            resources.getString(R.string.address_incomplete)
        }

    /**
     * A formatId of -1 means no format was given; Double and Date values then fall back to a
     * default format and log an error. A criteria with no value yields "".
     */
    fun getDisplayString(criteria: BaseExpose, res: StringResourceLoader, singleCriteria: ExposeCriteria, formatId: Int): String {
        val format: String
        val myValue = criteria.get<Any>(singleCriteria) ?: return ""
        var myFormatId = formatId
        if (myValue is Double) {
            if (myFormatId == -1) {
                Logger.e("no format defined for criteria %s", singleCriteria.name)
                myFormatId = R.plurals.format_one_digit
            }
            val number = myValue.toDouble()
            val resAsString = try {
                // The resource type name decides the path: "plurals" goes through
                // getQuantityString, and anything else, including an unreadable type (null), goes
                // through getString.
                res.resources.getResourceTypeName(myFormatId)
            } catch (exception: Resources.NotFoundException) {
                val name = res.resources.getResourceName(myFormatId)
                Logger.e("cannot read type of resource: %s", name)
                null
            }

            if ("plurals" == resAsString) {
                // A zero price under the euro plural format shows the default price text instead
                // of a formatted zero.
                if (number == 0.0 && myFormatId == R.plurals.format_euro) {
                    format = res.getString(R.string.expose_price_value_default)
                } else {
                    // Truncating and comparing tells whole numbers from fractions: 3.0 gives
                    // quantity 1, while 2.5 truncates to 2, differs, and gives quantity 0.
                    val isIntegerNumber = number == number.toInt().toDouble()
                    format = res.getQuantityString(myFormatId, arrayOf(number), quantity = if (isIntegerNumber) 1 else 0)
                }
            } else {
                format = res.getString(myFormatId, number)
            }
        } else if (myValue is Date) {
            if (myFormatId == -1) {
                Logger.e("no format defined for criteria %s", singleCriteria.name)
                myFormatId = R.string.format_date
            }
            format = res.getString(myFormatId, myValue)
        } else if (myValue is Boolean) {
            format = if (myValue) {
                "✔"
            } else {
                res.getString(R.string.no)
            }
        } else if (myValue is ValueEnum) {
            format = res.getString(myValue.resId)
        } else if (myValue is DoubleRange) {
            // The range start and end fill two placeholders of the given format.
            format = res.getString(myFormatId, myValue.start, myValue.endInclusive)
        } else {
            format = myValue as String
        }
        return format
    }
}
