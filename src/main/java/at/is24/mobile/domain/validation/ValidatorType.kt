/*
 * Validator kinds whose values are distinct powers of two, usable as bits of one mask.
 */
package at.is24.mobile.domain.validation

import android.annotation.SuppressLint

@SuppressLint("UseSparseArrays")
enum class ValidatorType(val value: Int) {
    EMAIL(1),
    PHONE(2),
    MIN_LENGTH_3(4),
    POSTCODE(8),
    BIRTHDATE(16),
    MIN_LENGTH_2(32),
}
