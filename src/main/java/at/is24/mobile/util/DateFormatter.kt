package at.is24.mobile.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatter {
  /**
   * 24 hour date format without a time zone.
   */
  private val dateWithTimeFormatter = SimpleDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss", Locale.GERMAN)

  /**
   * Parses in the default zone, then shifts by that zone's current offset. If no form parses, it
   * returns the current time.
   */
  fun parseDate(dateString: String): Date {
    var result = Date(System.currentTimeMillis()) // fallback when the string can't be parsed
    try {
      val date = dateWithTimeFormatter.parse(dateString)
      if (date != null) {
        result = date
        try { // use the right timezone
          val time = result.time

          // offset of the default time zone from UTC at the current time, in milliseconds
          var dst = TimeZone.getDefault().getOffset(System.currentTimeMillis())

          // check if the parsed date is in DST or not
          val dateInDst = TimeZone.getDefault().inDaylightTime(result)

          // check if the current date is still in DST or already out
          val presentDateInDst = TimeZone.getDefault().inDaylightTime(Date())
          // For example, if the current offset is 3,600,000 and the date falls in DST while the
          // present does not, dst becomes 7,200,000.
          if (dateInDst && presentDateInDst.not()) {
            dst += 3600_000 // the date was in DST, now it is not
          } else if (dateInDst.not() && presentDateInDst) {
            dst -= 3600_000 // the date was not in DST, now it is
          }
          result.time = time + dst
          return result
        } catch (e: ParseException) {
          // The result keeps the parsed date without the offset.
        }
      }
    } catch (e: ParseException) {
      // We already initialize the result by the default date. If something goes wrong here, the result is not updated.
    }

    // When a ':' sits in the last three characters, the character three from the end is removed
    // and parsing is retried, e.g. "+01:00" ends as "+0100". Each retry is one character shorter,
    // so the recursion ends.
    val newDateString =
      if (dateString.length > 2 && dateString.indexOf(':', dateString.length - 3) > -1) {
        dateString.substring(0, dateString.length - 3) + dateString.substring(dateString.length - 2)
      } else {
        dateString // too short for ':' or no ':' to remove
      }
    if (dateString != newDateString) {
      return parseDate(newDateString)
    }
    return result
  }
}
