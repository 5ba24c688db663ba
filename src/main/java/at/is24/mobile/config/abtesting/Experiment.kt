package at.is24.mobile.config.abtesting

/**
 * An A/B test: its remote config key, the names of its variants and the analytics custom
 * dimension it is tracked under (also the key where an experiment names no other).
 */
interface Experiment {
    val key: String get() = customDimension
    val variants: List<String>
    val customDimension: String
}
