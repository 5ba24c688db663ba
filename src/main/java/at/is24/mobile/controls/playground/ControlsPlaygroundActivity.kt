/*
 * Hosts the controls playground: it inflates the view binding, sets the toolbar up as an
 * up-navigating action bar, and feeds a PlaygroundPagerAdapter to the pager. TabLayoutMediator
 * links the tabs to the pager, and the adapter labels each tab.
 */
package at.is24.mobile.controls.playground

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import at.is24.mobile.android.ui.setSupportActionBarAsUp
import at.is24.mobile.controls.databinding.ControlsPlaygroundActivityBinding
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.LazyThreadSafetyMode

class ControlsPlaygroundActivity : AppCompatActivity() {

    /**
     * The binding is inflated on first access, which is setContentView in onCreate. It runs
     * without locking, so it must only be reached from the main thread.
     */
    val binding: ControlsPlaygroundActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        ControlsPlaygroundActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBarAsUp(this, binding.controlsPlaygroundToolbar)

        val adapter = PlaygroundPagerAdapter(this)

        binding.controlsPlaygroundPager.apply {
            // Swiping is switched off, so tapping a tab is the only way to change pages.
            isUserInputEnabled = false
            this.adapter = adapter
        }

        // The adapter is set before attach, because attach needs the pager to have an adapter.
        TabLayoutMediator(
            binding.controlsPlaygroundTabs,
            binding.controlsPlaygroundPager,
        ) { tab, position ->
            adapter.configureTab(tab, position)
        }.attach()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
