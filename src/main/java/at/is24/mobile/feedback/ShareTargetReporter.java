/*
 * Holds the reporting event for sharing an expose, plus a table that turns a share target's
 * component name into a channel label such as "facebook", "email" or "sms". Both are built once in
 * the static initializer. Instances only keep the Reporting they are given.
 */
package at.is24.mobile.feedback;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.common.reporting.ReportingEvent;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ShareTargetReporter {

  public static final ReportingEvent EXPOSE_SHARE;
  /** Maps share-target component name patterns to the reported channel. */
  public static final Map COMPONENT_REGEXP;
  public final Reporting reporting;

  static {
    EXPOSE_SHARE = new ReportingEvent("showlisting",
        "social", "share", null, new java.util.LinkedHashMap(),
        "expose_shared", java.util.Collections.emptyList(), false, null,
        null,null,null,null,null,null);

    // Several patterns expect a flattened component name: the package, then a slash, then the
    // class. For example, "com.whatsapp/com.whatsapp.ContactPicker" matches the whatsapp entry.
    Pair facebook =
        new Pair("^com\\.facebook.*", "facebook");
    Pair twitter =
    new Pair("^com\\.twitter.*", "twitter");
    Pair instagram =
        new Pair("^com\\.instagram\\.android.*", "instagram");
    Pair gmail =
        new Pair("^com\\.google\\.android\\.gm\\/.*", "email");
    Pair googleMessaging =
        new Pair("^com\\.google\\.android\\.apps\\.messaging\\/.*", "sms");
    Pair samsungMessaging =
        new Pair("^com\\.samsung\\.android\\.messaging.*", "sms");
    Pair hangouts =
        new Pair("^com\\.google\\.android.*\\/.*hangouts.*", "sms");
    Pair signal =
        new Pair("^org\\.thoughtcrime\\.securesms\\/.*", "sms");
    Pair whatsapp =
        new Pair("^com\\.whatsapp\\/com.whatsapp.*", "whatsapp");
    Pair pinterest =
        new Pair("^com\\.pinterest.*", "pinterest");
    Pair k9Mail =
        new Pair("^com.fsck.k9.*", "email");
    Pair anyEmail =
        new Pair(".*email.*", "email");
    Pair anySms =
        new Pair(".*sms.*", "sms");
    Pair[] pairArr = new Pair[13];
    pairArr[0] = facebook;
    pairArr[1] = twitter;
    pairArr[2] = instagram;
    pairArr[3] = gmail;
    pairArr[4] = googleMessaging;
    pairArr[5] = samsungMessaging;
    pairArr[6] = hangouts;
    pairArr[7] = signal;
    pairArr[8] = whatsapp;
    pairArr[9] = pinterest;
    pairArr[10] = k9Mail;
    pairArr[11] = anyEmail;
    pairArr[12] = anySms;

    // Kotlin's mapOf keeps insertion order, so code that scans entries in order meets the specific
    // patterns before the catch-all email and sms ones. Keys are all distinct, but labels repeat:
    // three patterns map to "email" and five to "sms".
    COMPONENT_REGEXP = MapsKt.mapOf(pairArr);
  }

  public ShareTargetReporter(Reporting reporting) {
    this.reporting = reporting;
  }
}
