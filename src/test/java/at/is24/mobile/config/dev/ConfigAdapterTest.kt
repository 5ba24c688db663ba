/*
 * Checks the developer config list. The test binds a single flag's row, clicks it, and expects the
 * toggled value to be stored through Chameleon and the row's switch to be ticked. Chameleon works
 * over a local repository wrapped for experiments, which is passed as its repository and as the
 * single entry of its list.
 */
package at.is24.mobile.config.dev

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.android.R
import at.is24.mobile.config.ScoutConfig
import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.ErrorHandler
import com.valmelix.chameleon.ExperimentAwareLocalConfigRepository
import com.valmelix.chameleon.LocalConfigRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ConfigAdapterTest {

  /** A tap on a flag's row of the developer config screen turns the flag over and stores it. */
  @Test
  fun tappingAFlagRowStoresTheFlag() {
    val context = ApplicationProvider.getApplicationContext<Application>()
    val repository = ExperimentAwareLocalConfigRepository(LocalConfigRepository(context))
    // The error handler rethrows, so any failure inside Chameleon fails the test.
    val chameleon = Chameleon(repository, listOf(repository), ErrorHandler { throw it })
    val adapter = ConfigAdapter(chameleon, arrayListOf(ScoutConfig.SLOW_IMAGE_LOADING), {}, emptySet(), {})
    // The themed context lets the row layout resolve theme attributes when it is inflated.
    val holder = adapter.createViewHolder(FrameLayout(ContextThemeWrapper(context, R.style.AppTheme)), adapter.getItemViewType(0))
    // Binding position 0 attaches SLOW_IMAGE_LOADING, the only item, to the row and its click
    // listener.
    adapter.bindViewHolder(holder, 0)

    holder.itemView.performClick()
    assertEquals(true, chameleon[ScoutConfig.SLOW_IMAGE_LOADING])
    assertTrue(holder.itemView.findViewById<CompoundButton>(R.id.chameleon_title).isChecked)
  }
}
