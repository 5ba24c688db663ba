/*
 * Holds the view for a carousel's trailing "show all" card. The listener constructor attaches a
 * debounced click that reports the tap and then runs the presenter's show-all callback, if one was
 * given.
 */
package at.is24.mobile.carousel;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import at.is24.mobile.controls.Separator;

import retrofit2.KotlinExtensions;

public final class CarouselActionViewHolder extends RecyclerView.ViewHolder {

    public CarouselActionViewHolder(@NonNull Context context) {
        super(new Separator(context, null, 6));
    }

    public CarouselActionViewHolder(@NonNull View v, CarouselShowAllActionClickListener listener) {
        super(v);

        KotlinExtensions.onDebouncedClick(v, onDebouncedClick -> {
            // The listener must be a SectionCarouselPresenter, or this cast throws
            // ClassCastException on click.
            SectionCarouselPresenter presenter = (SectionCarouselPresenter) listener;
            presenter.carouselReporter.reportShowAllButtonClicked();
            if (presenter.onShowAllClick != null) {
                presenter.onShowAllClick.invoke();
            }
            return null;
        });
    }
}
