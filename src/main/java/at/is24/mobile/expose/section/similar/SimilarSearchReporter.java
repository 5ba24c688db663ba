/*
 * Reports user interactions with the similar-listings carousel as Firebase events through the
 * shared reporting service. Each click is tracked on every call, while the horizontal-scroll event
 * is tracked at most once per reporter instance.
 */
package at.is24.mobile.expose.section.similar;

import at.is24.mobile.carousel.CarouselReporter;
import at.is24.mobile.common.reporting.FirebaseReportingEvent;
import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.reporting.ReportingService;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class SimilarSearchReporter implements CarouselReporter {

  public final Reporting reporting;
  /**
   * Flips to true on the first scroll report and is never reset, so scrolling is reported only
   * once per instance.
   */
  public final AtomicBoolean sectionHorizontalScrolled;

  public SimilarSearchReporter(Reporting reporting) {
    Intrinsics.checkNotNullParameter(reporting,"reporting");
    this.reporting = reporting;
    this.sectionHorizontalScrolled = new AtomicBoolean(false);
  }

  @Override
  public final void reportPropertyClicked() {
    // Each report casts reporting to ReportingService, so any other Reporting implementation fails
    // with ClassCastException.
    FirebaseReportingEvent event = new FirebaseReportingEvent("similar_exposeview",
        null,null,6);
    ((ReportingService) reporting).trackEvent(event);
  }

  @Override
  public final void reportShowAllTextLinkClicked() {
    FirebaseReportingEvent event = new FirebaseReportingEvent("similar_textlink",
        null, null, 6);
    ((ReportingService) reporting).trackEvent(event);
  }

  @Override
  public final void reportShowAllButtonClicked() {
    FirebaseReportingEvent event = new FirebaseReportingEvent("similar_showall",
        null, null, 6);
    ((ReportingService) reporting).trackEvent(event);
  }

  @Override
  public final void reportSectionHorizontalScrolled() {
    // getAndSet makes the check and the flag update one atomic step, so two concurrent first
    // scrolls still send a single event.
    if(!sectionHorizontalScrolled.getAndSet(true)) {
      FirebaseReportingEvent event = new FirebaseReportingEvent("similar_scrolled",
          null, null, 6);
      ((ReportingService) reporting).trackEvent(event);
    }
  }

  @Override
  public final String getSectionIdentifier() {
    return "similar";
  }
}
