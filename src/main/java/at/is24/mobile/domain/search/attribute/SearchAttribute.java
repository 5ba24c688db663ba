/*
 * Marker interface that adds no members to Attribute and only narrows the type.
 */
package at.is24.mobile.domain.search.attribute;

import at.is24.mobile.domain.Attribute;

public interface SearchAttribute extends Attribute {
}
