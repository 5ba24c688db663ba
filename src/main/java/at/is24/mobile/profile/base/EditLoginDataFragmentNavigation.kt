/*
 * Lists the login-data edit targets, each carrying a string parameter.
 */
package at.is24.mobile.profile.base

interface EditLoginDataFragmentNavigation {

    enum class Target(val param: String) {
        CHANGE_USERNAME("changeUsername"),
        CHANGE_PASSWORD("changePassword")
    }
}
