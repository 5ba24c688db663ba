/*
 * Wraps either a header title or a ChildExpose together with a type code; each secondary
 * constructor pairs its payload with the matching code.
 */
package at.is24.mobile.expose.section.children

data class ChildSectionAdapterItem(
    val title: String?,
    val childExpose: ChildExpose?,
    val type: Int,
) {

    constructor(expose: ChildExpose) : this(null, expose, CHILD_EXPOSE)

    constructor(headerTitle: String) : this(headerTitle, null, HEADER)

    companion object {
        const val CHILD_EXPOSE: Int = 2
        const val HEADER: Int = 1
    }
}
