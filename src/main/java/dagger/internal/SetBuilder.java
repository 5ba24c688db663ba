/*
 * Keeps one ordered list, the contributions, and uses it in several separate roles according to
 * which methods a caller uses. It collects non-null values into an immutable set, appends vector
 * path nodes in call order, looks up Glide resource encoders and transcoders by class
 * compatibility, and keeps integers as a max-heap. The constructors only choose how the list is
 * created. A given instance should stay in one role, because the lookups and heap methods cast
 * every element to the type that role expects.
 */
package dagger.internal;

import androidx.compose.ui.graphics.vector.PathNode$Close;
import androidx.compose.ui.graphics.vector.PathNode$LineTo;
import androidx.compose.ui.graphics.vector.PathNode$MoveTo;
import androidx.compose.ui.graphics.vector.PathNode$RelativeCurveTo;
import androidx.compose.ui.graphics.vector.PathNode$RelativeHorizontalTo;
import androidx.compose.ui.graphics.vector.PathNode$RelativeLineTo;
import androidx.compose.ui.graphics.vector.PathNode$RelativeVerticalTo;

import at.is24.mobile.home.HomeModule;

import com.adcolony.sdk.g1$b;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.TranscoderRegistry$Entry;
import com.bumptech.glide.provider.ResourceEncoderRegistry$Entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt___CollectionsKt;

import unnamed.ContactButtonNewKt$$ExternalSyntheticOutline0;

public final class SetBuilder {
    public final List contributions;

    /**
     * The second argument is ignored. Only selector 3 gets a CopyOnWriteArrayList, and every other
     * value, including ones outside 0–6, gets an ArrayList.
     */
    public SetBuilder(int i, int i1) {
        switch (i) {
            case 0:
                this.contributions = new ArrayList();
                return;
            case 1:
                this.contributions = new ArrayList();
                return;
            case 2:
                this.contributions = new ArrayList();
                return;
            case 3:
                this.contributions = new CopyOnWriteArrayList();
                return;
            case 4:
                this.contributions = new ArrayList();
                return;
            case 5:
                this.contributions = new ArrayList();
                return;
            case 6:
                this.contributions = new ArrayList();
                return;
            default:
                ArrayList arrayList = new ArrayList();
                this.contributions = arrayList;
                return;
        }
    }

    public static void dispatchPostEvents(List postUpdateEvents) {
        Iterator it = postUpdateEvents.iterator();
        while (it.hasNext()) {
            ContactButtonNewKt$$ExternalSyntheticOutline0.m(it.next());
            throw null;
        }
    }

    /**
     * Nulls are rejected here, so build never has to handle them.
     */
    public final void add(Object contribution) {
        if (contribution == null) {
            throw new NullPointerException("Set contributions cannot be null");
        }
        this.contributions.add(contribution);
    }

    /**
     * Empty and single-element lists get the compact Collections forms. Larger lists are copied
     * into a HashSet, so duplicates collapse: contributions [a, b, a] build a two-element set.
     */
    public final Set build() {
        List contributions = this.contributions;
        if (contributions.isEmpty()) {
            return Collections.emptySet();
        }
        if (contributions.size() == 1) {
            return Collections.singleton(contributions.get(0));
        }
        return Collections.unmodifiableSet(new HashSet(contributions));
    }

    /**
     * Each path method appends exactly one node, so the order of calls is the order of the path.
     * The Relative variants take offsets from the current point, while moveTo and lineTo take
     * absolute coordinates.
     */
    public final void close() {
        PathNode$Close element = PathNode$Close.INSTANCE;
        List list = this.contributions;
        list.add(element);
    }

    public final void curveToRelative(float f, float f2, float f3, float f4, float f5, float f6) {
        PathNode$RelativeCurveTo element = new PathNode$RelativeCurveTo(f, f2, f3, f4, f5, f6);
        this.contributions.add(element);
    }

    /**
     * Entries are scanned in list order and the first one whose resource class is a supertype of
     * cls wins, so registration order decides between overlapping entries. Returns null when no
     * entry matches.
     */
    public final synchronized ResourceEncoder get(Class cls) {
        List list;
        int size;
        list = this.contributions;
        size = list.size();
        for (int i = 0; i < size; i++) {
            ResourceEncoderRegistry$Entry entry = (ResourceEncoderRegistry$Entry) list.get(i);
            if (entry.resourceClass.isAssignableFrom(cls)) {
                return entry.encoder;
            }
        }
        return null;
    }

