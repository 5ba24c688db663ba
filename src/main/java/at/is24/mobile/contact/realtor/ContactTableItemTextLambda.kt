/*
 * Bind a text click callback to its text as no-argument actions; invoking one forwards the stored
 * text to the callback.
 */
package at.is24.mobile.contact.realtor

internal class ContactTableItemTextLambda(
    @JvmField val onTextClicked: ((String) -> Unit)?,
    @JvmField val text: String,
) : Function0<Unit> {
    override fun invoke() {
        val callback = onTextClicked
        // A null callback turns the invocation into a no-op instead of failing.
        if (callback != null) {
            callback(text)
        }
    }
}

// Same as ContactTableItemTextLambda, but for a callback that is always set.
internal class ContactTableItemTextClickLambda(
    @JvmField val onTextClicked: (String) -> Unit,
    @JvmField val text: String,
) : Function0<Unit> {
    override fun invoke() {
        onTextClicked(text)
    }
}
