/*
 * Holds a name string and two sets of config type classes, with equality and hashing over all
 * three values so that filters built from the same inputs compare and hash alike.
 */
package at.is24.mobile.android.config.devcompose.models

import com.valmelix.chameleon.ConfigType

class ConfigFilter(
  val nameFilter: String = "",
  val typesFilter: Set<Class<out ConfigType>> = emptySet(),
  val types: Set<Class<out ConfigType>> = emptySet(),
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConfigFilter) return false

    if (nameFilter != other.nameFilter) return false
    if (typesFilter != other.typesFilter) return false
    if (types != other.types) return false

    return true
  }

  /**
   * Combines the hashes as (name * 31 + typesFilter) * 31 + types, and Int overflow wraps
   * silently; a set's hash is the sum of its elements' hashes, so element order cannot change the
   * result.
   */
  override fun hashCode(): Int {
    var result = nameFilter.hashCode()
    result = 31 * result + typesFilter.hashCode()
    result = 31 * result + types.hashCode()
    return result
  }

  override fun toString(): String {
    return "ConfigFilter(nameFilter=$nameFilter, typesFilter=$typesFilter, types=$types)"
  }
}
