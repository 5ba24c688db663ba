/*
 * Pairs a Criteria with the integers resId and group.
 */
package at.is24.mobile.domain

interface Attribute {
    val criteria: Criteria
    val resId: Int
    val group: Int
}
