/*
 * Describes the AquiseBoost experiment, giving its key, custom dimension and the names of its two
 * variants, "true" and "false".
 */
package at.is24.mobile.resultlist.aquiseboost

import at.is24.mobile.config.abtesting.Experiment

import com.valmelix.chameleon.VariantType

object AquiseBoostExperiment : Experiment {
  override val key: String = "android_aquise_boost_on_resultlist"
  override val customDimension: String = "aquise_boost_resultlist"
  /**
   * Names follow enum declaration order, giving ["true", "false"].
   */
  override val variants: List<String> = Variant.values().map { it.variantName }

  enum class Variant(override val variantName: String) : VariantType {
    VARIANT_ON("true"),
    VARIANT_OFF("false")
    ;

    /**
     * Only VARIANT_ON returns true; VARIANT_OFF returns false.
     */
    fun shouldShowAquiseBoost(): Boolean = this == VARIANT_ON
  }
}
