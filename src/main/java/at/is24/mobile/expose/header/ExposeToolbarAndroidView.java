/*
 * Styles the expose screen's toolbar and follows the app bar's scrolling. The constructor sets up
 * icons, measures the theme's action bar height, wires the navigation click to a listener built
 * with the navigator, and registers an offset listener and a window-insets listener. When the app
 * bar scrolls fully collapsed, the menu is told, the title is shown, a system UI bit is set and
 * the close icon is tinted charcoal; expandToolbar undoes each of these with a white icon. The
 * toolbar is reached only through the menu's weak reference, so every toolbar step is skipped once
 * it has been cleared.
 */
package at.is24.mobile.expose.header;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.room.CoroutinesRoomKt;

import at.is24.android.R;
import at.is24.mobile.expose.databinding.ExposeActivityBinding;
import at.is24.mobile.nav.Navigator;
import at.is24.mobile.search.SearchFormFragment$$ExternalSyntheticLambda0;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;

import kotlin.LazyKt__LazyKt;

import okio._Util;

import retrofit2.KotlinExtensions;

import unnamed.DividerKt$$ExternalSyntheticOutline0;

public final class ExposeToolbarAndroidView {
    public final ExposeActivityBinding binding;
    public final Drawable closeIcon;
    public final MenuAndroidView menu;
    public final AppBarLayout.OnOffsetChangedListener onOffsetChangedListener;
    public final int toolbarHeight;
    /**
     * The same reference object the menu holds, not a separate one; get() returns null once the
     * toolbar is gone.
     */
    public final WeakReference toolbarRef;
    public final Window window;

