/*
 * Runs a screen for searching one location: it inflates the layout, restores the use case's state
 * after recreation, connects the input view to the use case and binds a presenter that turns
 * use-case results into suggestions. Typed text reaches useCase.autoComplete through
 * InputViewListener, while the keyboard's search and done actions call autoCompleteImmediately.
 * useCase, navigator and reporting are lateinit and are read in onCreate, so they must be set
 * before it runs. Back and up navigation both finish with RESULT_CANCELED and an empty Intent.
 */
package at.is24.mobile.locationsearch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.core.app.ActivityCompat
import at.is24.mobile.common.extensions.hideKeyboard
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.domain.search.Location
import at.is24.mobile.locationsearch.databinding.LocationSearchSingleLocationActivityBinding
import at.is24.mobile.locationsearch.ui.LocationSearchPresenter
import at.is24.mobile.locationsearch.ui.SuggestionsPresenter
import at.is24.mobile.locationsearch.ui.view.InputAndroidView
import at.is24.mobile.locationsearch.ui.view.SuggestionsAndroidView
import at.is24.mobile.locationsearch.ui.`LocationSearchContract$View$InputView$Listener`
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.nav.Navigator

class SingleLocationSearchActivity : NavigatingActivity() {

    lateinit var reporting: Reporting
    lateinit var navigator: Navigator
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        LocationSearchSingleLocationActivityBinding.inflate(layoutInflater)
    }

    /**
     * Its state is written under SIS_STATE in onSaveInstanceState and handed back to it in
     * onCreate.
     */
    internal lateinit var useCase: LocationSearchUseCase

    var selection: Location? = null

    lateinit var inputView: InputAndroidView
    lateinit var suggestionsView: SuggestionsAndroidView
    private var presenter: LocationSearchPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // State is restored only when the activity is recreated; on a first launch the use case
        // keeps its current state.
        if (savedInstanceState != null) {
            useCase.setInitialState(savedInstanceState.getParcelable(SIS_STATE))
        }

        inputView = InputAndroidView(binding.locationInputHeader)
        inputView.listeners.add(InputViewListener(useCase))
        suggestionsView = SuggestionsAndroidView(binding.locationSearchResultContainer)

        // pre-populate the input if there is extra arguments
        intent.run {
            // If the extra is present but blank, the field is shown empty. Otherwise autocomplete
            // starts at once, and the text is put into the field 100 ms later on the main thread.
            if (hasExtra(EXTRA_INPUT)) {
                val searchString = getStringExtra(EXTRA_INPUT)
                if (searchString.isNullOrBlank()) {
                    inputView.displayInitialQuery("")
                } else {
                        // The !! cannot fail, because isNullOrBlank returned false, which means
                        // the string is not null.
                        useCase.autoComplete(searchString!!)
                        Handler(Looper.getMainLooper()).postDelayed({
                            inputView.displayInitialQuery(searchString)
                        }, 100L)
                }
            }
        }

        val presenterView = SuggestionsPresenter(useCase, resources, navigator, reporting)
        // The presenter is kept in a field so that onDestroy can unbind it from this activity.
        presenter = LocationSearchPresenter(useCase, presenterView).also { it.bind(this) }
        binding.previousStepButton.setOnClickListener {
            onBackPressed()
        }
        // The listener returns true only for the search and done actions, which consumes them.
        // Other actions return false, so their default handling still runs.
        binding.locationSearchInputEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                useCase.autoCompleteImmediately(binding.locationSearchInputEt.text.toString())
                true
            } else {
                false
            }
        }
    }

    override fun onDestroy() {
        // presenter is null until onCreate reaches the bind step, which is why the call is made
        // with a safe call.
        presenter?.unbind(this)
        super.onDestroy()
    }

    /**
     * The keyboard is shown only after the enter transition has finished.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        inputView.showKeyboardForInputField()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(SIS_STATE, useCase.state)
    }

    override fun onSupportNavigateUp(): Boolean {
        setResult(Activity.RESULT_CANCELED, Intent())
        ActivityCompat.finishAfterTransition(this)
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // The keyboard is hidden before the screen closes.
        hideKeyboard()
        setResult(Activity.RESULT_CANCELED, Intent())
        ActivityCompat.finishAfterTransition(this)
    }

    /**
     * Forwards each text change from the input view to useCase.autoComplete, not to the immediate
     * variant used by the keyboard action.
     */
    class InputViewListener(val useCase: LocationSearchUseCase) : `LocationSearchContract$View$InputView$Listener` {
        override fun onTextEntered(text: CharSequence) = useCase.autoComplete(text.toString())
    }

    companion object {

        /**
         * Both keys are prefixed with the class name so they do not collide with other extras,
         * e.g. "at.is24.mobile.locationsearch.SingleLocationSearchActivity.input".
         */
        @JvmField
        val EXTRA_INPUT = SingleLocationSearchActivity::class.java.name + ".input"

        @JvmField
        val SIS_STATE = SingleLocationSearchActivity::class.java.name + ".state"
    }
}
