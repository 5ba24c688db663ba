/*
 * Static logging front that forwards every call to a swappable Facade, TimberLogFacade by default;
 * assigning another Facade to the public facade field reroutes all later calls. Calls pass through
 * with their arguments unchanged, except the Exception overload, which copies its argument array
 * first, and the Function0 overloads, which build the string before forwarding.
 */
package at.is24.mobile.log;

import java.util.Arrays;

public final class Logger {
    public static final Logger INSTANCE = new Logger();
    public static Facade facade = new TimberLogFacade();

    /**
     * Java picks this overload over the Throwable one when the argument's static type is
     * Exception.
     */
    public static void e(Exception exception, String message, Object... args) {
        facade.e(exception, message, Arrays.copyOf(args, args.length));
    }

    public static void e(Throwable throwable, String message, Object... args) {
        facade.e(throwable, message, args);
    }

    public static void e(Throwable throwable) {
        facade.e(throwable);
    }

    public static void e(String message, Object... args) {
        facade.e(message, args);
    }

    public static void w(Throwable throwable, String message, Object... args) {
        facade.w(throwable, message, args);
    }

    public static void w(Throwable throwable) {
        facade.w(throwable);
    }

    public static void w(String message, Object... args) {
        facade.w(message, args);
    }

    public static void i(Throwable throwable, String message, Object... args) {
        facade.i(throwable, message, args);
    }

    public static void i(String message, Object... args) {
        facade.i(message, args);
    }

    /**
     * Forwards to facade.d(Throwable, Object...) with an empty argument array.
     */
    public static void d(Throwable throwable) {
        facade.d(throwable);
    }

    public static void d(String message, Object... args) {
        facade.d(message, args);
    }

    public static void v(String message, Object... args) {
        facade.v(message, args);
    }

    /** The message is built only when called, as in `Logger.d { "..." }`. */
    public static void d(kotlin.jvm.functions.Function0<String> message) {
        // invoke() runs on each call, before the facade decides whether to log.
        facade.d(message.invoke());
    }

    public static void i(kotlin.jvm.functions.Function0<String> message) {
        facade.i(message.invoke());
    }

    /**
     * Passes through to facade.e(Throwable, String, Object...) with no format arguments.
     */
    public static void e(Throwable throwable, kotlin.jvm.functions.Function0<String> message) {
        facade.e(throwable, message.invoke());
    }

    /** Where the log calls go; set once at start (see RequesterApplication). */
    public interface Facade {
        void d(String message, Object... args);

        void e(String message, Object... args);

        void i(String message, Object... args);

        void w(String message, Object... args);

        void d(Throwable t, Object... args);

        void e(Throwable t, String message, Object... args);

        void i(Throwable t, String message, Object... args);

        void w(Throwable t, String message, Object... args);

        void e(Throwable t);

        void w(Throwable t);

        void v(Throwable t, Object... args);

        /**
         * Facades that don't override this send verbose messages to d, so they show at debug
         * level.
         */
        default void v(String message, Object... args) {
            d(message, args);
        }
    }
}
