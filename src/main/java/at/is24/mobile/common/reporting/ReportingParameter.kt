package at.is24.mobile.common.reporting

/**
 * Wrapper that keeps parameter keys apart from plain String values.
 */
data class ReportingParameter(
    val value: String
)
