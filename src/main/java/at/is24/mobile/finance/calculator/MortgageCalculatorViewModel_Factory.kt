/*
 * A Dagger factory that builds one of two view models, chosen by the classId that each constructor
 * sets. Both constructors fill the same five provider fields. get reads those fields back and
 * casts each result to the type the chosen view model needs. Every get call builds a new view
 * model.
 */
package at.is24.mobile.finance.calculator

import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.finance.MortgageFinancingService
import at.is24.mobile.finance.questionnaire.profile.FinanceProfileCache
import at.is24.mobile.finance.questionnaire.profile.FinanceProfileCache_Factory
import at.is24.mobile.finance.reporting.FinanceReporter
import at.is24.mobile.searchform.SearchFormDialogViewModel
import at.is24.mobile.searchform.logic.SearchFormResultsUseCase
import at.is24.mobile.searchform.logic.SearchFormResultsUseCase_Factory
import at.is24.mobile.searchform.logic.aggregation.AggregationUseCase

import com.valmelix.chameleon.Chameleon

import at.is24.mobile.inject.DelegateFactory
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Builds either a [MortgageCalculatorViewModel] (classId 0) or a [SearchFormDialogViewModel] (classId 1);
 * the provider fields are shared by both variants.
 */
public class MortgageCalculatorViewModel_Factory : Factory<Any> {
  /**
   * Set only by the constructors; any value other than 0 takes the second branch of get.
   */
  private val classId: Int
  public val chameleonProvider: Provider<*>
  public val backgroundDispatcherProvider: Provider<*>
  public val serviceProvider: Provider<*>
  public val financeReporterProvider: Provider<*>
  public val financeProfileCacheProvider: Factory<*>

  public constructor(
    serviceProvider: Provider<MortgageFinancingService>,
    financeProfileCacheProvider: FinanceProfileCache_Factory,
    financeReporterProvider: Provider<FinanceReporter>,
    chameleonProvider: Provider<Chameleon>,
    backgroundDispatcherProvider: Provider<BackgroundDispatcherProvider>,
  ) {
    classId = 0
    this.serviceProvider = serviceProvider
    this.financeProfileCacheProvider = financeProfileCacheProvider
    this.financeReporterProvider = financeReporterProvider
    this.chameleonProvider = chameleonProvider
    this.backgroundDispatcherProvider = backgroundDispatcherProvider
  }

  public constructor(
    module: Any,
    searchFormResultsUseCaseProvider: SearchFormResultsUseCase_Factory,
    aggregationUseCaseProvider: SearchFormResultsUseCase_Factory,
    backgroundDispatcherProvider: Provider<BackgroundDispatcherProvider>,
    chameleonProvider: Provider<Chameleon>,
    reportingProvider: DelegateFactory<*>,
  ) {
    classId = 1
    // In this variant the field names do not match their contents. chameleonProvider holds the
    // search results use case, backgroundDispatcherProvider the aggregation use case and
    // serviceProvider the dispatcher provider. financeReporterProvider holds the Chameleon and
    // financeProfileCacheProvider the reporting delegate. The module argument is not stored.
    this.chameleonProvider = searchFormResultsUseCaseProvider
    this.backgroundDispatcherProvider = aggregationUseCaseProvider
    this.serviceProvider = backgroundDispatcherProvider
    this.financeReporterProvider = chameleonProvider
    this.financeProfileCacheProvider = reportingProvider
  }

  /**
   * Each call asks every provider again, so any sharing of instances depends on the providers. A
   * provider that returns another type makes its cast throw ClassCastException.
   */
  override fun get(): Any = when (classId) {
    0 -> {
      val service = serviceProvider.get() as MortgageFinancingService
      val cache = financeProfileCacheProvider.get() as FinanceProfileCache
      val reporter = financeReporterProvider.get() as FinanceReporter
      val chameleon = chameleonProvider.get() as Chameleon
      val provider = backgroundDispatcherProvider.get() as BackgroundDispatcherProvider
      // Arguments are passed in the order service, cache, reporter, chameleon, dispatcher
      // provider.
      MortgageCalculatorViewModel(service, cache, reporter, chameleon, provider)
    }
    else -> {
      // Reads the fields in the same crossed positions that the second constructor wrote them to.
      val searchFormResultsUseCase = chameleonProvider.get() as SearchFormResultsUseCase
      val aggregationUseCase = backgroundDispatcherProvider.get() as AggregationUseCase
      val provider = serviceProvider.get() as BackgroundDispatcherProvider
      val chameleon = financeReporterProvider.get() as Chameleon
      val reporting = financeProfileCacheProvider.get() as Reporting
      SearchFormDialogViewModel(searchFormResultsUseCase, aggregationUseCase, provider, chameleon, reporting)
    }
  }
}
