/*
 * One Function2 class carries four restart callbacks, chosen by classId, that re-enter a
 * composable with arguments captured at construction. Three Any? fields and two Int flag fields
 * hold those arguments, and each branch casts them back to the types its target expects. The
 * constructors fix the id: the first sets 2, the third sets 1, and the second takes the id as a
 * parameter. invoke() needs a ComposerImpl as p1 and ignores p2.
 */
package at.is24.mobile.controls.playground

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

import at.is24.mobile.controls.Orientation

import kotlin.jvm.internal.Lambda

class `PlaygroundWidgetsKt$CardWithLabel$2` : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    // Selects which of the merged restart lambdas invoke() runs
    @JvmField
    val classId: Int
    @JvmField
    val `$$default`: Int
    @JvmField
    val `$$changed`: Int
    @JvmField
    val `$content`: Any?
    @JvmField
    val `$label`: Any?
    @JvmField
    val `$orientation`: Any?

    constructor(label: String, content: ComposableLambdaImpl, orientation: ComposableLambdaImpl, changedFlags: Int, defaultFlags: Int) : super(2) {
        this.classId = 2
        this.`$label` = label
        this.`$content` = content
        this.`$orientation` = orientation
        this.`$$changed` = changedFlags
        this.`$$default` = defaultFlags
    }

    /**
     * This is the only constructor that can produce id 0 or 3. The values stored as label,
     * orientation and content must fit the casts in the branch that id selects.
     */
    constructor(label: Any?, orientation: Any?, content: Any?, changedFlags: Int, defaultFlags: Int, classId: Int) : super(2) {
        this.classId = classId
        this.`$label` = label
        this.`$orientation` = orientation
        this.`$content` = content
        this.`$$changed` = changedFlags
        this.`$$default` = defaultFlags
    }

    /**
     * Here the fields change meaning. $label holds the item provider, and branch 1 passes
     * $$changed and $$default in different positions than the other branches do.
     */
    constructor(provider: LazyLayoutItemProvider, orientation: Any?, changedFlags: Int, content: Any?, defaultFlags: Int) : super(2) {
        this.classId = 1
        this.`$label` = provider
        this.`$orientation` = orientation
        this.`$$changed` = changedFlags
        this.`$content` = content
        this.`$$default` = defaultFlags
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                val it = p1 as ComposerImpl

                // The stored changed flags get their lowest bit set before going through
                // Updater.updateChangedFlags, so a stored 4 becomes 5 and a stored 5 stays 5.
                // $$default is passed on untouched.
                CardWithLabel(
                    `$label` as String, `$orientation` as Orientation, `$content` as ComposableLambdaImpl,
                    it, Updater.updateChangedFlags(`$$changed` or 1), `$$default`
                )
                return Unit
            }
            1 -> {
                val it = p1 as ComposerImpl

                // This branch reverses the roles. $$changed is passed as a plain argument, and
                // $$default is the value that gets its lowest bit set and goes through
                // Updater.updateChangedFlags. For example, changedFlags 6 and defaultFlags 2 give
                // 6 and updateChangedFlags(3).
                LazyLayoutKt.`_access$SkippableItem_JVlU9Rs`(`$label` as LazyLayoutItemProvider, `$orientation`,
                            `$$changed`, `$content`, it, Updater.updateChangedFlags(`$$default` or 1))
                return Unit
            }
            2 -> {
                val it = p1 as ComposerImpl

                // The argument order is label, content, orientation. This matches the first
                // constructor, which stores content and orientation under those names.
                GroupContentWidget(
                    `$label` as String, `$content` as ComposableLambdaImpl, `$orientation` as ComposableLambdaImpl,
                    it, Updater.updateChangedFlags(`$$changed` or 1), `$$default`
                )
                return Unit
            }
            else -> {
                val it = p1 as ComposerImpl

                // Any classId other than 0, 1 and 2 lands here, where the fields are cast to
                // Boolean?, Function1 and Modifier. An instance built with values for another
                // branch would fail these casts.
                Step2SpecificObjectContent(
                    `$label` as Boolean?, `$orientation` as Function1<*, *>, `$content` as Modifier,
                    it, Updater.updateChangedFlags(`$$changed` or 1), `$$default`
                )
                return Unit
            }
        }
    }
}
