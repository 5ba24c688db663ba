/*
 * Base for bottom-sheet dialog fragments that share a toolbar header. Each subclass supplies the
 * header binding and a submit action. Once the view exists, this class sets the toolbar title and
 * the navigation and menu click listeners. The inject call in onAttach runs before the superclass
 * attaches. androidInjector() hands out the field, and only if it has been set.
 */
package at.is24.mobile.search.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import at.is24.mobile.search.SearchFormFragment$$ExternalSyntheticLambda0;
import at.is24.mobile.search.databinding.SearchFormBottomFragmentHeaderBinding;
import at.is24.mobile.ui.dialog.AutoExpandingBottomSheetDialogFragment;

import com.applovin.exoplayer2.i.c$$ExternalSyntheticLambda0;

import dagger.android.HasAndroidInjector;
import dagger.internal.MapBuilder;

import kotlin.LazyKt__LazyKt;

public abstract class BaseBottomFragment extends AutoExpandingBottomSheetDialogFragment implements HasAndroidInjector
{
    public MapBuilder androidInjector;
    /**
     * String resource id; it is resolved against the created view's resources each time
     * onViewCreated runs.
     */
    public final int titleResId;

    public BaseBottomFragment(int titleResId, int layoutId)
    {
        super(layoutId);
        this.titleResId = titleResId;
    }

    public abstract SearchFormBottomFragmentHeaderBinding getHeaderBinding();

    public abstract void onSubmit();

    @Override
    public final MapBuilder androidInjector()
    {
        MapBuilder mapBuilder = this.androidInjector;
        if (mapBuilder != null)
        {
            return mapBuilder;
        }
        LazyKt__LazyKt.throwUninitializedPropertyAccessException("androidInjector");
        // Ends the method if the helper returns, so androidInjector() never returns null.
        throw null;
    }

    @Override
    public void onAttach(Context context)
    {
        LazyKt__LazyKt.checkNotNullParameter(context, "context");
        LazyKt__LazyKt.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        LazyKt__LazyKt.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // getHeaderBinding is called only after super.onViewCreated, and the header root must be a
        // Toolbar for the title and listeners to apply.
        Toolbar rootView = getHeaderBinding().rootView;
        LazyKt__LazyKt.checkNotNullExpressionValue(rootView, "getRoot(...)");
        rootView.setTitle(view.getResources().getString(titleResId));
        // Both listeners are handed this fragment; their behaviour lives in the lambda classes
        // they construct.
        rootView.setNavigationOnClickListener(new SearchFormFragment$$ExternalSyntheticLambda0(this, 15));

        rootView.setOnMenuItemClickListener(new c$$ExternalSyntheticLambda0(this, 3));
    }
}
