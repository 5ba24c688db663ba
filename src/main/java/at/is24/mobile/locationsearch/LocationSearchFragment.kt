/*
 * Hosts the location search screen: it inflates the layout, checks that each required child
 * exists, and wraps them in a binding whose views back the lazily built chips, suggestions and
 * input views that the presenter drives. When the view is created, it seeds the use case from the
 * optional input, binds the presenter, and wires the toolbar and submit actions. On short screens
 * it also hides the submit button while the keyboard is open. Results go back to the activity
 * through finishWith. When the view is destroyed, the presenter is unbound and subscriptions are
 * cleared.
 */
package at.is24.mobile.locationsearch

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import at.is24.android.R
import at.is24.mobile.domain.search.Location
import at.is24.mobile.locationsearch.LocationSearchActivity.Companion.result
import at.is24.mobile.locationsearch.reporting.ReportingData
import at.is24.mobile.locationsearch.ui.LocationSearchContract
import at.is24.mobile.locationsearch.ui.LocationSearchPresenter
import at.is24.mobile.locationsearch.ui.view.InputAndroidView
import at.is24.mobile.locationsearch.ui.view.LocationChipsAndroidView
import at.is24.mobile.locationsearch.ui.view.SuggestionsAndroidView
import at.is24.mobile.log.Logger
import at.is24.mobile.saved.databinding.SavedSearchesListRowBinding
import at.is24.mobile.ui.view.MaxHeightScrollView
import at.is24.mobile.util.Optional
import at.is24.mobile.util.UiHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import dagger.android.support.DaggerFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.ui.view.setVisibleOrGone

internal class LocationSearchFragment : DaggerFragment(), LocationSearchContract.View {

  /**
   * Assigned in onCreateView; every view accessor below reads it, so none of them may run before
   * that.
   */
  private lateinit var binding: SavedSearchesListRowBinding
  private val disposables = CompositeDisposable()

  internal lateinit var presenter: LocationSearchPresenter
  lateinit var useCase: LocationSearchUseCase
  lateinit var input: Optional<LocationSearchInput>

