/*
 * Holds an optional string and a fixed numeric kind that picks the behaviour of toString. The
 * string also serves as the required content of a Crashlytics log event, the message of a
 * JsonIOException thrown whenever Gson asks it to construct an object, and the text an
 * emoji-processing pass searches for.
 */
package kotlinx.coroutines.internal;

import android.text.TextUtils;

import androidx.compose.ui.Modifier$_CC;
import androidx.emoji2.text.EmojiProcessor$EmojiProcessCallback;
import androidx.emoji2.text.TypefaceEmojiRasterizer;

import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_Session_Event_Log;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import kotlin.LazyKt__LazyKt;

public class Symbol implements EmojiProcessor$EmojiProcessCallback, ObjectConstructor {
    public final int classId;
    public String symbol;

    public Symbol() {
        this.classId = 2;
    }

    public Symbol(String str, int i) {
        this.classId = i;
        this.symbol = str;
    }

    /**
     * A null symbol names " content" in the missing-properties message. Otherwise a log event
     * carrying the string is returned.
     */
    public final AutoValue_CrashlyticsReport_Session_Event_Log build() {
        String concat = this.symbol == null ? " content" : "";
        if (concat.isEmpty()) {
            return new AutoValue_CrashlyticsReport_Session_Event_Log(this.symbol);
        }
        throw new IllegalStateException("Missing required properties:".concat(concat));
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        throw new JsonIOException(this.symbol);
    }

    @Override
    public final Object getResult() {
        return this;
    }

    @Override // androidx.emoji2.text.EmojiProcessor$EmojiProcessCallback
    public final boolean handleEmoji(CharSequence charSequence, int i, int i2, TypefaceEmojiRasterizer typefaceEmojiRasterizer) {
        // On a match, the low two bits of mCache are kept, the 4 bit is set, and false is returned
        // so processing stops. Any other span returns true so processing continues.
        if (TextUtils.equals(charSequence.subSequence(i, i2), this.symbol)) {
            typefaceEmojiRasterizer.mCache = (typefaceEmojiRasterizer.mCache & 3) | 4;
            return false;
        }
        return true;
    }

    public Symbol(int i) {
        this.classId = i;
    }

    /**
     * The label is checked to be non-null before it is stored.
     */
    public Symbol(String str) {
        this.classId = 6;
        LazyKt__LazyKt.checkNotNullParameter(str, "label");
        this.symbol = str;
    }

    @Override
    public final String toString() {
        // Only kind 0 prints the symbol wrapped in angle brackets, for example "<x>". All other
        // kinds fall back to Object.toString.
        switch (this.classId) {
            case 0:
                return Modifier$_CC.m(new StringBuilder("<"), this.symbol, '>');
            default:
                return super.toString();
        }
    }
}
