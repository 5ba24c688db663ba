/*
 * Shows a financing promotion bottom sheet for the expose passed in its arguments. In onResume it
 * observes the activity-scoped view model's user finance data and renders either a
 * price-on-request text or a calculated monthly rate, plus the average interest rate. The CTA,
 * don't-show-again and toolbar close actions each report an event and end in close(), which
 * dismisses the sheet and runs afterClose.
 */
package at.is24.mobile.finance.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import at.is24.android.R
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.expose.section.finance.FinanceTextHelpers
import at.is24.mobile.finance.base.databinding.FinancePromoFragmentBinding
import at.is24.mobile.finance.calculator.MortgageCalculatorReferrer.CONTACT_REQUEST_FRAGMENT
import at.is24.mobile.finance.navigation.FinanceNavigator
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.ui.dialog.InjectingAutoExpandingBottomSheetDialogFragment
import javax.inject.Inject

class FinancePromoFragment : InjectingAutoExpandingBottomSheetDialogFragment() {

    /**
     * The cast happens lazily, on first navigation, so a host that is not a NavigatingActivity
     * throws a ClassCastException only then.
     */
    private val navigator: NoNavControllerNavigator by lazy { requireActivity() as NavigatingActivity }

    /**
     * Not injected: it is built in onCreateView with the monthly-rate string resources, so it is
     * unset before the view exists.
     */
    lateinit var financeTextHelpers: FinanceTextHelpers

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so the instance is shared with that activity; factory must be
     * injected before first access.
     */
    private val model: FinancePromoViewModel by activityViewModels { factory }

    @Inject
    lateinit var financeNavigator: FinanceNavigator

    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var binding: FinancePromoFragmentBinding

    private lateinit var managedView: FinancePromoFragmentBindingView

    /**
     * Read from the ARG_EXPOSE argument and null when that argument is missing.
     */
    private var expose: BaseExpose? = null

    var afterClose: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FinancePromoFragmentBinding.inflate(inflater, container, false)
        financeTextHelpers = FinanceTextHelpers(
            StringResourceLoaderImpl(inflater.context, true),
            R.string.contacted_entry_monthly_rate_format,
            R.string.contacted_entry_monthly_rate_format_empty
        )
        expose = arguments?.getParcelable("ARG_EXPOSE")
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Dropping earlier observers keeps each resume from stacking another observer on the same
        // view lifecycle.
        model.userFinanceData.removeObservers(viewLifecycleOwner)
        model.userFinanceData.observe(viewLifecycleOwner) { userFinanceData ->
            if (expose?.isPriceOnRequest() == true) {
                val text = financeTextHelpers.textPriceOnRequest()
                // text up to and including the first non-breaking space after index 2
                val updatedText = text.substring(
                    0,
                    text.indexOf('\u00A0', 2) + 1
                )
                // The full text and its prefix are passed together; if no non-breaking space
                // follows index 2, indexOf gives -1 and the prefix is empty.
                managedView.displayUntouchedMode(text, updatedText) {
                    Logger.i("displayUntouchedMode")
                    expose?.let {
                        // Tracking runs before navigation, and both are skipped when no expose was
                        // passed; close() still runs either way.
                        model.financeReporter.eventuallyTrackContactRequestClick(CONTACT_REQUEST_FRAGMENT)
                        financeNavigator.navigateToFinanceCalculator(navigator, it, CONTACT_REQUEST_FRAGMENT, null)
                    }
                    close()
                }
            } else {
                val (calculatedOfferDisplay, fullText) = financeTextHelpers
                    .textFinancingOffer(userFinanceData.financingForecast.monthlyMortgage, true)
                managedView.displayCalculatedMode(calculatedOfferDisplay, fullText) {
                    Logger.i("displayCalculatedMode")
                    expose?.let {
                        model.financeReporter.eventuallyTrackContactRequestClick(CONTACT_REQUEST_FRAGMENT)
                        financeNavigator.navigateToFinanceCalculator(navigator, it, CONTACT_REQUEST_FRAGMENT, null)
                    }
                    close()
                }
            }
            // Runs in both branches, so the interest rate is shown even when the price is on
            // request.
            managedView.displayInterest(userFinanceData.financingForecast.averageInterestRate)
        }

        binding.contactedDontShowAgain.onDebouncedClick {
            model.financeReporter.track(FirebaseReportingEvent("any_flt_bottomsheet_dont_show_again"))
            model.financingService.countFinanceRequestsSentDao.setNotNowClickedTimestamp(System.currentTimeMillis())
            close()
        }
        expose?.let {
            // Called after the observer is attached; with no expose it logs an error and prepares
            // a house Expose instead.
            model.prepareForExpose(it)
        } ?: run {
            Logger.e("Expose should not be null at this point")
            model.prepareForExpose(Expose(RealEstateType.HOUSE))
        }
    }

    private fun close() {
        dismiss()
        afterClose?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set here because the observer registered in onResume, which runs after
        // onViewCreated, uses it.
        managedView = FinancePromoFragmentBindingView(binding)
        binding.toolbar.apply {
            title = view.resources.getString(R.string.contacted_fragment_send_msg)
            setNavigationOnClickListener {
                model.financeReporter.track(FirebaseReportingEvent("any_flt_bottomsheet_close"))
                close()
            }
        }
    }
}
