/*
 * Holds a trace level with private date and message text, and its companion keeps fixed index
 * constants and a '/' separator character.
 */
package at.is24.mobile.logcat

data class Trace(
    val level: TraceLevel,
    private val date: String,
    private val message: String
) {

    companion object {
        const val MIN_TRACE_SIZE = 21
        private const val START_OF_MESSAGE_INDEX = 21
        private const val END_OF_DATE_INDEX = 18
        const val TRACE_LEVEL_INDEX = 19
        private const val TRACE_LEVEL_SEPARATOR = '/'
    }
}
