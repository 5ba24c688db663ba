/*
 * Twenty one-argument callbacks share one Function1 class, and the classId given at construction
 * picks which body invoke() runs. The companion holds one shared instance per id: INSTANCE for id
 * 0 and INSTANCE$n for id n. Most bodies only cast their argument to Boolean, String, View or
 * DialogFragmentRetainInstance and return Unit, so they act as do-nothing listeners. Ids 8, 12 and
 * 16 turn a Context into a freshly inflated text-input layout, and id 17 fills a View's two
 * TextInputLayouts with error text and a value. An argument of the wrong type, or a null where the
 * cast is non-null, makes invoke() throw.
 */
package at.is24.mobile.controls.playground

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import at.is24.android.R
import at.is24.mobile.controls.dialog.DialogFragmentRetainInstance

import com.google.android.material.textfield.TextInputLayout

import kotlin.jvm.internal.Lambda

/**
 * arity is handed to Lambda unchanged, and every companion instance passes 1 to match the single
 * parameter of invoke().
 */
class `CosmaControlsFragment$SwitchCompose$1$2`(arity: Int, classId: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    // Selects which of the merged lambda bodies invoke() runs
    @JvmField
    val classId: Int = classId
    /**
     * Every id returns Unit except 8, 12 and 16, which return the inflated View. Only callers of
     * those three ids get a usable result.
     */
    override fun invoke(p1: Any?): Any {
        when (classId) {
            0 -> {
                var p1 = p1
                p1 = p1 as Boolean
                return Unit
            }
            1 -> {
                var p1 = p1
                // This nullable cast lets a null View through. Id 17 below casts to non-null View,
                // so it rejects null.
                p1 = p1 as View?
                return Unit
            }
            2 -> {
                var p1 = p1
                p1 = p1 as Boolean
                return Unit
            }
            3 -> {
                var p1 = p1
                p1 = p1 as Boolean
                return Unit
            }
            4 -> {
                var p1 = p1
                p1 = p1 as Boolean
                return Unit
            }
            5 -> {
                var p1 = p1
                p1 = p1 as String
                return Unit
            }
            6 -> {
                var p1 = p1
                p1 = p1 as String
                return Unit
            }
            7 -> {
                var p1 = p1
                p1 = p1 as String
                return Unit
            }
            8 -> {
                var p1 = p1
                p1 = p1 as Context
                // With a null root and attachToRoot false, the layout comes back detached, and
                // whoever receives it must add it to a parent. Ids 12 and 16 below work the same
                // way.
                return LayoutInflater.from(p1).inflate(R.layout.controls_playground_textinput_default, null, false)
            }
            9 -> {
                var p1 = p1
                p1 = p1 as View?
                return Unit
            }
            10 -> {
                var p1 = p1
                p1 = p1 as String
                return Unit
            }
            11 -> {
                var p1 = p1
                p1 = p1 as String
                return Unit
            }
            12 -> {
                var p1 = p1
                p1 = p1 as Context
                return LayoutInflater.from(p1).inflate(R.layout.controls_playground_textinput_disabled, null, false)
            }
            13 -> {
                var p1 = p1
                p1 = p1 as View?
                return Unit
            }
            14 -> {
                var p1 = p1
                p1 = p1 as String
                return Unit
            }
            15 -> {
                var p1 = p1
                p1 = p1 as String
                return Unit
            }
            16 -> {
                var p1 = p1
                p1 = p1 as Context
                return LayoutInflater.from(p1).inflate(R.layout.controls_playground_textinput_error, null, false)
            }
            17 -> {
                var p1 = p1
                // The findViewById results are assigned to non-null TextInputLayout variables. The
                // View must therefore contain both controls_textinput_empty_error and
                // controls_textinput_filled_error, or the assignment throws.
                p1 = p1 as View
                val emptyError: TextInputLayout = p1.findViewById(R.id.controls_textinput_empty_error)
                emptyError.error = "Error Text"
                val filledError: TextInputLayout = p1.findViewById(R.id.controls_textinput_filled_error)
                filledError.error = "Error Text"
                // editText can be null. In that case the safe call skips setting the value, but
                // the error text above is still set.
                filledError.editText?.setText("Some value")
                return Unit
            }
            18 -> {
                var p1 = p1
                p1 = p1 as DialogFragmentRetainInstance
                return Unit
            }
            else -> {
                var p1 = p1
                p1 = p1 as DialogFragmentRetainInstance
                return Unit
            }
        }
    }

    companion object {
        /**
         * The instances hold no state beyond classId, so every caller can share each one.
         */
        @JvmField
        val INSTANCE: `CosmaControlsFragment$SwitchCompose$1$2` = `CosmaControlsFragment$SwitchCompose$1$2`(1, 0)

        @JvmField
        val `INSTANCE$1`: `CosmaControlsFragment$SwitchCompose$1$2` = `CosmaControlsFragment$SwitchCompose$1$2`(1, 1)

        @JvmField
        val `INSTANCE$2`: `CosmaControlsFragment$SwitchCompose$1$2` = `CosmaControlsFragment$SwitchCompose$1$2`(1, 2)

        @JvmField
        val `INSTANCE$3`: `CosmaControlsFragment$SwitchCompose$1$2` = `CosmaControlsFragment$SwitchCompose$1$2`(1, 3)

        @JvmField
        val `INSTANCE$4`: `CosmaControlsFragment$SwitchCompose$1$2` = `CosmaControlsFragment$SwitchCompose$1$2`(1, 4)

        @JvmField
        val `INSTANCE$5`: `CosmaControlsFragment$SwitchCompose$1$2` = `CosmaControlsFragment$SwitchCompose$1$2`(1, 5)

        @JvmField
        val `INSTANCE$6`: `CosmaControlsFragment$SwitchCompose$1$2` = `CosmaControlsFragment$SwitchCompose$1$2`(1, 6)

        @JvmField
        val `INSTANCE$7`: `CosmaControlsFragment$SwitchCompose$1$2` = `CosmaControlsFragment$SwitchCompose$1$2`(1, 7)

        @JvmField
        val `INSTANCE$8`: `CosmaControlsFragment$SwitchCompose$1$2` = `CosmaControlsFragment$SwitchCompose$1$2`(1, 8)

        @JvmField
        val `INSTANCE$9`: `CosmaControlsFragment$SwitchCompose$1$2` = `CosmaControlsFragment$SwitchCompose$1$2`(1, 9)

        @JvmField
        val `INSTANCE$10`: `CosmaControlsFragment$SwitchCompose$1$2` = `CosmaControlsFragment$SwitchCompose$1$2`(1, 10)

        @JvmField
        val `INSTANCE$11`: `CosmaControlsFragment$SwitchCompose$1$2` = `CosmaControlsFragment$SwitchCompose$1$2`(1, 11)

        @JvmField
        val `INSTANCE$12`: `CosmaControlsFragment$SwitchCompose$1$2` = `CosmaControlsFragment$SwitchCompose$1$2`(1, 12)

        @JvmField
        val `INSTANCE$13`: `CosmaControlsFragment$SwitchCompose$1$2` = `CosmaControlsFragment$SwitchCompose$1$2`(1, 13)

        @JvmField
        val `INSTANCE$14`: `CosmaControlsFragment$SwitchCompose$1$2` = `CosmaControlsFragment$SwitchCompose$1$2`(1, 14)

        @JvmField
        val `INSTANCE$15`: `CosmaControlsFragment$SwitchCompose$1$2` = `CosmaControlsFragment$SwitchCompose$1$2`(1, 15)

        @JvmField
        val `INSTANCE$16`: `CosmaControlsFragment$SwitchCompose$1$2` = `CosmaControlsFragment$SwitchCompose$1$2`(1, 16)

        @JvmField
        val `INSTANCE$17`: `CosmaControlsFragment$SwitchCompose$1$2` = `CosmaControlsFragment$SwitchCompose$1$2`(1, 17)

        @JvmField
        val `INSTANCE$18`: `CosmaControlsFragment$SwitchCompose$1$2` = `CosmaControlsFragment$SwitchCompose$1$2`(1, 18)

        @JvmField
        val `INSTANCE$19`: `CosmaControlsFragment$SwitchCompose$1$2` = `CosmaControlsFragment$SwitchCompose$1$2`(1, 19)
    }
}
