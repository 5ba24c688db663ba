package at.is24.mobile.finance.affordability.components

// Blank input is passed on as 0; input that can't be parsed as an Int is ignored.
internal fun safeParseToInt(
    target: (Int) -> Unit
): (String) -> Unit = { value: String ->
    if (value.isBlank()) {
        target(0)
    } else {
        try {
            // Input is trimmed first; values beyond Int range throw and are dropped, so the
            // previous value stays.
            target(value.trim().toInt())
        } catch (_: NumberFormatException) {
        }
    }
}
