/*
 * Static helpers that turn small int codes, counted from 1, into fixed strings or ints, plus thin
 * wrappers around other library calls. The if-chain mappers throw a NullPointerException, through
 * throw null, for any code they do not list. The ternary mappers return the literal string "null"
 * instead. The other methods pack their arguments into objects and pass them on, read and recycle
 * a parcel, reject non-null arguments, or compare a lowercased string. There are no fields, so no
 * state is shared and calls can come in any order.
 */
package com.tealium.core;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.common.api.Api$ApiOptions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbyr;
import com.google.android.gms.internal.ads.zzbzy;
import com.google.android.gms.internal.ads.zzcnj;
import com.google.android.gms.internal.ads.zzdcy;
import com.google.android.gms.internal.ads.zzdjp;
import com.google.android.gms.internal.ads.zzdrb;
import com.google.android.gms.internal.ads.zzgwv;
import com.google.android.gms.internal.ads.zzhdo;
import com.google.android.gms.internal.ads.zzhea;
import com.google.android.gms.internal.ads.zzhec;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzda;
import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.internal.measurement.zzkm;

import java.util.Locale;

import kotlin.LazyKt__LazyKt;

public abstract class Environment$EnumUnboxingLocalUtility {
    /**
     * Only codes 1, 2 and 3 are listed, so 0 or 4 throw rather than returning a default name.
     */
    public static String toEnvironmentName(int i) {
        if (i == 1) {
            return "dev";
        }
        if (i == 2) {
            return "qa";
        }
        if (i == 3) {
            return "prod";
        }
        throw null;
    }

    /**
     * Only two codes are listed, so 3 already reaches the throw.
     */
    public static String getErrorType(int i) {
        if (i == 1) {
            return "generic";
        }
        if (i == 2) {
            return "video";
        }
        throw null;
    }

    /**
     * Returns codes 1 to 4 unchanged, so its only effect is to reject anything else; for example,
     * 5 throws.
     */
    public static int getId(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        if (i == 3) {
            return 3;
        }
        if (i == 4) {
            return 4;
        }
        throw null;
    }

    /**
     * Maps codes 1 to 28 onto standard Java system property names in a fixed order, for example 20
     * gives os.name and 28 gives user.dir, so changing the order of the branches changes what
     * every caller looks up.
     */
    public static String toSystemPropertyKey(int i) {
        if (i == 1) {
            return "java.version";
        }
        if (i == 2) {
            return "java.vendor";
        }
        if (i == 3) {
            return "java.vendor.url";
        }
        if (i == 4) {
            return "java.home";
        }
        if (i == 5) {
            return "java.vm.specification.version";
        }
        if (i == 6) {
            return "java.vm.specification.vendor";
        }
        if (i == 7) {
            return "java.vm.specification.name";
        }
        if (i == 8) {
            return "java.vm.version";
        }
        if (i == 9) {
            return "java.vm.vendor";
        }
        if (i == 10) {
            return "java.vm.name";
        }
        if (i == 11) {
            return "java.specification.version";
        }
        if (i == 12) {
            return "java.specification.vendor";
        }
        if (i == 13) {
            return "java.specification.name";
        }
        if (i == 14) {
            return "java.class.version";
        }
        if (i == 15) {
            return "java.class.path";
        }
        if (i == 16) {
            return "java.library.path";
        }
        if (i == 17) {
            return "java.io.tmpdir";
        }
        if (i == 18) {
            return "java.compiler";
        }
        if (i == 19) {
            return "java.ext.dirs";
        }
        if (i == 20) {
            return "os.name";
        }
        if (i == 21) {
            return "os.arch";
        }
        if (i == 22) {
            return "os.version";
        }
        if (i == 23) {
            return "file.separator";
        }
        if (i == 24) {
            return "path.separator";
        }
        if (i == 25) {
            return "line.separator";
        }
        if (i == 26) {
            return "user.name";
        }
        if (i == 27) {
            return "user.home";
        }
        if (i == 28) {
            return "user.dir";
        }
        throw null;
    }

    /**
     * The same three codes appear in upper case in toDisplayTypeConstantName, which returns "null"
     * for unknown codes where this method throws.
     */
    public static String toCreativeTypeName(int i) {
        if (i == 1) {
            return "htmlDisplay";
        }
        if (i == 2) {
            return "nativeDisplay";
        }
        if (i == 3) {
            return "video";
        }
        throw null;
    }

    public static String toDeviceTypeName(int i) {
        if (i == 1) {
            return "ctv";
        }
        if (i == 2) {
            return "mobile";
        }
        if (i == 3) {
            return "other";
        }
        throw null;
    }

    /**
     * Code 4 is the explicit unspecified state; codes outside 1 to 4 throw.
     */
    public static String toRenderStateName(int i) {
        if (i == 1) {
            return "beginToRender";
        }
        if (i == 2) {
            return "definedByJavascript";
        }
        if (i == 3) {
            return "onePixel";
        }
        if (i == 4) {
            return "unspecified";
        }
        throw null;
    }

