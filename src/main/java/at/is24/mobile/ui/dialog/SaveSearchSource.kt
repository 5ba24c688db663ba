/*
 * Names where a save-search action began, each with the string used in reporting.
 */
package at.is24.mobile.ui.dialog

enum class SaveSearchSource(val reportingName: String) {
  RESULTLIST_ACTIONBAR("resultlist_top"),
  RESULTLIST_FAB("resultlist_bottom"),
  ONBOARDING("onboarding")
}
