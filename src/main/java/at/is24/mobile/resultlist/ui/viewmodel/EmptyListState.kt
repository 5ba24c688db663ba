/*
 * Three states an empty list can be in: loading, error or empty.
 */
package at.is24.mobile.resultlist.ui.viewmodel

public enum class EmptyListState {
    LOADING,
    ERROR,
    EMPTY,
}
