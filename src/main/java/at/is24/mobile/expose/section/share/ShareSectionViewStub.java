/*
 * Builds the expose share section. The constructor inflates the share layout into this view and
 * wraps the layout's root and share button in a binding. setup then attaches a debounced click
 * handler to that button, built from this view and the given expose. setup depends on the binding,
 * so it must run after construction.
 */
package at.is24.mobile.expose.section.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import at.is24.android.R;
import at.is24.mobile.domain.expose.BaseExpose;
import at.is24.mobile.expose.SectionViewCommons;
import at.is24.mobile.expose.navigation.ExposeNavigator;
import at.is24.mobile.expose.reporting.ExposeReporter;
import at.is24.mobile.home.HomeActivity$onCreate$1;
import at.is24.mobile.search.databinding.SearchFormResultBinding;
import at.is24.mobile.ui.view.ButtonWithPressAnimation;

import com.adcolony.sdk.o;

import kotlin.LazyKt__LazyKt;

import retrofit2.KotlinExtensions;

public final class ShareSectionViewStub extends SectionViewCommons {

  public final ExposeNavigator exposeNavigator;
  public final ExposeReporter exposeReporter;
  public final SearchFormResultBinding binding;

  public ShareSectionViewStub(Context context,
      ExposeNavigator exposeNavigator,
      ExposeReporter exposeReporter) {
    super(context);
    LazyKt__LazyKt.checkNotNullParameter(context, "context");
    LazyKt__LazyKt.checkNotNullParameter(exposeNavigator, "exposeNavigator");
    LazyKt__LazyKt.checkNotNullParameter(exposeReporter, "exposeReporter");

    this.exposeNavigator = exposeNavigator;
    this.exposeReporter = exposeReporter;


    // Passing this as parent with attachToRoot false gives the inflated root layout params from
    // this view but returns the root itself. addView then attaches it, and the binding casts it to
    // LinearLayout.
    View view = LayoutInflater.from(context)
        .inflate(R.layout.expose_section_share, this, false);
    addView(view);
    int id = R.id.expose_share_button;
    ButtonWithPressAnimation animation =
        (ButtonWithPressAnimation) o.findChildViewById(id, view);
    // Fails fast with the resource name of the missing ID when the layout has no share button.
    if (animation == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              .concat(view.getResources().getResourceName(id)));
    }
    SearchFormResultBinding binding =
        new SearchFormResultBinding((LinearLayout) view, animation, 4);
    this.binding = binding;
  }

  public final void setup(BaseExpose expose) {
    LazyKt__LazyKt.checkNotNullParameter(expose, "expose");

    // The binding exposes the share button as submitButton.
    ButtonWithPressAnimation exposeShareButton =
        (ButtonWithPressAnimation) binding.submitButton;
    LazyKt__LazyKt.checkNotNullExpressionValue(
        exposeShareButton, "exposeShareButton");
    KotlinExtensions.onDebouncedClick(exposeShareButton,
        new HomeActivity$onCreate$1(
            this, 24, expose));
  }
}
