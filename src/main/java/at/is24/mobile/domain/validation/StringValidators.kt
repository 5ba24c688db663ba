/*
 * Turns a bit-flag set into a list of field validators: each ValidatorType whose value shares a
 * bit with types adds one new validator, in enum declaration order, so zero flags give an empty
 * list.
 */
package at.is24.mobile.domain.validation

object StringValidators {
    @JvmStatic
    fun getValidators(types: Int): List<Any> = mutableListOf<Any>().apply {
        ValidatorType.values().forEach {
            // In Kotlin the infix `and` binds tighter than `!=`, so this tests the masked bits
            // against zero.
            if (types and it.value != 0) this.add(
                when (it) {
                    ValidatorType.EMAIL -> EmailValidator()
                    ValidatorType.MIN_LENGTH_3 -> MinLengthValidator(3)
                    ValidatorType.POSTCODE -> PostCodeValidator()
                    ValidatorType.BIRTHDATE -> BirthDateValidator()
                    ValidatorType.PHONE -> PhoneNumberValidator()
                    ValidatorType.MIN_LENGTH_2 -> MinLengthValidator(2)
                }
            )
        }
    }
}
