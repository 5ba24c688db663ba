/*
 * Implements the PushModule.PushMessageWorkerKey annotation as a plain object, so a key with
 * chosen workerClass, dataKey, dataValue and uniqueWorkId values can be created at runtime. The
 * accessors return the constructor values. equals, hashCode and toString follow annotation rules,
 * and equals accepts any implementation of the interface. All three object fields must be
 * non-null, because equals and hashCode dereference them without checks.
 */
package at.is24.mobile.push;

import java.io.Serializable;

public final class AutoAnnotation_PushModule_PushMessageWorkerKeyCreator_createPushMessageWorkerKey
        implements PushModule.PushMessageWorkerKey, Serializable {
    public final Class workerClass;
    public final String dataKey;
    public final String dataValue;
    public final boolean uniqueWorkId;

    public AutoAnnotation_PushModule_PushMessageWorkerKeyCreator_createPushMessageWorkerKey(Class workerClass, String dataKey, String dataValue, boolean uniqueWorkId) {
        this.workerClass = workerClass;
        this.dataKey = dataKey;
        this.dataValue = dataValue;
        this.uniqueWorkId = uniqueWorkId;
    }

    @Override public final Class workerClass() { return workerClass; }
    @Override public final String dataKey() { return dataKey; }
    @Override public final String dataValue() { return dataValue; }
    @Override public final boolean uniqueWorkId() { return uniqueWorkId; }

    @Override
    public final Class annotationType() {
        // Returns the annotation interface rather than this class, as Annotation.annotationType
        // requires.
        return PushModule.PushMessageWorkerKey.class;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the interface accessors rather than fields, so a key from any other
        // PushMessageWorkerKey implementation with the same four values counts as equal.
        if (o instanceof PushModule.PushMessageWorkerKey) {
            PushModule.PushMessageWorkerKey other = (PushModule.PushMessageWorkerKey) o;
            return this.workerClass.equals(other.workerClass())
                    && this.dataKey.equals(other.dataKey())
                    && this.dataValue.equals(other.dataValue())
                    && this.uniqueWorkId == other.uniqueWorkId();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Sums one term per member, with each member's hash XORed with its own fixed constant, and
        // int addition wraps on overflow. 1231 and 1237 are the values Boolean.hashCode gives for
        // true and false.
        return (workerClass.hashCode() ^ 0x46736866) + (dataKey.hashCode() ^ 0xac8a0c2b)
                + (dataValue.hashCode() ^ 0xfe260799) + ((uniqueWorkId ? 1231 : 1237) ^ 0x11a3b743);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("@at.is24.mobile.push.PushModule.PushMessageWorkerKey(");
        // separator starts empty so no comma precedes the first member. For example, class
        // pkg.Foo, "k", "v" and false give
        // @at.is24.mobile.push.PushModule.PushMessageWorkerKey(workerClass=class pkg.Foo,
        // dataKey="k", dataValue="v", uniqueWorkId=false).
        String separator = "";

        stringBuilder.append(separator).append("workerClass");
        separator = ", ";
        stringBuilder.append("=").append(workerClass);
        stringBuilder.append(separator).append("dataKey");
        separator = ", ";
        stringBuilder.append("=");
        appendQuoted(dataKey, stringBuilder);
        stringBuilder.append(separator).append("dataValue");
        separator = ", ";
        stringBuilder.append("=");
        appendQuoted(dataValue, stringBuilder);
        stringBuilder.append(separator).append("uniqueWorkId");
        stringBuilder.append("=").append(uniqueWorkId);
        return stringBuilder.append(')').toString();
    }

    // Appends s in double quotes, escaping quotes, backslashes, control and non-letter non-ASCII characters
    public static void appendQuoted(String s, StringBuilder stringBuilder) {
        stringBuilder.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\n': stringBuilder.append("\\n"); break;
                case '\r': stringBuilder.append("\\r"); break;
                case '\t': stringBuilder.append("\\t"); break;
                // Single quotes are escaped too, so ' becomes \' even though the value is wrapped
                // in double quotes.
                case '\'': /* fall through */
                case '\\': /* fall through */
                case '\"':
                    stringBuilder.append('\\');
                    stringBuilder.append(c);
                    break;
                default:
                    // Any other control character below space becomes a backslash plus three octal
                    // digits. Char 1 gives \001, and ESC (27) gives octal 33, padded to \033.
                    if (c < ' ') {
                        stringBuilder.append('\\');
                        String octal = Integer.toOctalString(c);
                        for (int padding = 3 - octal.length(); padding > 0; padding--) {
                            stringBuilder.append('0');
                        }
                        stringBuilder.append(octal);
                    } else if (c >= 127 && !Character.isLetter(c)) {
                        stringBuilder.append("\\u");
                        String hex = Integer.toHexString(c);
                        for (int padding = 4 - hex.length(); padding > 0; padding--) {
                            stringBuilder.append('0');
                        }
                        stringBuilder.append(hex);
                    } else {
                        stringBuilder.append(c);
                    }
            }
        }
        // An empty string yields just the two quote marks.
        stringBuilder.append('"');
    }
}
