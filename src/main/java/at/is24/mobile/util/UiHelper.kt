package at.is24.mobile.util

object UiHelper {
public fun containsOnly(list: Collection<Any?>, vararg elements: Any?): Boolean
    = containsOnly(list, elements.toList())

/**
 * Sizes must match, then each element of list must be found in the other; counts are not compared,
 * so [a, a] and [a, b] give true.
 */
public fun containsOnly(list: Collection<Any?>, withOtherElements: Collection<Any?>): Boolean {
  if (list.size != withOtherElements.size) return false
  if (list.isEmpty()) return true

  for (element in list)
      if (!withOtherElements.contains(element)) return false

  return true
}
}
