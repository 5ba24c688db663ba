package at.is24.mobile.domain

/**
 * Implemented by types whose values map to names used by the REST API.
 */
interface RestApiEnum {
    /**
     * Returns the name of this enum value as used by the REST API.
     * @return attribute name as string
     */
    val restapiName: String?
}
