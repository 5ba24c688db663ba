/*
 * Names the nine row kinds, one passed by each SectionType subclass.
 */
package at.is24.mobile.searchform.logic

enum class SectionViewType {
    LOCATION,
    WHAT,
    TRANSFER_TYPE,
    RANGE,
    INLINE_SLIDER,
    HEADER,
    CHECKBOX,
    CRITERIA_GROUP,
    KEYWORDS
}
