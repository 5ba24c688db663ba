/*
 * Moshi adapter that reads a JSON value as text into BigDecimal and writes BigDecimal values back
 * through the writer.
 */
package at.is24.mobile.finance.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.math.BigDecimal

class FinancingApiModule {

    internal class BigDecimalAdapter : JsonAdapter<BigDecimal>() {
        /**
         * Building from the string avoids rounding through double; malformed text throws
         * NumberFormatException.
         */
        override fun fromJson(reader: JsonReader): BigDecimal = BigDecimal(reader.nextString())
        override fun toJson(writer: JsonWriter, decimal: BigDecimal?) {
            writer.value(decimal)
        }
    }
}
