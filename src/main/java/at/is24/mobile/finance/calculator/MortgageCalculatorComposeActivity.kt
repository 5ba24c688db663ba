/*
 * Runs a multi-step finance lead flow inside one activity by swapping fragments into R.id.content
 * whenever viewModel.stepState emits a new step. onCreate feeds the intent extras to the view
 * model, shows the loading fragment only on a fresh start, and sends back presses to the view
 * model. The step observer is attached in onResume and removed in onPause, so navigation only
 * happens while the activity is resumed. The companion's intent-extra properties are written by
 * start and read back in onCreate.
 */
package at.is24.mobile.finance.calculator

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import at.is24.android.R
import at.is24.mobile.common.extensions.intentExtraOrDefault
import at.is24.mobile.common.extensions.intentExtraOrNull
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.finance.FinanceBaseActivity
import at.is24.mobile.finance.calculator.fragments.AbstractFinanceFragment
import at.is24.mobile.finance.calculator.fragments.Step0LoadingFragment
import at.is24.mobile.finance.calculator.fragments.Step1AdditionalCostsFragment
import at.is24.mobile.finance.calculator.fragments.Step1MortgageCalculatorFragment
import at.is24.mobile.finance.calculator.fragments.Step2AskPropertyFragment
import at.is24.mobile.finance.calculator.fragments.Step3IncomeExpensesFragment
import at.is24.mobile.finance.calculator.fragments.Step4LocationFragment
import at.is24.mobile.finance.calculator.fragments.Step5LoadOffersFragment
import at.is24.mobile.finance.calculator.fragments.Step5NoOffersFragment
import at.is24.mobile.finance.calculator.fragments.Step6ContactDetailsFragment
import at.is24.mobile.finance.data.UserFinanceData
import at.is24.mobile.finance.databinding.FinanceEmptyActivityBinding
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.firebase.FirebaseScreenViewReporter
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

internal class MortgageCalculatorComposeActivity : FinanceBaseActivity() {

    /**
     * Created on first access in onCreate; NONE skips synchronization, which is enough for
     * main-thread-only use.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FinanceEmptyActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        viewModel.load(
            expose = intent.expose,
            referrer = intent.referrer,
            suppliedUserFinanceData = intent.financeData
        )
        // After recreation the fragment manager restores its own fragments and back stack, so
        // replacing here would throw that restored state away.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.content, Step0LoadingFragment())
            }
        }
        // The view model decides what back means for the current step; the resulting step arrives
        // through the observer below.
        onBackPressedDispatcher.addCallback(this) { viewModel.onBackClicked() }
    }

    override fun onPause() {
        // Each onResume registers a new lambda, so without this removal every resume would add
        // another observer and each step would be handled more than once.
        viewModel.stepState.removeObservers(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // On re-observing, LiveData delivers the current step again; move's same-class check keeps
        // that from pushing a duplicate fragment.
        viewModel.stepState.observe(this) { step ->
            Logger.d("next FinanceLeadStep:  $step")
            firebaseScreenViewReporter.trackScreenViewEvent(
                step.name,
                MortgageCalculatorComposeActivity::class.java.simpleName
            )
            when (step) {
                null -> Logger.e("FinanceLeadStep was null")
                FinanceLeadStep.Step0_Finish -> finish()
                FinanceLeadStep.Step1_CalculateMortgage -> this.move(Step1MortgageCalculatorFragment())
                FinanceLeadStep.Step2_AskProperty -> this.move(Step2AskPropertyFragment())
                FinanceLeadStep.Step3_AskBudget -> this.move(Step3IncomeExpensesFragment())
                FinanceLeadStep.Step4_AskLocation -> this.move(Step4LocationFragment())
                FinanceLeadStep.Step5_LoadOffers -> this.move(Step5LoadOffersFragment())
                FinanceLeadStep.Step5_NoOffers -> this.move(Step5NoOffersFragment())
                FinanceLeadStep.Step6_ContactDetails -> this.move(Step6ContactDetailsFragment())
                // Both finish outcomes return to the calculator; through move this pops back to
                // its existing back stack entry if one exists.
                FinanceLeadStep.Step7_FinishFailure,
                FinanceLeadStep.Step7_FinishSuccess -> this.move(Step1MortgageCalculatorFragment())
                else -> Unit
            }
        }
    }

    // Opens the additional-costs sheet over the calculator step.
    fun showAdditionalCosts() {
        Step1AdditionalCostsFragment().show(supportFragmentManager, Step1AdditionalCostsFragment::class.simpleName)
    }

    /**
     * Navigation is not done here; the view model's resulting step reaches the observer in
     * onResume.
     */
    fun submitFinancingRequest() = viewModel.onSubmitCalculator(FinanceLeadStep.Step2_AskProperty)

    /**
     * Sends the toolbar up action through the same back callback, so up and back behave the same.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    @Inject
    lateinit var firebaseScreenViewReporter: FirebaseScreenViewReporter

    companion object {
        /**
         * Extras are stored under string keys; referrer falls back to DEEPLINK when the extra is
         * absent.
         */
        internal var Intent.expose: BaseExpose? by intentExtraOrNull("extra.expose")
        internal var Intent.financeData: UserFinanceData? by intentExtraOrNull("extra.financeData")
        internal var Intent.referrer: MortgageCalculatorReferrer by intentExtraOrDefault("extra.referrer", MortgageCalculatorReferrer.DEEPLINK)

        // Shows the given step, reusing an existing back stack entry of the same fragment if there is one.
        private fun MortgageCalculatorComposeActivity.move(fragment: AbstractFinanceFragment) {
            // Compares against the topmost fragment, so a repeated emission of the shown step is
            // ignored.
            val current = supportFragmentManager.fragments.last()
            if (current::class.java == fragment::class.java) {
                return
            }
            val name = fragment::class.java.name
            // Flag 0 keeps the named entry and pops only those above it; with Step1, Step2, Step3
            // on the stack, moving to Step1 removes Step3 and Step2 and returns true.
            val fragmentPopped = supportFragmentManager.popBackStackImmediate(name, 0)
            Logger.i("Move to fragment: $name with fragmentPopped=$fragmentPopped")

            if (!fragmentPopped) {
                supportFragmentManager.commit {
                    replace(R.id.content, fragment)
                    // The class name is the back stack name, which is what lets the
                    // popBackStackImmediate lookup above find it later.
                    addToBackStack(name)
                }
            }
        }

        @JvmStatic
        fun start(
            context: FragmentActivity,
            referrer: MortgageCalculatorReferrer,
            expose: BaseExpose?,
            financeData: UserFinanceData?,
        ) {
            // Writes the extras that onCreate reads back through the same companion properties.
            context.startActivity(Intent(context, MortgageCalculatorComposeActivity::class.java).apply {
                this.financeData = financeData
                this.expose = expose
                this.referrer = referrer
            })
        }
    }
}
