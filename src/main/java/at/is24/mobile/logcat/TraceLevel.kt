package at.is24.mobile.logcat

/**
 * The level of a logcat line, as its one-letter code at [Trace.TRACE_LEVEL_INDEX] names it.
 */
enum class TraceLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    ASSERT,
}
