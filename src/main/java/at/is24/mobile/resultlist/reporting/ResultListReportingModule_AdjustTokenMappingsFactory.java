/*
 * Supplies the result list's Adjust token mappings as a set with one AdjustTokenMapping, which
 * pairs ResultListReportingData.SEARCH_RESULT with AdjustToken.RESULT_LIST.
 */
package at.is24.mobile.resultlist.reporting;

import androidx.startup.R$string;

import at.is24.mobile.config.adjust.AdjustTokenMapping;
import at.is24.mobile.reporting.adjust.AdjustToken;

import com.google.android.gms.internal.ads.zzgej;

import dagger.internal.Factory;

import java.util.Objects;

public final class ResultListReportingModule_AdjustTokenMappingsFactory implements Factory {
  public final zzgej module;

  public ResultListReportingModule_AdjustTokenMappingsFactory(zzgej module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // The module is only null-checked, so get throws NullPointerException before building the set
    // if the factory was constructed with null.
    Objects.requireNonNull(module);
    return R$string.setOf(new AdjustTokenMapping(ResultListReportingData.SEARCH_RESULT, AdjustToken.RESULT_LIST));
  }
}