  /**
   * Each is built on first access, which must come after onCreateView has set binding, and each
   * wraps a binding field cast to the widget type its adapter takes.
   */
  override val locationChipsView by lazy { LocationChipsAndroidView(binding.savedKeyfacts as MaxHeightScrollView) }
  override val suggestionsView by lazy { SuggestionsAndroidView(binding.savedsearchesTitle as FrameLayout) }
  override val inputView by lazy { InputAndroidView(binding.savedsearchesPushSwitch as Toolbar) }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.location_search_fragment, container, false)

    // looks up a child of the inflated layout, failing on the first one that is missing
    fun <T : View> requireChild(id: Int): T =
      ViewBindings.findChildViewById<T>(view, id)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    val chipsContainer = requireChild<ChipGroup>(R.id.location_search_chips_container)
    val chipsScroller = requireChild<MaxHeightScrollView>(R.id.location_search_chips_scroller)
    val errorView = requireChild<TextView>(R.id.location_search_error_view)
    val inputEditText = requireChild<TextInputEditText>(R.id.location_search_input_et)
    val progress = requireChild<ProgressBar>(R.id.location_search_progress)
    val resultContainer = requireChild<FrameLayout>(R.id.location_search_result_container)
    val resultRecyclerView = requireChild<RecyclerView>(R.id.location_search_result_rv)
    val submit = requireChild<MaterialButton>(R.id.location_search_submit)
    val toolbar = requireChild<Toolbar>(R.id.toolbar)

    val root = view as LinearLayout
    // The children are passed in the binding constructor's parameter order; root is the inflated
    // LinearLayout itself.
    binding = SavedSearchesListRowBinding(
      root,
      chipsContainer,
      chipsScroller,
      errorView,
      inputEditText,
      progress,
      resultContainer,
      resultRecyclerView,
      submit,
      toolbar
    )
    return root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Unbinds first, then disposes the keyboard subscription, whose dispose hook detaches the draw
    // listener and the lifecycle observer.
    presenter.unbind(this)
    disposables.clear()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Replaces the state with one carrying the given initial selection while keeping the current
    // query and locations; this runs before presenter.bind, so binding starts from this state.
    input.value?.initialSelection?.let { initialSelection ->
      useCase.state = LocationSearchUseCase.State.DisplaySuggestions(
        useCase.state.query,
        initialSelection,
        useCase.state.locations,
        false
      )
    }
    // Autocompletion starts immediately, but the input field is filled and its cursor moved to the
    // end only after a 100 ms delay posted on the root view.
    input.value?.searchString?.let { searchString ->
      useCase.autoComplete(searchString)
      (binding.rootView as LinearLayout).postDelayed({
        inputView.display(searchString)
        inputView.setCursorAtEndPosition()
      }, 100)
    }

    // bind ui to state
    presenter.bind(this)

    // Takes a height in dp: 1280 px at density 2.0 is 640 dp, which is above 555, so it counts as
    // a tablet and the keyboard handling is skipped; 960 px at 2.0 is 480 dp and does not count.
    fun isTablet(screenHeight: Int): Boolean {
      return screenHeight > 555
    }

    // navigation icon closes the screen
    (binding.savedsearchesPushSwitch as Toolbar).setNavigationOnClickListener { activity?.finish() }
    (binding.savedsearchesPushSwitch as Toolbar).setOnMenuItemClickListener {
      presenter.finish()
      true
    }
    (binding.savedsearchesEmailSwitch as MaterialButton).onDebouncedClick {
      presenter.useCase.submit()
      presenter.reporting?.trackEvent(ReportingData.LOCATION_SEARCH_APPLY_BUTTON)
    }

    // The height comes from the system resources in dp, not from this window.
    if (!isTablet((Resources.getSystem().displayMetrics.heightPixels / Resources.getSystem().displayMetrics.density).toInt())) {
      Logger.i("Hiding SubmitButton on Keyboard=visible because this is a small screen")
      val activity = requireActivity()
      // Remembers the last emitted value, so the subject only receives changes rather than a value
      // on every draw.
      var isKeyboardVisible = false
      val keyboardVisibility = BehaviorSubject.create<Boolean>()
      val keyboardThreshold = UiHelper.dpToPx(100)
      val metrics = DisplayMetrics()
      activity.windowManager.defaultDisplay.getMetrics(metrics)
      val screenHeight = metrics.heightPixels
      val visibleFrame = Rect()
      // the keyboard counts as open when the visible window area shrinks by more than the threshold
      val drawListener = ViewTreeObserver.OnDrawListener {
        activity.window.decorView.getWindowVisibleDisplayFrame(visibleFrame)
        // Example: if the threshold came to 300 px, a 1920 px screen with a 1100 px visible frame
        // differs by 820 px, so the keyboard counts as open.
        val visible = screenHeight - visibleFrame.height() > keyboardThreshold
        if (visible != isKeyboardVisible) {
          isKeyboardVisible = visible
          keyboardVisibility.onNext(visible)
        }
      }
      // If the activity is destroyed first, the listener is removed and the stream completes.
      val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
          activity.window.decorView.viewTreeObserver.removeOnDrawListener(drawListener)
          keyboardVisibility.onComplete()
        }
      }
      activity.window.decorView.viewTreeObserver.addOnDrawListener(drawListener)
      activity.lifecycle.addObserver(lifecycleObserver)
      // Disposing through onDestroyView removes both the listener and the observer;
      // onTerminateDetach drops upstream references once the stream ends or is disposed, and hide
      // keeps subscribers from casting it back to the subject and feeding it.
      val keyboardVisibilityChanges = keyboardVisibility
        .doOnDispose {
          activity.window.decorView.viewTreeObserver.removeOnDrawListener(drawListener)
          activity.lifecycle.removeObserver(lifecycleObserver)
        }
        .onTerminateDetach()
        .hide()
      // The button is gone while the keyboard is open and shown again when it closes; errors are
      // only logged.
      disposables += keyboardVisibilityChanges.subscribeBy(
        onError = Logger::e,
        onNext = { keyboardVisible ->
          (binding.savedsearchesEmailSwitch as MaterialButton).setVisibleOrGone(!keyboardVisible)
        }
      )
    }
  }

  /**
   * Enables or disables only the toolbar menu item with id finish; a missing menu or item is
   * ignored.
   */
  override fun setConfirmButtonEnabled(enabled: Boolean) {
    (binding.savedsearchesPushSwitch as Toolbar).menu?.findItem(R.id.finish)?.isEnabled = enabled
  }

  override fun setLoadingIndicatorVisible(visible: Boolean) {
    (binding.savedsearchesNewBadge as ProgressBar).setVisibleOrGone(visible)
  }

  override fun selected(selection: Location) {
    // don't do anything here.
  }

  /**
   * Does nothing when detached; otherwise it returns the selection as an OK result through the
   * result extras property and closes the activity.
   */
  override fun finishWith(selection: List<Location>) {
    if (activity == null) return
    activity!!.setResult(Activity.RESULT_OK, Intent().apply { result = LocationSearchResult(selection) })
    activity!!.finish()
  }
}
