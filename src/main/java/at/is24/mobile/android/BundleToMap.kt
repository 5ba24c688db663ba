package at.is24.mobile.android

import android.os.Bundle

/**
 * The extras of a launch intent as a map; no extras give an empty map.
 */
@Suppress("DEPRECATION")
fun Bundle?.toMap(): Map<String, Any?> = this?.keySet()?.associateWith { get(it) } ?: emptyMap()
