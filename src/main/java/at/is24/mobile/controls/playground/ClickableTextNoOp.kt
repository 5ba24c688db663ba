/*
 * Supplies do-nothing () -> Unit callbacks for the playground controls as ready-made shared
 * instances in the companion object. Since invoke returns Unit for every classId, picking one
 * instance over another changes no behaviour.
 */
package at.is24.mobile.controls.playground

import kotlin.jvm.internal.Lambda

/**
 * Empty click handler shared by the playground controls. [classId] only tells the shared
 * instances apart; every one of them does nothing.
 */
public final class ClickableTextNoOp(arity: Int, @JvmField val classId: Int) :
    Lambda<Unit>(arity),
    () -> Unit {

  /**
   * Every branch, including else, yields Unit without reading or changing any state, so calls may
   * repeat in any order.
   */
  override fun invoke(): Unit =
    when (classId) {
      0 -> Unit
      1 -> Unit
      2 -> Unit
      3 -> Unit
      4 -> Unit
      5 -> Unit
      6 -> Unit
      7 -> Unit
      8 -> Unit
      9 -> Unit
      10 -> Unit
      11 -> Unit
      12 -> Unit
      13 -> Unit
      14 -> Unit
      15 -> Unit
      16 -> Unit
      else -> Unit
    }

  /**
   * Holds 18 instances, all with arity 0 to match () -> Unit. INSTANCE_n holds classId n and
   * INSTANCE holds 0, so INSTANCE_17 reaches the else branch.
   */
  companion object {
    @JvmField val INSTANCE_1 = ClickableTextNoOp(0, 1)
    @JvmField val INSTANCE_2 = ClickableTextNoOp(0, 2)
    @JvmField val INSTANCE_3 = ClickableTextNoOp(0, 3)
    @JvmField val INSTANCE_4 = ClickableTextNoOp(0, 4)
    @JvmField val INSTANCE_5 = ClickableTextNoOp(0, 5)
    @JvmField val INSTANCE_6 = ClickableTextNoOp(0, 6)
    @JvmField val INSTANCE_7 = ClickableTextNoOp(0, 7)
    @JvmField val INSTANCE_8 = ClickableTextNoOp(0, 8)
    @JvmField val INSTANCE_9 = ClickableTextNoOp(0, 9)
    @JvmField val INSTANCE_10 = ClickableTextNoOp(0, 10)
    @JvmField val INSTANCE_11 = ClickableTextNoOp(0, 11)
    @JvmField val INSTANCE_12 = ClickableTextNoOp(0, 12)
    @JvmField val INSTANCE_13 = ClickableTextNoOp(0, 13)
    @JvmField val INSTANCE_14 = ClickableTextNoOp(0, 14)
    @JvmField val INSTANCE = ClickableTextNoOp(0, 0)
    @JvmField val INSTANCE_15 = ClickableTextNoOp(0, 15)
    @JvmField val INSTANCE_16 = ClickableTextNoOp(0, 16)
    @JvmField val INSTANCE_17 = ClickableTextNoOp(0, 17)
  }
}
