/*
 * Shows the budget step, monthly income against expenses, as a Compose screen hosted in a
 * fragment. The screen observes the view model's state LiveData and passes the finance data's
 * income, expenses and budget to Step3IncomeExpensesContent, along with a currency formatter for
 * the current locale. Edits come back as updated state objects posted to that same LiveData, which
 * recomposes the screen with the new values. Back, save-for-later and proceed actions go to
 * handlers on the fragment and the view model.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Save
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import at.is24.android.R
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.scaffold.CosmaTopBar
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.log.Logger
import at.is24.mobile.util.StringUtils

class Step3IncomeExpensesFragment : AbstractFinanceFragment() {

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View = ComposeView(requireContext()).apply {
    // The formatter is built once, when the view is created, so a later change to currentLocale
    // only takes effect after the view is recreated.
    val formatter = StringUtils.getCurrencyFormatterForLocale(currentLocale)

    setContent {
      CosmaTheme {
        CosmaScaffold(
          topBar = {
            CosmaTopBar(
              title = R.string.finquest_budget_page_title,
              onBackPressed = ::onBackPressed,
              actions = {
                IconButton(
                  onClick = ::onSaveForLaterClicked,
                  content = { Icon(imageVector = Icons.Outlined.Save, contentDescription = null) },
                )
              },
            )
          },
        ) { paddingValues ->

          val state = viewModel.state.observeAsState()
          // All three values are null until the LiveData holds a state, and also while its
          // financeData is null; the content then receives nulls.
          val monthlyIncome = state.value?.financeData?.monthlyIncome
          val monthlyExpenses = state.value?.financeData?.monthlyExpenses
          val monthlyBudget = state.value?.financeData?.monthlyBudget
          // This body runs on every recomposition, so the isBudgetSubmittable result passed below
          // is only recomputed when the observed state changes.
          Logger.d("new state: ${state.value}")

          // The update callbacks read the live viewModel.state.value, not the observed snapshot,
          // and do nothing while it is null. postValue delivers later on the main thread, so quick
          // successive edits may collapse into the last value.
          Step3IncomeExpensesContent(
            income = monthlyIncome,
            expenses = monthlyExpenses,
            monthlyBudget = monthlyBudget,
            valueFormatter = formatter::format,
            onUpdateIncome = {
              viewModel.state.value?.withUpdatedFinanceData(monthlyIncome = it)?.also { newState ->
                viewModel.state.postValue(newState)
              }
            },
            onUpdateExpenses = {
              viewModel.state.value?.withUpdatedFinanceData(monthlyExpenses = it)?.also { newState ->
                viewModel.state.postValue(newState)
              }
            },

            onProceedWithBudget = viewModel::proceedWithBudget,
            submitEnabled = viewModel.isBudgetSubmittable(),
            currentLocale = currentLocale,
          )
        }
      }
    }
  }
}
