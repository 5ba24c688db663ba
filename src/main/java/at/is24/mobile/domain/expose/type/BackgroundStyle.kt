/*
 * Names four background styles, DEFAULT and three highlight variants, with no extra data.
 */
package at.is24.mobile.domain.expose.type

enum class BackgroundStyle {
    DEFAULT,
    HIGHLIGHT_PRIMARY,
    HIGHLIGHT_PRIMARY_LIGHT,
    HIGHLIGHT_SECONDARY,
}
