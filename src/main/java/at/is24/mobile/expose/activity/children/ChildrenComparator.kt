package at.is24.mobile.expose.activity.children

import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.type.ObjectType

/**
 * Orders a project's units by object type, then by floor (lowest first); units without an object
 * type or floor come after the others of their group.
 */
class ChildrenComparator : Comparator<Expose> {
    override fun compare(o1: Expose, o2: Expose): Int =
        compareBy<Expose, Int?>(nullsLast()) { (it[ExposeCriteria.OBJECT_TYPE] as ObjectType?)?.ordinal }
            .thenBy(nullsLast()) { it[ExposeCriteria.FLOOR] as Double? }
            .compare(o1, o2)
}
