package at.is24.mobile.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import at.is24.mobile.log.Logger;

import com.airbnb.deeplinkdispatch.DeepLinkMatchResult;
import com.airbnb.deeplinkdispatch.DeepLinkResult;

import unnamed.DividerKt$$ExternalSyntheticOutline0;

public final class DeeplinkHandlerImpl {
    public static DeepLinkResult getDeepLinkResultForUrl(DeepLinkDelegate deepLinkDelegate, Activity activity, String deepLinkUri) {
        Logger.d(DividerKt$$ExternalSyntheticOutline0.m("trying to find deeplink target for '", deepLinkUri, "'"));
        DeepLinkMatchResult findEntry = deepLinkDelegate.findEntry(deepLinkUri);
        Logger.d("found DeepLinkDispatch target: " + findEntry);
        // The activity's own intent is changed in place. Any later getIntent() on this activity
        // returns the deep link URI as its data.
        Intent intent = activity.getIntent();
        intent.setData(Uri.parse(deepLinkUri));
        DeepLinkResult createResult = deepLinkDelegate.createResult(activity, intent, findEntry);
        Logger.d("deep link result for " + deepLinkUri + ": " + createResult);
        return createResult;
    }
}
