package at.is24.mobile.common.extensions



/**
 * Returns `true` when any of the given elements is contained in this collection.
 */
@Suppress("LoopWithTooManyJumpStatements")
public fun <T> Collection<T>.containsAnyOf(elements: Collection<T>): Boolean {
  // An empty elements collection gives false.
  for (element in elements) {
    if (element in this) return true
  }
  return false
}

/**
 * No candidates gives false.
 */
public fun <T> Set<T>.containsAnyOf(vararg element: T): Boolean {
  for (candidate in element) {
    if (contains(candidate)) {
      return true
    }
  }
  return false
}
