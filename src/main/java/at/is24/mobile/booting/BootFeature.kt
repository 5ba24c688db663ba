package at.is24.mobile.booting

/** The booting wrapper's name for a [BootingFeature]; the type argument is the feature's result. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias BootFeature<T> = BootingFeature
