/*
 * Lets the user search for a single location and hands it back to the caller as an activity
 * result. On creation it inflates the layout, replays any saved use-case state into the use case's
 * input stream, wires the input and suggestions views, optionally prefills a query from the
 * launching intent, and binds a LocationSearchPresenter with this activity as its view. When the
 * presenter reports a selection, selected returns it in an OK result and finishes; back and up
 * finish with a canceled result. The presenter is unbound in onDestroy, and useCase.state is saved
 * for recreation.
 */
package at.is24.mobile.singlelocationsearch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.annotation.VisibleForTesting

import at.is24.android.databinding.SingleLocationSearchActivityBinding
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.LocationResult
import at.is24.mobile.locationsearch.LocationSearchUseCase
import at.is24.mobile.locationsearch.ui.InputPresenter
import at.is24.mobile.locationsearch.ui.LocationSearchContract.View
import at.is24.mobile.locationsearch.ui.LocationSearchContract.View.InputView
import at.is24.mobile.locationsearch.ui.LocationSearchContract.View.LocationChipsView
import at.is24.mobile.locationsearch.ui.LocationSearchPresenter
import at.is24.mobile.locationsearch.ui.SuggestionsPresenter
import at.is24.mobile.locationsearch.ui.view.InputAndroidView
import at.is24.mobile.locationsearch.ui.view.SuggestionsAndroidView
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.nav.Navigator

import javax.inject.Inject

import retrofit2.setVisibleOrGone

class SingleLocationSearchActivity : NavigatingActivity(), View {

    lateinit var navigator: Navigator

    @VisibleForTesting internal lateinit var useCase: LocationSearchUseCase

    @VisibleForTesting var presenter: LocationSearchPresenter? = null

    @VisibleForTesting var selection: Location? = null

    override lateinit var suggestionsView: SuggestionsAndroidView
    override lateinit var inputView: InputView

    /**
     * Inflated on first access, with no locking; onCreate touches it first through setContentView.
     */
    private val binding: SingleLocationSearchActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        SingleLocationSearchActivityBinding.inflate(layoutInflater)
    }

    @set:Inject lateinit var reporting: Reporting

    // not used
    override lateinit var locationChipsView: LocationChipsView

    /**
     * Left as a no-op, like finishWith; the result is produced only by selected.
     */
    override fun setConfirmButtonEnabled(enabled: Boolean) = Unit

    override fun setLoadingIndicatorVisible(visible: Boolean) {
        with(binding) {
            locationSearchProgress.setVisibleOrGone(visible)
        }
    }

    override fun finishWith(list: List<Location?>) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            setContentView(root)

            // Replays the saved query and selection into the use case before the views and
            // presenter exist, so a recreated screen resumes the previous input.
            savedInstanceState?.getParcelable<LocationSearchUseCase.State>(SIS_STATE)?.run {
                useCase.locationInput.onNext(
                    LocationSearchUseCase.LocationInput(query, selection, false),
                )
            }
            inputView = InputAndroidView(locationInputHeader).apply {
                listeners.add(InputPresenter.InputViewListener(useCase))
            }

            suggestionsView = SuggestionsAndroidView(locationSearchResultContainer)

            // A null or blank extra skips prefilling; otherwise autocomplete starts at once, and
            // the text is put into the input field 100 ms later on the main looper.
            intent.getStringExtra(EXTRA_INPUT).takeUnless { prefilled -> prefilled.isNullOrBlank() }
                ?.run {
                    useCase.autoComplete(this)
                    Handler(Looper.getMainLooper()).postDelayed({
                        inputView.displayInitialQuery(this)
                    }, 100)
                }

            val suggestionsPresenter = SuggestionsPresenter(
                useCase = useCase,
                resources = resources,
                navigator = navigator,
                reporting = reporting,
            )
            // bind receives this activity as the view; the result processor and both facet
            // arguments are null.
            presenter = LocationSearchPresenter(
                useCase = useCase,
                resultProcessor = null,
                suggestionsPresenter = suggestionsPresenter,
                selectedFacet = null,
                searchFacets = null,
            ).apply { bind(this@SingleLocationSearchActivity) }

            previousStepButton.setOnClickListener { onBackPressed() }

            // Pressing the keyboard's action key publishes the current input; returning true marks
            // the event as handled.
            locationSearchInputEt.setOnEditorActionListener { _, _, _ ->
                useCase.publishInput()
                true
            }
        }
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        // Show keyboard only after enter animation is complete
        inputView.showKeyboardForInputField()
    }

    override fun onBackPressed() {
        hideKeyboard()
        setResult(Activity.RESULT_CANCELED, Intent())
        finishAfterTransition()
    }

    /**
     * Gives the same canceled result as back, but does not hide the keyboard; returning true
     * reports the up navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        setResult(Activity.RESULT_CANCELED, Intent())
        finishAfterTransition()
        return true
    }

    /**
     * The selection parameter is non-null, so the let block always runs and the result is
     * RESULT_OK with the LocationResult under the key "SingleLocationSearchActivity.result".
     */
    override fun selected(selection: Location) {
        this.selection = selection
        inputView.displayInitialQuery(selection.label)

        this.selection?.let {
            val intent = Intent()
            intent.putExtra("SingleLocationSearchActivity.result", LocationResult(it))
            setResult(Activity.RESULT_OK, intent)
        }
        finishAfterTransition()
    }

    override fun onDestroy() {
        presenter?.unbind(this)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under SIS_STATE so that onCreate can feed it back into useCase.locationInput.
        outState.putParcelable(SIS_STATE, useCase.state)
    }

    companion object {
        /**
         * Keys are prefixed with the class name; for example, the input extra is
         * "at.is24.mobile.singlelocationsearch.SingleLocationSearchActivity.input".
         */
        @VisibleForTesting
        val EXTRA_INPUT = SingleLocationSearchActivity::class.java.name + ".input"

        @VisibleForTesting
        val SIS_STATE = SingleLocationSearchActivity::class.java.name + ".state"
    }
}
