/*
 * Wraps the outcome of a DeepLinkDispatch lookup as a navigation command. When run from an
 * activity, it starts whatever that outcome describes: a task stack, an activity intent or a
 * custom handler. The kind of matched entry decides which part of the DeepLinkResult is read, and
 * an unmatched or unknown entry is only logged. Equality and hashing depend on the wrapped result
 * alone.
 */
package at.is24.mobile.deeplink;

import android.content.Intent;

import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.FragmentActivity;

import at.is24.mobile.log.Logger;
import at.is24.mobile.nav.Navigator;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.DeepLinkHandlerResult;
import com.airbnb.deeplinkdispatch.DeepLinkMatchResult;
import com.airbnb.deeplinkdispatch.DeepLinkMethodResult;
import com.airbnb.deeplinkdispatch.DeepLinkResult;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkDispatchResultNavigationCommand implements Navigator.Command {
    /**
     * The command's only state; equals, hashCode and toString are all derived from it.
     */
    public final DeepLinkResult deepLinkResult;

    public DeepLinkDispatchResultNavigationCommand(DeepLinkResult deepLinkResult) {
        this.deepLinkResult = deepLinkResult;
    }

    /**
     * Chooses one action from the kind of the matched entry. When there is no match, the entry is
     * null, fails every instanceof test and falls through to the warning at the end.
     */
    @Override // at.is24.mobile.nav.Navigator.Command
    public final void navigateFrom(FragmentActivity fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        DeepLinkResult deepLinkResult = this.deepLinkResult;
        DeepLinkMatchResult deepLinkMatchResult = deepLinkResult.deepLinkMatchResult;
        DeepLinkEntry deepLinkEntry = deepLinkMatchResult != null ? deepLinkMatchResult.deeplinkEntry : null;
        boolean isMethodEntry = deepLinkEntry instanceof DeepLinkEntry.MethodDeeplinkEntry;
        DeepLinkMethodResult deepLinkMethodResult = deepLinkResult.methodResult;
        // Method entries prefer the task stack builder over the plain intent, so when both are set
        // only the stack is started; when neither is set, nothing happens.
        if (isMethodEntry) {
            TaskStackBuilder taskStackBuilder = deepLinkMethodResult.taskStackBuilder;
            if (taskStackBuilder != null) {
                // startActivities launches the whole back stack through the builder itself,
                // without using the given activity.
                taskStackBuilder.startActivities();
                return;
            }
            Intent intent = deepLinkMethodResult.intent;
            if (intent != null) {
                fragmentActivity.startActivity(intent);
                return;
            }
            return;
        }
        // Activity entries also read their intent from the method result; a null intent leaves the
        // current screen unchanged.
        if (deepLinkEntry instanceof DeepLinkEntry.ActivityDeeplinkEntry) {
            Intent activityIntent = deepLinkMethodResult.intent;
            if (activityIntent != null) {
                fragmentActivity.startActivity(activityIntent);
                return;
            }
            return;
        }
        // Handler entries ignore the activity and pass control to the handler carried in the
        // handler result; a null handler result does nothing.
        if (deepLinkEntry instanceof DeepLinkEntry.HandlerDeepLinkEntry) {
            DeepLinkHandlerResult deepLinkHandlerResult = deepLinkResult.deepLinkHandlerResult;
            if (deepLinkHandlerResult != null) {
                deepLinkHandlerResult.deepLinkHandler.handleDeepLink();
                return;
            }
            return;
        }
        // Reached when there is no match or the entry is of another kind; the entry, or null, is
        // only logged and no screen is started.
        Logger.w("Unknown DeepLinkEntry: " + (deepLinkMatchResult != null ? deepLinkMatchResult.deeplinkEntry : null));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeepLinkDispatchResultNavigationCommand)) {
            return false;
        }
        DeepLinkDispatchResultNavigationCommand other = (DeepLinkDispatchResultNavigationCommand) obj;
        // Two commands are equal exactly when their wrapped results are equal, whatever activity
        // they later run from.
        return Intrinsics.areEqual(this.deepLinkResult, other.deepLinkResult);
    }

    @Override
    public final int hashCode() {
        return this.deepLinkResult.hashCode();
    }

    @Override
    public final String toString() {
        return "DeepLinkDispatchResultNavigationCommand(deepLinkResult=" + this.deepLinkResult + ")";
    }
}
