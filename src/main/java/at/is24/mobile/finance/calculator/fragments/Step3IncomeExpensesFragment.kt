/*
 * Builds the Compose screen for the income and expenses step of the finance questionnaire. A
 * currency formatter for the current locale is made once per view creation. It is handed, along
 * with the fragment's viewModel, to Step3IncomeExpensesContent inside a themed scaffold.
 */
package at.is24.mobile.finance.calculator.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import at.is24.android.R
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.util.StringUtils
import at.is24.mobile.android.libcompose.scaffold.CosmaTopBar

internal class Step3IncomeExpensesFragment : AbstractFinanceFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Made outside setContent so that every recomposition reuses one formatter. currentLocale
        // is read only here, so a locale change takes effect only when the view is created again.
        val currencyFormatter = StringUtils.getCurrencyFormatterForLocale(currentLocale)
        return ComposeView(context = requireContext())
            .apply {
                setContent {
                    CosmaTheme {
                        // The top bar offers back navigation only. The scaffold's padding values
                        // are applied to the content so it sits clear of the bar.
                        CosmaScaffold(
                            topBar = {
                                CosmaTopBar(
                                    R.string.finquest_income_title,
                                    onBackPressed = this@Step3IncomeExpensesFragment::onBackPressed,
                                )
                            },
                        ) { paddingValues ->
                            Step3IncomeExpensesContent(
                                viewModel = viewModel,
                                currencyFormatter = currencyFormatter,
                                modifier = Modifier.padding(paddingValues),
                            )
                        }
                    }
                }
            }
    }
}
