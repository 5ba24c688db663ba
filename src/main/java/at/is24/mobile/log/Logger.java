package at.is24.mobile.log;

import com.bumptech.glide.GlideBuilder$1;

import java.util.Arrays;

public final class Logger {
    public static final Logger INSTANCE = new Logger();
    public static GlideBuilder$1 facade = new GlideBuilder$1(19);

    public static void e(Exception exception, String message, Object... args) {
        // Copies args so the facade gets its own array. A null args array throws
        // NullPointerException.
        facade.e(exception, message, Arrays.copyOf(args, args.length));
    }
}