    public final synchronized ArrayList getTranscodeClasses(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        // If the requested class already accepts cls, the result is just [cls2] and the registered
        // entries are not scanned.
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
            return arrayList;
        }
        for (TranscoderRegistry$Entry entry : (List<TranscoderRegistry$Entry>) this.contributions) {
            boolean matches = true;
            if (!entry.fromClass.isAssignableFrom(cls) || !cls2.isAssignableFrom(entry.toClass)) {
                matches = false;
            }
            // Several entries can share a target class, and the contains check keeps each target
            // class only once.
            if (matches && !arrayList.contains(entry.toClass)) {
                arrayList.add(entry.toClass);
            }
        }
        return arrayList;
    }

    public final void horizontalLineToRelative(float f) {
        PathNode$RelativeHorizontalTo element = new PathNode$RelativeHorizontalTo(f);
        this.contributions.add(element);
    }

    public final void lineTo(float f, float f2) {
        PathNode$LineTo element = new PathNode$LineTo(f, f2);
        this.contributions.add(element);
    }

    public final void lineToRelative(float f, float f2) {
        PathNode$RelativeLineTo element = new PathNode$RelativeLineTo(f, f2);
        this.contributions.add(element);
    }

    public final void moveTo(float f, float f2) {
        PathNode$MoveTo element = new PathNode$MoveTo(f, f2);
        this.contributions.add(element);
    }

    /**
     * The list is treated as a max-heap whose root is at index 0. An empty heap reports "Set is
     * empty" and never returns a value.
     */
    public final int takeMax() {
        List list = this.contributions;
        if (list.size() <= 0) {
            g1$b.composeRuntimeError("Set is empty".toString());
            throw null;
        }
        int max = ((Number) list.get(0)).intValue();
        // Remove every copy of the maximum, sifting the moved last element down each time
        while (!list.isEmpty() && ((Number) list.get(0)).intValue() == max) {
            list.set(0, CollectionsKt___CollectionsKt.last(list));
            list.remove(list.size() - 1);
            int size = list.size();
            int half = list.size() >>> 1;
            int index = 0;
            while (index < half) {
                int value = ((Number) list.get(index)).intValue();
                // Children of slot k are 2k+1 (left) and 2k+2 (right). Looping only while index <
                // size/2 guarantees that the left child exists.
                int right = (index + 1) * 2;
                int left = right - 1;
                int leftValue = ((Number) list.get(left)).intValue();
                if (right < size) {
                    int rightValue = ((Number) list.get(right)).intValue();
                    // The larger child is swapped upward, which keeps every parent at least as
                    // large as its children.
                    if (rightValue > leftValue) {
                        if (rightValue <= value) break;
                        list.set(index, rightValue);
                        list.set(right, value);
                        index = right;
                        continue;
                    }
                }
                if (leftValue <= value) break;
                list.set(index, leftValue);
                list.set(left, value);
                index = left;
            }
        }
        return max;
    }

    public final void verticalLineToRelative(float f) {
        PathNode$RelativeVerticalTo element = new PathNode$RelativeVerticalTo(f);
        this.contributions.add(element);
    }

    /**
     * A value equal to the current root or the last element is skipped. Other duplicates can still
     * be inserted.
     */
    public final void add(int i) {
        List list = this.contributions;
        if (list.isEmpty() || (((Number) list.get(0)).intValue() != i && ((Number) list.get(list.size() - 1)).intValue() != i)) {
            int size = list.size();
            list.add(Integer.valueOf(i));
            while (size > 0) {
                // The parent of slot n is (n+1)/2 − 1. For example, adding 7 to [9,3,5]: parent
                // slot 1 holds 3, so 3 moves down to slot 3; parent slot 0 holds 9, so 7 lands in
                // slot 1, giving [9,7,5,3].
                int half = (size + 1) >>> 1;
                int parent = half - 1;
                int intValue = ((Number) list.get(parent)).intValue();
                if (i <= intValue) {
                    break;
                }
                list.set(size, intValue);
                size = parent;
            }
            list.set(size, i);
        }
    }

    /**
     * When cls is already an instance of the target class, the shared unit transcoder is returned.
     * Otherwise the first compatible entry in list order is used, and having none is an error
     * instead of a null result.
     */
    public final synchronized ResourceTranscoder get(Class cls, Class cls2) {
        if (cls2.isAssignableFrom(cls)) {
            return HomeModule.UNIT_TRANSCODER;
        }
        for (TranscoderRegistry$Entry entry : (List<TranscoderRegistry$Entry>) this.contributions) {
            if (entry.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.toClass)) {
                return entry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + cls + " to " + cls2);
    }

    /**
     * The argument is only an initial capacity for the ArrayList.
     */
    public SetBuilder(int i) {
        this.contributions = new ArrayList(i);
    }

    public SetBuilder() {
        ArrayList arrayList = new ArrayList();
        this.contributions = arrayList;
    }
}
