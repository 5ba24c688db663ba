/*
 * True when the sizes match and every collection element equals one of the arguments.
 */
package at.is24.mobile.common.extensions

fun <T> Collection<T>.containsOnly(vararg elements: T): Boolean {
    return if (size != elements.size) {
        false
    } else {
        this.all { searchElement -> elements.any { it == searchElement } }
    }
}
