package at.is24.mobile.locationsearch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.core.app.ActivityCompat
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.domain.search.Location
import at.is24.mobile.locationsearch.databinding.LocationSearchSingleLocationActivityBinding
import at.is24.mobile.locationsearch.ui.LocationSearchPresenter
import at.is24.mobile.nav.NavigatingActivity
import com.adcolony.sdk.g1
import com.adcolony.sdk.u0
import com.adcolony.sdk.z
import com.google.android.gms.internal.ads.zzavx

class SingleLocationSearchActivity : NavigatingActivity() {

    lateinit var reporting: Reporting
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        LocationSearchSingleLocationActivityBinding.inflate(layoutInflater)
    }

    internal lateinit var useCase: LocationSearchUseCase

    var selection: Location? = null

    lateinit var inputView: z
    private var suggestionsView: zzavx? = null
    private var presenter: LocationSearchPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The saved state is handed to the use case before the presenter is created and bound
        // below, so binding sees the restored state.
        if (savedInstanceState != null) {
            useCase.initialState = savedInstanceState.getParcelable(SIS_STATE)
        }

        inputView = z(binding.locationInputHeader)
        inputView.addListener(InputViewListener(useCase))
        suggestionsView = zzavx(binding.locationSearchResultContainer)

        // pre-populate the input if there is extra arguments
        intent.run {
            if (hasExtra(EXTRA_INPUT)) {
                val searchString = getStringExtra(EXTRA_INPUT)
                // An extra that is present but blank only shows the hint. A non-blank value starts
                // autocomplete at once and fills the field 100 ms later.
                if (searchString.isNullOrBlank()) {
                    inputView.setHint()
                } else {
                        // This cannot throw, because the blank check above has already ruled out
                        // null.
                        useCase.autoComplete(searchString!!)
                        Handler(Looper.getMainLooper()).postDelayed({
                            inputView.setText(searchString)
                        }, 100L)
                }
            }
        }

        val presenterView = u0(useCase, resources, this, reporting)
        presenter = LocationSearchPresenter(useCase, presenterView).also { it.bind(this) }
        binding.previousStepButton.setOnClickListener {
            onBackPressed()
        }
        // Both the Search and Done keys force an immediate autocomplete and consume the event.
        // Other actions return false, so default handling still applies.
        binding.locationSearchInputEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                useCase.autoCompleteImmediately()
                true
            } else {
                false
            }
        }
    }

    /**
     * The presenter is unbound before the superclass tears the activity down.
     */
    override fun onDestroy() {
        presenter?.unbind(this)
        super.onDestroy()
    }

    /**
     * The keyboard is requested only once the enter transition has finished.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        inputView.showKeyboardForInputField()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // This is read back in onCreate under the same key.
        outState.putParcelable(SIS_STATE, useCase.state)
    }

    /**
     * Leaving via up or back always reports RESULT_CANCELED with an empty intent.
     */
    override fun onSupportNavigateUp(): Boolean {
        setResult(Activity.RESULT_CANCELED, Intent())
        ActivityCompat.finishAfterTransition(this)
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()

        g1.hideKeyboard(this)
        setResult(Activity.RESULT_CANCELED, Intent())
        ActivityCompat.finishAfterTransition(this)
    }

    class InputViewListener(val useCase: LocationSearchUseCase)

    companion object {

        /**
         * The keys are prefixed with the class name so they cannot collide with other extras or
         * saved state.
         */
        @JvmField
        val EXTRA_INPUT = SingleLocationSearchActivity::class.java.name + ".input"

        @JvmField
        val SIS_STATE = SingleLocationSearchActivity::class.java.name + ".state"
    }
}
