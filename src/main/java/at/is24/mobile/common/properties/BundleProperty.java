/*
 * Reads and writes one named entry in an Android Bundle or in an Intent's extras, acting as a
 * Kotlin property delegate. getValue fetches the raw value and passes it through block, while
 * setValue picks the typed put method from the runtime class of the value. The same classId
 * decides the receiver cast in both methods, so a delegate must always be used on the receiver
 * type its classId implies. Passing the other type fails with a ClassCastException.
 */
package at.is24.mobile.common.properties;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Property delegate keyed by name. A classId of 0 reads and writes a Bundle; any other value
 * uses an Intent's extras. block converts the raw stored value on every read.
 */
public final class BundleProperty implements ReadWriteProperty {
    /**
     * Zero selects the Bundle branch; every other value, including negatives, falls to the Intent
     * branch in both switches.
     */
    public final int classId;
    public final String name;
    /**
     * Applied to the raw stored object, which may be null; its result is what the delegated
     * property returns.
     */
    public final Function1 block;

    /**
     * classId only chooses which receiver type getValue and setValue expect.
     */
    public BundleProperty(String name, int classId, Function1 block) {
        this.classId = classId;
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.block = block;
    }

    @Override // kotlin.properties.ReadWriteProperty
    public final Object getValue(Object receiver, KProperty property) {
        // Works the same for both receivers: fetch the raw entry by name, then convert it with
        // block; no type check is made on what comes back.
        switch (this.classId) {
            case 0:
                // A null receiver survives the cast and is then rejected by the check below; a
                // missing key makes get return null, which block receives as is.
                Bundle thisRef = (Bundle) receiver;
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.block.invoke(thisRef.get(this.name));
            default:
                Intent intent = (Intent) receiver;
                Intrinsics.checkNotNullParameter(intent, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                // An Intent with no extras yields null, so block sees the same null for a missing
                // extras bundle as for a missing key.
                Bundle extras = intent.getExtras();
                return this.block.invoke(extras != null ? extras.get(this.name) : null);
        }
    }

    @Override // kotlin.properties.ReadWriteProperty
    public final void setValue(Object receiver, KProperty property, Object value) {
        switch (this.classId) {
            case 0:
                Bundle thisRef = (Bundle) receiver;
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                // A null value writes nothing, so assigning null leaves any earlier entry under
                // this name in place rather than clearing it.
                if (value == null) {
                    return;
                }
                // Boxed types are matched exactly, so a Long 5L goes to putLong and reads back as
                // a Long, never as an Integer.
                if (value instanceof Boolean) {
                    thisRef.putBoolean(this.name, ((Boolean) value).booleanValue());
                    return;
                }
                if (value instanceof Byte) {
                    thisRef.putByte(this.name, ((Number) value).byteValue());
                    return;
                }
                if (value instanceof Character) {
                    thisRef.putChar(this.name, ((Character) value).charValue());
                    return;
                }
                if (value instanceof Short) {
                    thisRef.putShort(this.name, ((Number) value).shortValue());
                    return;
                }
                if (value instanceof Integer) {
                    thisRef.putInt(this.name, ((Number) value).intValue());
                    return;
                }
                if (value instanceof Long) {
                    thisRef.putLong(this.name, ((Number) value).longValue());
                    return;
                }
                if (value instanceof Float) {
                    thisRef.putFloat(this.name, ((Number) value).floatValue());
                    return;
                }
                if (value instanceof Double) {
                    thisRef.putDouble(this.name, ((Number) value).doubleValue());
                    return;
                }
                // String must be tested before CharSequence, otherwise every String would be
                // stored through putCharSequence.
                if (value instanceof String) {
                    thisRef.putString(this.name, (String) value);
                    return;
                }
                if (value instanceof CharSequence) {
                    thisRef.putCharSequence(this.name, (CharSequence) value);
                    return;
                }
                // Parcelable is checked ahead of Serializable, so an object implementing both is
                // stored as a Parcelable.
                if (value instanceof Parcelable) {
                    thisRef.putParcelable(this.name, (Parcelable) value);
                    return;
                } else {
                    // Anything that is none of the listed types fails here; this message, unlike
                    // the Intent branch, does not include the value.
                    if (!(value instanceof Serializable)) {
                        throw new IllegalStateException("Invalid type");
                    }
                    thisRef.putSerializable(this.name, (Serializable) value);
                    return;
                }
            default:
                Intent intent = (Intent) receiver;
                Intrinsics.checkNotNullParameter(intent, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                // Mirrors the Bundle branch: null is ignored and each boxed type picks the
                // matching putExtra overload through its unboxed cast.
                if (value == null) {
                    return;
                }
                if (value instanceof Boolean) {
                    intent.putExtra(this.name, ((Boolean) value).booleanValue());
                    return;
                }
                if (value instanceof Byte) {
                    intent.putExtra(this.name, ((Number) value).byteValue());
                    return;
                }
                if (value instanceof Character) {
                    intent.putExtra(this.name, ((Character) value).charValue());
                    return;
                }
                if (value instanceof Short) {
                    intent.putExtra(this.name, ((Number) value).shortValue());
                    return;
                }
                if (value instanceof Integer) {
                    intent.putExtra(this.name, ((Number) value).intValue());
                    return;
                }
                if (value instanceof Long) {
                    intent.putExtra(this.name, ((Number) value).longValue());
                    return;
                }
                if (value instanceof Float) {
                    intent.putExtra(this.name, ((Number) value).floatValue());
                    return;
                }
                if (value instanceof Double) {
                    intent.putExtra(this.name, ((Number) value).doubleValue());
                    return;
                }
                if (value instanceof String) {
                    intent.putExtra(this.name, (String) value);
                    return;
                }
                if (value instanceof CharSequence) {
                    intent.putExtra(this.name, (CharSequence) value);
                    return;
                }
                if (value instanceof Parcelable) {
                    intent.putExtra(this.name, (Parcelable) value);
                    return;
                } else {
                    if (!(value instanceof Serializable)) {
                        // Including the value in the message calls its toString, which shows which
                        // object was rejected.
                        throw new IllegalStateException("Invalid type " + value);
                    }
                    intent.putExtra(this.name, (Serializable) value);
                    return;
                }
        }
    }
}