    public ExposeToolbarAndroidView(ExposeActivityBinding binding, MenuAndroidView menu, Navigator navigator, Window window) {
        this.binding = binding;
        this.menu = menu;
        this.window = window;
        this.toolbarRef = menu.toolbarRef;
        View exposeRoot = binding.root;
        Context context = exposeRoot.getContext();
        LazyKt__LazyKt.checkNotNullExpressionValue(context, "getContext(...)");
        this.closeIcon = CoroutinesRoomKt.mutatedDrawable(R.drawable.ic_close_white, context);
        Context context2 = exposeRoot.getContext();
        LazyKt__LazyKt.checkNotNullExpressionValue(context2, "getContext(...)");
        Drawable mutateDrawable = CoroutinesRoomKt.mutatedDrawable(R.drawable.ic_menu, context2);
        Context context3 = exposeRoot.getContext();
        LazyKt__LazyKt.checkNotNullExpressionValue(context3, "getContext(...)");
        TypedValue outValue = new TypedValue();
        // With resolveRefs true, references are followed to the final value; a theme without
        // actionBarSize makes construction fail with Resources.NotFoundException naming the
        // attribute.
        if (!context3.getTheme().resolveAttribute(R.attr.actionBarSize, outValue, true)) {
            throw new Resources.NotFoundException(DividerKt$$ExternalSyntheticOutline0.m("Unable to find resource ", context3.getResources().getResourceName(R.attr.actionBarSize)));
        }
        // Converts the complex dimension to whole pixels for the current display metrics; only the
        // insets listener below reads it.
        this.toolbarHeight = TypedValue.complexToDimensionPixelSize(outValue.data, context3.getResources().getDisplayMetrics());
        // Switches the toolbar between its expanded and collapsed look when the app bar is fully scrolled.
        this.onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
            // Starts false, matching the expanded look that the constructor's final expandToolbar
            // call applies.
            public boolean isCollapsed;

            @Override
            public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                LazyKt__LazyKt.checkNotNullParameter(appBarLayout, "appBarLayout");
                // Collapsed only when the whole scroll range is used: with a range of 500, an
                // offset of -500 collapses and -499 does not. A range of 0 always counts as
                // collapsed.
                boolean isCollapsed = Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
                // Only a change of state acts, so scrolling within one state does no repeated
                // work.
                if (this.isCollapsed != isCollapsed) {
                    MenuAndroidView menu2 = ExposeToolbarAndroidView.this.menu;
                    menu2.setCollapsed(isCollapsed);
                    if (isCollapsed) {
                        Toolbar toolbar = (Toolbar) ExposeToolbarAndroidView.this.toolbarRef.get();
                        if (toolbar != null) {
                            toolbar.setTitle(toolbar.getResources().getString(R.string.expose_title));
                            // The system UI change runs only on API 23 and up; bit 8192 is OR-ed
                            // in here and cleared again by expandToolbar.
                            if (Build.VERSION.SDK_INT >= 23) {
                                Window window2 = ExposeToolbarAndroidView.this.window;
                                window2.getDecorView().setSystemUiVisibility(window2.getDecorView().getSystemUiVisibility() | 8192);
                            }
                            Drawable drawable = ExposeToolbarAndroidView.this.closeIcon;
                            if (drawable != null) {
                                KotlinExtensions.tint(drawable, ContextCompat.getColor(toolbar.getContext(), R.color.brand_charcoal));
                            }
                        }
                    } else {
                        ExposeToolbarAndroidView.this.expandToolbar();
                    }
                    // Recorded even when the toolbar was gone, so the next offset compares against
                    // the new state.
                    this.isCollapsed = isCollapsed;
                }
            }
        };
        Toolbar toolbar = (Toolbar) this.toolbarRef.get();
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new SearchFormFragment$$ExternalSyntheticLambda0(navigator, 10));
            toolbar.setNavigationIcon(this.closeIcon);
            toolbar.setOverflowIcon(mutateDrawable);
        }
        binding.exposeDetailAppBarLayout.addOnOffsetChangedListener(this.onOffsetChangedListener);
        // Recomputed on each insets dispatch, so a changed top system inset resizes the scrim
        // trigger and gradient.
        exposeRoot.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
                ExposeToolbarAndroidView toolbarView = ExposeToolbarAndroidView.this;
                LazyKt__LazyKt.checkNotNullParameter(toolbarView, "this$0");
                LazyKt__LazyKt.checkNotNullParameter(view, "<anonymous parameter 0>");
                LazyKt__LazyKt.checkNotNullParameter(windowInsets, "insets");
                int systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
                // Toolbar height plus top system inset plus _Util.toPx(1): for example
                // toolbarHeight 168, inset 72 and toPx(1) 3 give 243. The insets are returned
                // unchanged.
                int i = toolbarView.toolbarHeight + systemWindowInsetTop + ((int) _Util.toPx(1));
                toolbarView.binding.exposeCollapsingToolbar.setScrimVisibleHeightTrigger(i);
                ViewGroup.LayoutParams layoutParams = toolbarView.binding.exposeToolbarGradient.getLayoutParams();
                // The new height is written into the existing params object; a gradient view with
                // no params is skipped.
                if (layoutParams != null) {
                    layoutParams.height = i;
                }
                return windowInsets;
            }
        });
        // Applies the expanded look at once so the toolbar matches the listener's initial
        // isCollapsed value of false before any scroll.
        expandToolbar();
    }

    /**
     * Restores the expanded look: empty title, bit 8192 cleared with mask -8193 on API 23 and up,
     * and the close icon tinted white. Runs at construction and on each switch back from
     * collapsed.
     */
    public final void expandToolbar() {
        Toolbar toolbar = (Toolbar) this.toolbarRef.get();
        if (toolbar != null) {
            toolbar.setTitle("");
            if (Build.VERSION.SDK_INT >= 23) {
                Window window2 = this.window;
                window2.getDecorView().setSystemUiVisibility(window2.getDecorView().getSystemUiVisibility() & (-8193));
            }
            Drawable drawable = this.closeIcon;
            if (drawable != null) {
                KotlinExtensions.tint(drawable, ContextCompat.getColor(toolbar.getContext(), R.color.white));
            }
        }
    }
}
