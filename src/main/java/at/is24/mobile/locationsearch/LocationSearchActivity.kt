/*
 * Hosts the location search screen, adding LocationSearchFragment to the content container once,
 * and exposes Intent extras for its input and result.
 */
package at.is24.mobile.locationsearch

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import at.is24.android.R
import at.is24.mobile.common.extensions.intentExtraOrNull
import at.is24.mobile.locationsearch.databinding.LocationSearchActivityBinding
import at.is24.mobile.nav.NavigatingActivity

class LocationSearchActivity : NavigatingActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        LocationSearchActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // After recreation the fragment manager restores the fragment itself, so replacing it
        // would discard that state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.content, LocationSearchFragment())
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation is routed through back handling.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    companion object {
        private val qualifiedName = LocationSearchActivity::class.qualifiedName

        /**
         * Keys are prefixed with the qualified class name; only result is settable.
         */
        internal val Intent.input: LocationSearchInput? by intentExtraOrNull("$qualifiedName.input")
        internal var Intent.result: LocationSearchResult? by intentExtraOrNull("$qualifiedName.output")
    }
}
