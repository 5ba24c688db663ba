/*
 * Handles debounced taps on a carousel item card. It reads the item and transition elements set on
 * it and follows the listener chain down to the presenter's view listener. The class id on that
 * view listener then picks the reporting and the referrer used for navigation. Nothing happens
 * when no item is set or no item listener is attached.
 */
package at.is24.mobile.carousel;

import android.view.View;

import androidx.annotation.NonNull;

import at.is24.mobile.common.reporting.ReportingEvent;
import at.is24.mobile.common.reporting.ReportingEvent$Companion;
import at.is24.mobile.expose.activity.ExposeReferrer$HomeScreen;
import at.is24.mobile.expose.activity.ExposeReferrer$HomeScreenTopProperties;
import at.is24.mobile.expose.activity.TransitionElements;
import at.is24.mobile.home.HomeReporter;
import at.is24.mobile.home.HomeScreenReportingData;
import at.is24.mobile.home.topproperties.TopPropertiesCarouselPresenter;
import at.is24.mobile.reporting.ReportingService;
import at.is24.mobile.util.DebouncingOnClickListener;

public final class CarouselItemClickListener extends DebouncingOnClickListener {

    public final CarouselAndroidViewClickListener listener;
    public TransitionElements transitionElements;
    /**
     * Read at click time; a null item makes the tap do nothing.
     */
    public CarouselItem item;

    public CarouselItemClickListener(CarouselAndroidViewClickListener listener) {
        super(null, 3);
        this.listener = listener;
    }

    @Override
    public void onDebouncedClick(@NonNull View view) {
        CarouselItem item = this.item;
        if (item == null) return;

        String exposeId = item.getId();
        TransitionElements transitionElements = this.transitionElements;
        // The interaction listener must be a SectionCarouselAndroidView, and its item listener a
        // SectionCarouselPresenter$ViewListener, or a ClassCastException is thrown.
        SectionCarouselAndroidView carouselView = (SectionCarouselAndroidView) listener.itemInteractionListener;
        SectionCarouselView$ItemListener itemListener = carouselView.itemListener;
        if (itemListener == null) return;

        SectionCarouselPresenter$ViewListener viewListener = (SectionCarouselPresenter$ViewListener) itemListener;
        CarouselNavigation navigation = viewListener.navigation;
        SectionCarouselPresenter presenter = viewListener.presenter;
        // Class id 0 reports through the generic carousel reporter with the home screen referrer.
        // Any other id treats the presenter as a TopPropertiesCarouselPresenter.
        switch (viewListener.classId) {
            case 0:
                presenter.carouselReporter.reportPropertyClicked();
                navigation.navigateToExpose(exposeId, view, ExposeReferrer$HomeScreen.INSTANCE, transitionElements);
                break;
            default: {
                // top properties carousel on the home screen
                HomeReporter reporter = ((TopPropertiesCarouselPresenter) presenter).reporter;
                // The label is a fixed prefix followed by the expose id, so id "42" gives the
                // prefix ending in "42". The id also goes into the event's obj_scoutid parameter.
                String label = "https://www.property-portal.example/expose/".concat(exposeId);
                ReportingEvent event = ReportingEvent$Companion
                        .createWithCustomLabel(HomeScreenReportingData.HOMESCREEN_TOPPROPERTY_CLICKED, label)
                        .addParam_B4dEoYg("obj_scoutid", exposeId);
                ((ReportingService) reporter.reporting).trackEvent(event);
                navigation.navigateToExpose(exposeId, view, ExposeReferrer$HomeScreenTopProperties.INSTANCE,
                        transitionElements);
                break;
            }
        }
    }
}
