package at.is24.mobile.domain.expose

import at.is24.mobile.domain.ValueEnum

/**
 * An enum value for expose data, which has both:
 * - a value criteria
 * - and a string resource for UI display
 */
interface KeyValueEnum : ValueEnum {
    /**
     * Returns the criteria whose value this entry represents.
     */
    val valueCriteria: ExposeCriteria
}
