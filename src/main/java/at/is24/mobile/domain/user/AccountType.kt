/*
 * The two kinds of user account: private or realtor.
 */
package at.is24.mobile.domain.user

enum class AccountType {

    PRIVATE,

    REALTOR
}
