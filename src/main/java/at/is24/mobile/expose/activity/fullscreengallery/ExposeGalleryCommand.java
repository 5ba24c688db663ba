/*
 * Describes a request to open the full-screen gallery for a result, built from a media list and a
 * start position. The constructor passes 3593 to StartActivityForResultCommand. intent packs both
 * values into an ExposeGalleryActivity.Input and returns an explicit Intent for
 * ExposeGalleryActivity. Two commands are equal when their media lists are equal and their start
 * positions match.
 */
package at.is24.mobile.expose.activity.fullscreengallery;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import at.is24.mobile.nav.commands.StartActivityForResultCommand;

import java.util.List;

import kotlin.LazyKt__LazyKt;

public final class ExposeGalleryCommand extends StartActivityForResultCommand {
    public final List media;
    public final int startPosition;

    public ExposeGalleryCommand(int startPosition, List media) {
        super(3593);
        LazyKt__LazyKt.checkNotNullParameter(media, "media");
        this.media = media;
        this.startPosition = startPosition;
    }

    public final Intent intent(FragmentActivity activity) {
        LazyKt__LazyKt.checkNotNullParameter(activity, "activity");
        Object obj = ExposeGalleryActivity.Input.CREATOR;
        List list = this.media;
        ExposeGalleryActivity.Input input = new ExposeGalleryActivity.Input(this.startPosition, list);
        Intent intent = new Intent(activity, ExposeGalleryActivity.class);
        // The Input is stored in the Intent through the activity's property delegate, so the
        // activity can read it back through the same delegate.
        ExposeGalleryActivity.input$delegate.setValue(intent, ExposeGalleryActivity$Companion.$$delegatedProperties[0], input);
        return intent;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExposeGalleryCommand)) {
            return false;
        }
        ExposeGalleryCommand exposeGalleryCommand = (ExposeGalleryCommand) other;
        return LazyKt__LazyKt.areEqual(this.media, exposeGalleryCommand.media) && this.startPosition == exposeGalleryCommand.startPosition;
    }

    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal commands hash alike; a media
        // hash of 2 and a start position of 5 give 2 * 31 + 5 = 67.
        return (this.media.hashCode() * 31) + this.startPosition;
    }

    public final String toString() {
        return "ExposeGalleryCommand(media=" + this.media + ", startPosition=" + this.startPosition + ")";
    }
}
