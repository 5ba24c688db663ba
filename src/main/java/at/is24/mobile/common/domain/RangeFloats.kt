package at.is24.mobile.common.domain

/** The slider values of a range: an open end stands at 0 or at [max]. */
fun Range.asFloatList(max: Float): List<Float> = listOf(from?.toFloat() ?: 0f, to?.toFloat() ?: max)
