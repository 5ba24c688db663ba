package at.is24.mobile.searchform.logic

import at.is24.mobile.common.domain.Range

/**
 * The range between a range slider's two thumbs, in the slider's own units (from, to).
 */
fun HasMinMaxValues.createRange(values: List<Float>): Range = Range(values[0].toDouble(), values[1].toDouble())
