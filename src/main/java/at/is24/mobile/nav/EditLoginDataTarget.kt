package at.is24.mobile.nav

/**
 * Each target carries a fixed string, e.g. CHANGE_PASSWORD maps to "changePassword".
 */
enum class EditLoginDataTarget(val param: String) {
  CHANGE_USERNAME("changeUsername"),
  CHANGE_PASSWORD("changePassword"),
}
