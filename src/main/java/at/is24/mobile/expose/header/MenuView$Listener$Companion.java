package at.is24.mobile.expose.header;

import com.bumptech.glide.GlideBuilder$1;

public final class MenuView$Listener$Companion {
    /**
     * Single shared instance, created once when this class is loaded.
     */
    public static final GlideBuilder$1 NO_OP = new GlideBuilder$1();
}
