/*
 * Orders SearchCriteria objects by their integer group, lower group first, and breaks ties by
 * comparing name(). The same object compares as 0 immediately. For example, groups 3 and 1 give 1
 * without looking at the names.
 */
package at.is24.mobile.domain.search.criteria;

import java.io.Serializable;
import java.util.Comparator;

public final class SearchCriteriaComparator implements Comparator, Serializable {
    @Override public int compare(final Object object, final Object otherObject) {
        final SearchCriteria firstSCriteria = (SearchCriteria) object;
        final SearchCriteria otherSCriteria = (SearchCriteria) otherObject;

        // Casting null succeeds, so a null argument reaches this check and raises
        // IllegalArgumentException. An argument of any other type fails earlier with
        // ClassCastException.
        if (firstSCriteria == null || otherSCriteria == null) {
            throw new IllegalArgumentException("Attribute is not allowed to be null (1:" + firstSCriteria + "; 2:" + otherSCriteria + ")");
        }

        int result;
        if (firstSCriteria == otherSCriteria) {
            result = 0;
        } else {
            final int firstGroup = firstSCriteria.group;
            final int otherGroup = otherSCriteria.group;

            if (firstGroup > otherGroup) {
                result = 1;
            } else if (firstGroup < otherGroup) {
                result = -1;
            } else {
                result = firstSCriteria.name().compareTo(otherSCriteria.name());
            }
        }
        return result;
    }
}
