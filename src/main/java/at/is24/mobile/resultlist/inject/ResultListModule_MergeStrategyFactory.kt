/*
 * Dagger factory that builds an IntervalMergeStrategy from two remote long settings read through
 * Chameleon: the count of ad items between results and the ad items offset.
 */
package at.is24.mobile.resultlist.inject

import at.is24.mobile.config.ScoutLongConfig
import at.is24.mobile.resultlist.ui.views.adapter.IntervalMergeStrategy

import com.valmelix.chameleon.Chameleon

import dagger.internal.Factory

import javax.inject.Provider

class ResultListModule_MergeStrategyFactory(
    private val chameleonProvider: Provider<Chameleon>,
) : Factory<IntervalMergeStrategy> {
  override fun get(): IntervalMergeStrategy {
    val chameleon = chameleonProvider.get()
    return IntervalMergeStrategy(
        (chameleon.get(ScoutLongConfig.ANDROID_ADS_ITEMS_BETWEEN_RESULTLIST) as Number).toLong().toInt(),
        (chameleon.get(ScoutLongConfig.ANDROID_ADS_ITEMS_OFFSET_RESULTLIST) as Number).toLong().toInt()
    )
  }
}
