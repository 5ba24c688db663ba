package at.is24.mobile.persistence.converters

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Stores LocalDateTime as ISO text, which sorts in time order, so `<` on the column compares dates.
 */
class LocalDateTimeConverter {
    private val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    fun toString(date: LocalDateTime?): String? = date?.format(formatter)

    fun fromString(value: String?): LocalDateTime? = value?.let { formatter.parse(it, LocalDateTime::from) }
}
