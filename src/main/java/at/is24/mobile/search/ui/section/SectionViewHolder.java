/*
 * Base holder for search form sections. It builds its view binding from a three-argument inflate
 * function and, when z is true on wide screens, wraps the binding root in a max-width container.
 * The public constructor inflates the binding first, then the private one chooses the item root.
 * As a result binding and itemView can differ: itemView is the container when wrapped, while
 * binding keeps the section's own view. Subclasses implement bind, which the adapter calls with
 * the section, dispatcher and resources.
 */
package at.is24.mobile.search.ui.section;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;
import at.is24.mobile.search.dispatching.SearchFormDispatcher;
import at.is24.mobile.search.logic.SectionType;

import com.adcolony.sdk.o;

import kotlin.LazyKt__LazyKt;
import kotlin.jvm.functions.Function3;

import retrofit2.KotlinExtensions;

public abstract class SectionViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    public SectionViewHolder(ViewGroup viewGroup, Function3 function3, boolean z) {
        // The constructor is chained because super must come first, yet the binding has to exist
        // before the root can be chosen.
        this(viewGroup, (T) createBinding(viewGroup, function3), z);
    }

    private SectionViewHolder(ViewGroup viewGroup, T viewBinding, boolean z) {
        super(createRoot(viewGroup, viewBinding, z));
        this.binding = viewBinding;
    }

    private static ViewBinding createBinding(ViewGroup viewGroup, Function3 function3) {
        LazyKt__LazyKt.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = KotlinExtensions.getLayoutInflater(viewGroup);
        Boolean bool = Boolean.FALSE;
        // Called as (inflater, parent, false), the ViewBinding inflate shape; false leaves the
        // view unattached so RecyclerView can attach it.
        return (ViewBinding) function3.invoke(layoutInflater, viewGroup, bool);
    }

    // On tablet layouts the section root is wrapped in a max-width container.
    private static View createRoot(ViewGroup viewGroup, ViewBinding viewBinding, boolean z) {
        View view;
        if (z) {
            view = viewBinding.getRoot();
            LazyKt__LazyKt.checkNotNullExpressionValue(view, "getRoot(...)");
            Resources resources = view.getResources();
            LazyKt__LazyKt.checkNotNullExpressionValue(resources, "getResources(...)");
            // Either width flag is enough. With z true on a device that has neither flag, the
            // plain binding root is returned.
            boolean z2 = resources.getBoolean(R.bool.is_device_classification_sw720dp) || resources.getBoolean(R.bool.is_device_classification_sw600dp);
            if (z2) {
                LayoutInflater layoutInflater = KotlinExtensions.getLayoutInflater(view);
                // The parent supplies layout params, but the container is not attached to it.
                View containerView = layoutInflater.inflate(R.layout.search_form_section_maxwidth_container, viewGroup, false);
                ViewGroup viewGroup2 = (FrameLayout) o.findChildViewById(R.id.searchMaxWithContainer, containerView);
                if (viewGroup2 == null) {
                    // A container layout without the searchMaxWithContainer child fails at once,
                    // and the message names the resource.
                    throw new NullPointerException("Missing required view with ID: ".concat(containerView.getResources().getResourceName(R.id.searchMaxWithContainer)));
                }
                FrameLayout frameLayout = (FrameLayout) containerView;
                // The section root goes inside the inner FrameLayout, and the outer inflated
                // FrameLayout becomes itemView.
                viewGroup2.addView(view);
                LazyKt__LazyKt.checkNotNull(frameLayout);
                view = frameLayout;
            }
        } else {
            view = viewBinding.getRoot();
            LazyKt__LazyKt.checkNotNullExpressionValue(view, "getRoot(...)");
        }
        return view;
    }

    /**
     * Called on every bind, including rebinds of recycled holders, with the adapter's dispatcher
     * and current resources.
     */
    public abstract void bind(SectionType sectionType, SearchFormDispatcher searchFormDispatcher, Resources resources);
}
