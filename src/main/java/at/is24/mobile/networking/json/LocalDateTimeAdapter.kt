/*
 * Moshi adapter mapping LocalDateTime to and from ISO date-time JSON strings.
 */
package at.is24.mobile.networking.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object LocalDateTimeAdapter {

    val formatter: DateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME

    /**
     * Any offset or zone suffix in the input is accepted but dropped.
     */
    @FromJson fun fromJson(value: String): LocalDateTime = LocalDateTime.parse(value, formatter)

    @ToJson fun toJson(value: LocalDateTime): String = formatter.format(value)
}
