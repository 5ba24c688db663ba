package at.is24.mobile.common.reporting

/**
 * Inline wrapper that keeps parameter keys apart from plain String values.
 */
@JvmInline
value class ReportingParameter(
    val value: String
)
