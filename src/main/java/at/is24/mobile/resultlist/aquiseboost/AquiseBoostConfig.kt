/*
 * Registers the AquiseBoost result-list switch as a Config whose value is an
 * AquiseBoostExperiment.Variant, typed through a FirebaseExperimentType wrapping that experiment,
 * with VARIANT_ON as default.
 */
package at.is24.mobile.resultlist.aquiseboost

import at.is24.mobile.config.abtesting.FirebaseExperimentType

import com.valmelix.chameleon.Config

object AquiseBoostConfig : Config<AquiseBoostExperiment.Variant> {

  /**
   * Matches the AquiseBoostExperiment key string exactly.
   */
  override val key: String = "android_aquise_boost_on_resultlist"
  override val description: String = "Show AquiseBoost in resultlist"
  override val type: FirebaseExperimentType =
    FirebaseExperimentType(AquiseBoostExperiment)
  override val default: AquiseBoostExperiment.Variant = AquiseBoostExperiment.Variant.VARIANT_ON
}
