/*
 * Holds one shared instance of each of thirty fixed lambdas and hands each out through a matching
 * getter, so repeated getter calls return the same function object instead of a new one. Most do
 * nothing with their argument; the rest log a throwable, turn a number into text, return null, or
 * return their argument unchanged. None of them keeps state of its own, so the order of calls does
 * not matter.
 */
package at.is24.mobile.home

import at.is24.mobile.finance.data.FinanceProfile
import at.is24.mobile.finance.data.FinancingRuntime
import at.is24.mobile.finance.data.Occupation
import at.is24.mobile.finance.data.WorkTime
import at.is24.mobile.log.Logger

internal object HomeActivityScopeLambda {
  /**
   * Passes the throwable and a fixed message to Logger.e and does not rethrow it.
   */
  private val instance0: (Throwable) -> Unit = { Logger.e(it, "Exception in SaveSearchCoordinator") }
  private val instance1: (String) -> Unit = { }
  private val instance2: (String) -> Unit = { }
  private val instance3: (String) -> Unit = { }
  private val instance4: (WorkTime) -> Unit = { }

  private val instance5: (Occupation) -> Unit = { }
  private val instance6: (String) -> Unit = { }
  private val instance7: (String) -> Unit = { }
  private val instance8: (String) -> Unit = { }
  private val instance9: (String) -> Unit = { }
  /**
   * Ignores its argument and always returns null, for any input type.
   */
  private val instance10: (Any?) -> Any? = { null }
  private val instance11: (String) -> Unit = { }
  private val instance12: (String) -> Unit = { }
  private val instance13: (String) -> Unit = { }

  private val instance14: (String) -> Unit = { }

  private val instance15: (String) -> Unit = { }

  /**
   * Gives Double's default text form, e.g. 2500.0 becomes "2500.0", with no rounding or locale
   * formatting.
   */
  private val instance16: (Double) -> String = { it.toString() }

  private val instance17: (Double) -> Unit = { }
  private val instance18: (Double) -> Unit = { }

  private val instance19: (FinancingRuntime) -> Unit = { }

  private val instance20: (Double) -> String = { it.toString() }

  private val instance21: (Double) -> Unit = { }

  private val instance22: (Double) -> Unit = { }
  private val instance23: (FinancingRuntime) -> Unit = { }
  private val instance24: (Boolean) -> Unit = { }
  /**
   * A null input yields the text "null" through Kotlin's Any?.toString, not an empty string.
   */
  private val instance25: (Double?) -> String = { it.toString() }
  private val instance26: (Double) -> Unit = { }
  private val instance27: (Double) -> Unit = { }
  private val instance28: (String) -> Unit = { }

  /**
   * Returns the same FinanceProfile object it receives, without copying it.
   */
  private val instance29 = { profile: FinanceProfile ->
      profile
    }

  /**
   * Each getter returns the same stored lambda on every call, so identity comparisons between
   * results hold.
   */
  fun getInstance1() =
      instance1

  fun getInstance2() =
      instance2

  fun getInstance3() =
      instance3

  fun getInstance4() =
      instance4

  fun getInstance5() =
      instance5

  fun getInstance6() =
      instance6

  fun getInstance7() =
      instance7

  fun getInstance8() =
      instance8

  fun getInstance9() =
      instance9

  fun getInstance10() =
      instance10

  fun getInstance11() =
      instance11

  fun getInstance12() =
      instance12

  fun getInstance13() =
      instance13

  fun getInstance14() =
      instance14

  fun getInstance15() =
      instance15

  fun getInstance16() =
      instance16

  fun getInstance17() =
      instance17

  fun getInstance18() =
      instance18

  fun getInstance19() =
      instance19

  fun getInstance20() =
      instance20

  fun getInstance21() =
      instance21

  fun getInstance22() =
      instance22

  fun getInstance23() =
      instance23

  fun getInstance24() =
      instance24

  fun getInstance25() =
      instance25

  fun getInstance26() =
      instance26

  fun getInstance27() =
      instance27

  fun getInstance28() =
      instance28

  fun getInstance29() =
      instance29

  fun getInstance0() =
      instance0
}
