/*
 * Contract for an input that validates itself, shows its error and returns the result.
 */
package at.is24.mobile.domain.validation

interface Validatable {
    fun validateAndSetError(): Boolean
}