    /**
     * Shifts codes 1 to 5 down by one, so 3 gives 2, but code 6 gives -1 rather than 5, which puts
     * it outside the 0 to 4 range.
     */
    public static int toZeroBasedIndex(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 3) {
            return 2;
        }
        if (i == 4) {
            return 3;
        }
        if (i == 5) {
            return 4;
        }
        if (i == 6) {
            return -1;
        }
        throw null;
    }

    /**
     * The message and cause go only to zze.zzh, and the returned exception carries neither, so a
     * caller that throws it passes on no text or cause.
     */
    public static RemoteException createRemoteException(String str, Throwable th) {
        zze.zzh(str, th);
        return new RemoteException();
    }

    /**
     * Packs the provider and index into a zzdcy, passes it to zzhdo.zzc, and returns that result.
     */
    public static zzhec toFutureWithIndex(zzhea provider, int i) {
        return zzhdo.zzc(new zzdcy(provider, i));
    }

    /**
     * Read the branches from right to left: i = 3 fails the first two tests and gives FATAL_ERROR,
     * while 0 or 5 fall through to the string "null" without throwing.
     */
    public static String stringValueOf(int i) {
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? "null" : "INVALID_PAYLOAD" : "FATAL_ERROR" : "TRANSIENT_ERROR" : "OK";
    }

    public static String toDisplayTypeConstantName(int i) {
        return i != 1 ? i != 2 ? i != 3 ? "null" : "VIDEO" : "NATIVE_DISPLAY" : "HTML_DISPLAY";
    }

    /**
     * Read from right to left, 1 gives BEGIN_ARRAY, 5 gives NAME and 10 gives END_DOCUMENT, and 9
     * gives the upper-case "NULL", which differs from the lower-case "null" returned for unknown
     * codes.
     */
    public static String toJsonTokenName(int i) {
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? i != 7 ? i != 8 ? i != 9 ? i != 10 ? "null" : "END_DOCUMENT" : "NULL" : "BOOLEAN" : "NUMBER" : "STRING" : "NAME" : "END_OBJECT" : "BEGIN_OBJECT" : "END_ARRAY" : "BEGIN_ARRAY";
    }

    /**
     * Read from right to left, 1 gives INVALID_COUNTRY_CODE and 5 gives TOO_LONG.
     */
    public static String toValidationResultName(int i) {
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? "null" : "TOO_LONG" : "TOO_SHORT_NSN" : "TOO_SHORT_AFTER_IDD" : "NOT_A_NUMBER" : "INVALID_COUNTRY_CODE";
    }

    public static String toPhoneNumberSourceName(int i) {
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? "null" : "UNSPECIFIED" : "FROM_DEFAULT_COUNTRY" : "FROM_NUMBER_WITHOUT_PLUS_SIGN" : "FROM_NUMBER_WITH_IDD" : "FROM_NUMBER_WITH_PLUS_SIGN";
    }

    /**
     * Although it mixes an if-chain with a ternary, it still returns "null" for unknown codes; 3
     * gives NETWORK and 4 gives UNKNOWN.
     */
    public static String toCacheSourceName(int i) {
        if (i == 1) {
            return "MEMORY";
        }
        if (i == 2) {
            return "DISK";
        }
        if (i != 3) {
            return i != 4 ? "null" : "UNKNOWN";
        }
        return "NETWORK";
    }

    /**
     * The binder is read before the parcel is recycled, and the caller must not use the parcel
     * after this returns.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper asInterface = ObjectWrapper.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }

    /**
     * Has the same shape as toFutureWithIndex but builds a zzcnj.
     */
    public static zzhec toFuture(zzhea provider, int i) {
        return zzhdo.zzc(new zzcnj(provider, i));
    }

    /**
     * This helper and the next two each pack their arguments, in the order given, into one object
     * and hand it to zzhdo.zzc.
     */
    public static zzhec chainFuture(zzhec source, zzdrb dependency, int i) {
        return zzhdo.zzc(new zzdjp(source, dependency, i));
    }

    public static zzhec combineFutures(zzhec first, zzdrb dependency, zzhec second, int i) {
        return zzhdo.zzc(new zzbyr(first, dependency, second, i));
    }

    public static zzhec pairFutures(zzhec first, zzhec second, int i) {
        return zzhdo.zzc(new zzbzy(first, second, i));
    }

    /**
     * The zzda is posted through client.zzV before receiver.zzd is read, with j passed through
     * unchanged.
     */
    public static String readStringAfterSync(zzef client, zzbz receiver, int i, long j) {
        client.zzV(new zzda(client, receiver, i));
        return receiver.zzd(j);
    }

    /**
     * A null value passes and any non-null value throws ClassCastException; the next two methods
     * apply the same rule to their own types.
     */
    public static void ensureNoOptions(Api$ApiOptions options) {
        if (options != null) {
            throw new ClassCastException();
        }
    }

    public static void ensureNoWrapper(zzgwv value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static void ensureNoSettings(zzkm value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Only str is lowercased, with the given locale, so str3 must already be lower case to match:
     * "DEV" matches "dev" but not "Dev". str2 is passed to the not-null check.
     */
    public static boolean equalsIgnoreCaseIn(String str, Locale locale, String str2, String str3) {
        String lowerCase = str.toLowerCase(locale);
        LazyKt__LazyKt.checkNotNullExpressionValue(lowerCase, str2);
        return LazyKt__LazyKt.areEqual(str3, lowerCase);
    }
}
