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
    public final int classId;
    public final String name;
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
    public final Object getValue(Object obj, KProperty property) {
        switch (this.classId) {
            case 0:
                Bundle thisRef = (Bundle) obj;
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                // A missing key yields null, and block is still invoked with it, so block must
                // accept null.
                Object obj2 = thisRef.get(this.name);
                Object obj3 = obj2;
                if (obj2 == null) {
                    obj3 = null;
                }
                return this.block.invoke(obj3);
            default:
                Intent thisRef2 = (Intent) obj;
                Intrinsics.checkNotNullParameter(thisRef2, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                Bundle extras = thisRef2.getExtras();
                // An Intent with no extras bundle reads as a missing key instead of failing.
                Object obj4 = extras != null ? extras.get(this.name) : null;
                Object obj5 = obj4;
                if (obj4 == null) {
                    obj5 = null;
                }
                return this.block.invoke(obj5);
        }
    }

    @Override // kotlin.properties.ReadWriteProperty
    public final void setValue(Object obj, KProperty property, Object obj2) {
        switch (this.classId) {
            case 0:
                Bundle thisRef = (Bundle) obj;
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                // Writing null is a no-op. The old value under the key stays in place, so a
                // property cannot be cleared through this delegate.
                if (obj2 == null) {
                    return;
                }
                // The order of checks matters. String is tested before CharSequence, and
                // Parcelable before Serializable, so a value that is both is stored as Parcelable.
                // Boxed primitives go to their typed putters.
                if (obj2 instanceof Boolean) {
                    thisRef.putBoolean(this.name, ((Boolean) obj2).booleanValue());
                    return;
                }
                if (obj2 instanceof Byte) {
                    thisRef.putByte(this.name, ((Number) obj2).byteValue());
                    return;
                }
                if (obj2 instanceof Character) {
                    thisRef.putChar(this.name, ((Character) obj2).charValue());
                    return;
                }
                if (obj2 instanceof Short) {
                    thisRef.putShort(this.name, ((Number) obj2).shortValue());
                    return;
                }
                if (obj2 instanceof Integer) {
                    thisRef.putInt(this.name, ((Number) obj2).intValue());
                    return;
                }
                if (obj2 instanceof Long) {
                    thisRef.putLong(this.name, ((Number) obj2).longValue());
                    return;
                }
                if (obj2 instanceof Float) {
                    thisRef.putFloat(this.name, ((Number) obj2).floatValue());
                    return;
                }
                if (obj2 instanceof Double) {
                    thisRef.putDouble(this.name, ((Number) obj2).doubleValue());
                    return;
                }
                if (obj2 instanceof String) {
                    thisRef.putString(this.name, (String) obj2);
                    return;
                }
                if (obj2 instanceof CharSequence) {
                    thisRef.putCharSequence(this.name, (CharSequence) obj2);
                    return;
                }
                if (obj2 instanceof Parcelable) {
                    thisRef.putParcelable(this.name, (Parcelable) obj2);
                    return;
                } else {
                    // Any other type throws IllegalStateException. The Intent branch also puts the
                    // value into the message.
                    if (!(obj2 instanceof Serializable)) {
                        throw new IllegalStateException("Invalid type");
                    }
                    thisRef.putSerializable(this.name, (Serializable) obj2);
                    return;
                }
            default:
                Intent thisRef2 = (Intent) obj;
                Intrinsics.checkNotNullParameter(thisRef2, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                if (obj2 == null) {
                    return;
                }
                if (obj2 instanceof Boolean) {
                    thisRef2.putExtra(this.name, ((Boolean) obj2).booleanValue());
                    return;
                }
                if (obj2 instanceof Byte) {
                    thisRef2.putExtra(this.name, ((Number) obj2).byteValue());
                    return;
                }
                if (obj2 instanceof Character) {
                    thisRef2.putExtra(this.name, ((Character) obj2).charValue());
                    return;
                }
                if (obj2 instanceof Short) {
                    thisRef2.putExtra(this.name, ((Number) obj2).shortValue());
                    return;
                }
                if (obj2 instanceof Integer) {
                    thisRef2.putExtra(this.name, ((Number) obj2).intValue());
                    return;
                }
                if (obj2 instanceof Long) {
                    thisRef2.putExtra(this.name, ((Number) obj2).longValue());
                    return;
                }
                if (obj2 instanceof Float) {
                    thisRef2.putExtra(this.name, ((Number) obj2).floatValue());
                    return;
                }
                if (obj2 instanceof Double) {
                    thisRef2.putExtra(this.name, ((Number) obj2).doubleValue());
                    return;
                }
                if (obj2 instanceof String) {
                    thisRef2.putExtra(this.name, (String) obj2);
                    return;
                }
                if (obj2 instanceof CharSequence) {
                    thisRef2.putExtra(this.name, (CharSequence) obj2);
                    return;
                }
                if (obj2 instanceof Parcelable) {
                    thisRef2.putExtra(this.name, (Parcelable) obj2);
                    return;
                } else {
                    if (!(obj2 instanceof Serializable)) {
                        throw new IllegalStateException("Invalid type " + obj2);
                    }
                    thisRef2.putExtra(this.name, (Serializable) obj2);
                    return;
                }
        }
    }
}
