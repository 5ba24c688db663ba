package at.is24.mobile.common.extensions

/** Completion callback that ignores the load result. */
val SHOW: (Boolean) -> Unit = {}

/** Returns the given value unchanged, failing when it is null. */
val REQUIRE_NOT_NULL: (Any?) -> Any = { it ?: throw IllegalStateException() }
