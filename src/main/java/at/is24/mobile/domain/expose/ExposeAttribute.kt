/*
 * Narrows an Attribute's criteria to ExposeCriteria and adds an integer format.
 */
package at.is24.mobile.domain.expose

import at.is24.mobile.domain.Attribute

interface ExposeAttribute : Attribute {
    override val criteria: ExposeCriteria
    val format: Int
}
