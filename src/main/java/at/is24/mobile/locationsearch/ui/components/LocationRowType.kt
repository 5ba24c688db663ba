package at.is24.mobile.locationsearch.ui.components

/**
 * Three constants with no properties; declaration order fixes their ordinals at 0 to 2.
 */
enum class LocationRowType {
    DEFAULT,
    PARENT,
    NO_TYPE_LABEL,
}
