package at.is24.mobile.contact.realtor

/**
 * Click handler for a table item. It does nothing when no callback was given.
 */
@Suppress("ktlint:standard:property-naming")
internal class ContactTableItemTextLambda(
    @JvmField val `$onTextClicked`: ((String) -> Unit)?,
    @JvmField val `$text`: String,
) : Function0<Unit> {
    override fun invoke() {
        // Copied to a local so the null check smart-casts it for the call.
        val onTextClicked = `$onTextClicked`
        if (onTextClicked != null) {
            onTextClicked(`$text`)
        }
    }
}

// Same as ContactTableItemTextLambda, but for a callback that is always set.
@Suppress("ktlint:standard:property-naming")
internal class ContactTableItemTextClickLambda(
    @JvmField val `$onTextClicked`: (String) -> Unit,
    @JvmField val `$text`: String,
) : Function0<Unit> {
    override fun invoke() {
        `$onTextClicked`(`$text`)
    }
}
