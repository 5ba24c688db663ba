/*
 * Shows quick-selection cities as list rows. onCreateViewHolder inflates the single-location
 * layout, finds its city image and city name views, and wraps them in a binding inside a
 * CityViewHolder. onBindViewHolder then fills that binding from the city at the position, sets the
 * title as both text and content description, and attaches a debounced click handler. Item
 * identity comes from QuickSelectionAdapter$Differ, which is passed to the superclass.
 */
package at.is24.mobile.search.ui.section.location;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import at.is24.android.R;
import at.is24.mobile.offer.databinding.OfferListingImagesBinding;
import at.is24.mobile.search.dispatching.SearchFormDispatcher;

import com.adcolony.sdk.o;
import com.tealium.core.persistence.m$a;

import kotlin.LazyKt__LazyKt;

import retrofit2.KotlinExtensions;

public final class QuickSelectionAdapter extends ListAdapter {
    public SearchFormDispatcher dispatcher;

    public QuickSelectionAdapter() {
        super(QuickSelectionAdapter$Differ.INSTANCE);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        QuickSelectionAdapter$CityViewHolder quickSelectionAdapter$CityViewHolder =
                (QuickSelectionAdapter$CityViewHolder) viewHolder;
        LazyKt__LazyKt.checkNotNullParameter(quickSelectionAdapter$CityViewHolder, "holder");
        Object item = getItem(i);
        LazyKt__LazyKt.checkNotNullExpressionValue(item, "getItem(...)");
        QuickSelectionCity quickSelectionCity = (QuickSelectionCity) item;
        OfferListingImagesBinding offerListingImagesBinding =
                quickSelectionAdapter$CityViewHolder.viewBinding;
        // The title is resolved from the city's string resource id through the row's own
        // resources. The same text is reused below as the row's content description, so
        // accessibility services read out the city name.
        String string = ((FrameLayout) offerListingImagesBinding.rootView).getResources()
                .getString(quickSelectionCity.getTitleResId());
        LazyKt__LazyKt.checkNotNullExpressionValue(string, "getString(...)");
        ((TextView) offerListingImagesBinding.image2).setText(string);
        ((ImageView) offerListingImagesBinding.image1).setImageResource(
                quickSelectionCity.getImageResId());
        View view = (FrameLayout) offerListingImagesBinding.rootView;
        view.setContentDescription(string);
        LazyKt__LazyKt.checkNotNullExpressionValue(view, "getRoot(...)");
        // The listener is replaced on every bind, so a recycled row's click carries the city it
        // shows now, not one it showed earlier.
        KotlinExtensions.onDebouncedClick(
                view, new m$a(quickSelectionAdapter$CityViewHolder.adapter, 17, quickSelectionCity));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LazyKt__LazyKt.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView adds the view itself, while the parent
        // still supplies the layout params.
        View inflate = KotlinExtensions.getLayoutInflater(viewGroup).inflate(
                R.layout.search_form_section_location_singlelocation, viewGroup, false);
        // missingId records which required child is being looked up. The exception therefore names
        // the first absent view: cityImage if the image is missing, otherwise cityName.
        int missingId = R.id.cityImage;
        ImageView imageView =
                (ImageView) o.findChildViewById(R.id.cityImage, inflate);
        if (imageView != null) {
            missingId = R.id.cityName;
            TextView textView = (TextView) o.findChildViewById(R.id.cityName, inflate);
            if (textView != null) {
                // This cast requires the layout's root to be a FrameLayout; any other root throws
                // ClassCastException.
                FrameLayout frameLayout = (FrameLayout) inflate;
                // onBindViewHolder reads the ImageView back as image1 and the TextView as image2,
                // so these arguments must keep that pairing.
                return new QuickSelectionAdapter$CityViewHolder(
                        this, new OfferListingImagesBinding(frameLayout, imageView, textView, frameLayout, 5));
            }
        }
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
        throw new NullPointerException(concat);
    }
}
