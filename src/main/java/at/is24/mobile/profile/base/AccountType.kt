/*
 * Tells private accounts apart from realtor accounts, visible within this module only.
 */
package at.is24.mobile.profile.base

internal enum class AccountType {
    PRIVATE, REALTOR
}
