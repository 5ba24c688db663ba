/*
 * Identity function that returns its argument unchanged, typed from Any? to Any?.
 */
package at.is24.mobile.common.extensions

private object BundleExtraOrNullFunction : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = value
}
