/*
 * Runs a multi-step mortgage calculator flow as fragments in one content container, driven by the
 * view model's state. onCreate loads the view model from intent extras and shows a loading
 * fragment on first creation. While the activity is resumed, each emitted step is mapped to a
 * fragment and shown through move, which reuses an existing back-stack entry when there is one.
 * Back presses pop the fragment stack and notify the view model, and a state at Step0_Init itself
 * triggers a back press.
 */
package at.is24.mobile.finance.flt_mc_new

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

import at.is24.android.R
import at.is24.mobile.common.extensions.intentExtra
import at.is24.mobile.common.extensions.intentExtraOrNull
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.finance.FinanceBaseActivity
import at.is24.mobile.finance.calculator.MortgageCalculatorReferrer
import at.is24.mobile.finance.calculator.MortgageCalculatorViewState
import at.is24.mobile.finance.data.UserFinanceData
import at.is24.mobile.finance.databinding.FinanceEmptyActivityBinding
import at.is24.mobile.finance.flt_mc_new.fragments.Step0LoadingFragment
import at.is24.mobile.finance.flt_mc_new.fragments.Step1MortgageCalculatorFragment
import at.is24.mobile.finance.flt_mc_new.fragments.Step2AskPropertyFragment
import at.is24.mobile.finance.flt_mc_new.fragments.Step3IncomeExpensesFragment
import at.is24.mobile.finance.flt_mc_new.fragments.Step4LocationFragment
import at.is24.mobile.finance.flt_mc_new.fragments.Step5LoadOffersFragment
import at.is24.mobile.finance.flt_mc_new.fragments.Step5NoOffersFragment
import at.is24.mobile.finance.flt_mc_new.fragments.Step6ContactDetailsFragment
import at.is24.mobile.log.Logger

import javax.inject.Inject

class MortgageCalculatorComposeActivity : FinanceBaseActivity() {

    @Inject
    lateinit var imageLoader: ImageLoader
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FinanceEmptyActivityBinding.inflate(layoutInflater) }

    /**
     * super runs first, so the fragment back stack is popped, or the activity finishes, before the
     * view model hears of the click.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.onBackClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)

        viewModel.load(intent.financeData, intent.expose, intent.referrer)

        // After recreation the fragment manager restores its own fragments, so adding the loading
        // fragment again would replace them.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.content, Step0LoadingFragment())
            }
        }
    }

    /**
     * Observing only between onResume and onPause keeps the fragment transactions in move to times
     * when the activity is resumed.
     */
    override fun onPause() {
        viewModel.state.removeObservers(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A newly added observer receives the current value, so every resume re-applies the
        // current step, and move ignores it when that fragment is already on top.
        viewModel.state.observe(this, ::observeState)
    }

    private fun observeState(state: MortgageCalculatorViewState) {
        Logger.d("new state. Step: ${state.financeLeadStep}")
        when (state.financeLeadStep) {
            // Backing out here also calls viewModel.onBackClicked again, through onBackPressed.
            FinanceLeadStep.Step0_Init -> onBackPressed()
            FinanceLeadStep.Step1_CalculateMortgage -> move(Step1MortgageCalculatorFragment())
            FinanceLeadStep.Step2_AskProperty -> move(Step2AskPropertyFragment())
            FinanceLeadStep.Step3_AskBudget -> move(Step3IncomeExpensesFragment())
            FinanceLeadStep.Step4_AskLocation -> move(Step4LocationFragment())
            FinanceLeadStep.Step5_LoadOffers -> move(Step5LoadOffersFragment())
            FinanceLeadStep.Step5_NoOffers -> move(Step5NoOffersFragment())
            FinanceLeadStep.Step6_ContactDetails -> move(Step6ContactDetailsFragment())
            // Both finish steps return to the calculator, popping back to its entry if it is still
            // in the back stack.
            FinanceLeadStep.Step7_FinishSuccess,
            FinanceLeadStep.Step7_FinishFailure -> move(Step1MortgageCalculatorFragment())
        }
    }

    // Pops back to an existing entry for this fragment class, otherwise replaces and adds it to the back stack.
    private fun move(fragment: Fragment) {
        // Needs at least one attached fragment, which the loading fragment from onCreate provides.
        val lastFragment = supportFragmentManager.fragments.last()
        // Compares classes only, so re-emitting Step2 while Step2AskPropertyFragment is shown does
        // nothing and the new instance is dropped.
        val isFragmentAlreadyInBackStack = lastFragment::class == fragment::class
        if (!isFragmentAlreadyInBackStack) {
            val tag = fragment::class.java.name
            // Flag 0 pops the entries above the newest entry named by tag and keeps that entry.
            // For example, going from Step4 back to Step2 pops the Step3 and Step4 entries and
            // shows the existing Step2 fragment.
            val fragmentPopped = supportFragmentManager.popBackStackImmediate(tag, 0)
            Logger.i("Move to fragment: $tag with fragmentPopped=$fragmentPopped")
            // The class name serves as the back-stack name both when pushing here and when
            // searching above.
            if (!fragmentPopped) {
                supportFragmentManager.commit {
                    replace(R.id.content, fragment)
                    addToBackStack(tag)
                }
            }
        }
    }

    companion object {

        /**
         * expose and financeData are nullable extras, while referrer is read through intentExtra
         * with a non-null type.
         */
        internal var Intent.expose by intentExtraOrNull<BaseExpose>("extra.expose")
        internal var Intent.financeData by intentExtraOrNull<UserFinanceData>("extra.financeData")
        internal var Intent.referrer by intentExtra<MortgageCalculatorReferrer>("extra.referrer")

        fun newIntent(
            context: Context,
            referrer: MortgageCalculatorReferrer,
            expose: BaseExpose?,
            data: UserFinanceData?,
        ): Intent {
            return Intent(context, MortgageCalculatorComposeActivity::class.java).apply {
                financeData = data
                this.expose = expose
                this.referrer = referrer
            }
        }
    }

    /**
     * Toolbar up acts exactly like a back press, including notifying the view model, and returning
     * true marks the event handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
