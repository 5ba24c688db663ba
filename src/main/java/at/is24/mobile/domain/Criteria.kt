package at.is24.mobile.domain

/**
 * valueType is a raw Class, so callers must cast themselves.
 */
interface Criteria {
    val valueType: Class<*>
}
