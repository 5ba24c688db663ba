package at.is24.mobile.lifecycle

enum class CallbackImportance(
    internal val level: Int,
) {
    // order of callback: from LOW to MAXIMUM
    LOW(0),
    NORMAL(1),
    HIGH(2),
    MAXIMUM(Int.MAX_VALUE),
}
