/*
 * Static helpers that read, search, copy, fill and convert arrays, mostly Object[], with a few
 * overloads for int, long and char arrays. Several build on one another: contains calls indexOf,
 * toSet fills its set through toCollection, joinToString$default resolves its defaults and hands
 * them to joinTo, and each copyInto$default picks defaults from a bit mask before calling
 * copyInto. Argument order differs between overloads, with the element or index sometimes before
 * the array. Empty arrays make asIterable, asSequence, toList and toSet return shared empty
 * instances, and make first, last and single throw NoSuchElementException.
 */
package kotlin.collections;

import androidx.compose.ui.unit.DpKt;
import androidx.core.math.MathUtils;
import androidx.room.Room;
import androidx.security.crypto.MasterKey;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.sequences.EmptySequence;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt__IndentKt;

public abstract class ArraysKt extends Room {
    public static Iterable asIterable(Object[] array) {
        if (array.length == 0) {
            return EmptyList.INSTANCE;
        }
        return new IndexingIterable(array);
    }

    public static List asList(Object[] array) {
        // The list is backed by the array: set() writes through to it, and adding or removing
        // throws UnsupportedOperationException.
        return Arrays.asList(array);
    }

    public static Sequence asSequence(Object[] array) {
        if (array.length == 0) {
            return EmptySequence.INSTANCE;
        }
        return new ArraysKt___ArraysKt$asSequence$$inlined$Sequence$1(array, 0);
    }

    public static boolean contains(Object element, Object[] array) {
        // Matches by equals, so a null element finds the first null entry.
        return indexOf(element, array) >= 0;
    }

    public static void copyInto(Object[] source, int destinationOffset, Object[] destination, int startIndex,
            int endIndex) {
        // endIndex is exclusive: start 2 and end 5 copy three elements from destination[offset]
        // onward. System.arraycopy throws IndexOutOfBoundsException for a range outside either
        // array, including an end below the start, and copies correctly when source and
        // destination are the same array.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    // Bits 4 and 8 of the mask select the defaults for the start and the end index.
    public static void copyInto$default(Object[] source, int startIndex, Object[] destination, int endIndex,
            int mask) {
        // The destination offset is always 0 here, whatever the mask.
        copyInto(source, 0, destination, (mask & 4) != 0 ? 0 : startIndex,
                (mask & 8) != 0 ? source.length : endIndex);
    }

    public static Object[] copyOfRange(int fromIndex, Object[] array, int toIndex) {
        int size = array.length;
        // Arrays.copyOfRange would pad with nulls past the end, so an end beyond the size is
        // rejected first. For size 4, indices 1 and 3 give two elements.
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
        return Arrays.copyOfRange(array, fromIndex, toIndex);
    }

    public static void fill(Object[] array, MasterKey element, int fromIndex, int toIndex) {
        // toIndex is exclusive; an element that the array's runtime type cannot hold throws
        // ArrayStoreException.
        Arrays.fill(array, fromIndex, toIndex, element);
    }

    public static void fill$default(Object[] array, MasterKey element) {
        fill(array, element, 0, array.length);
    }

    public static ArrayList filterNotNull(Object[] array) {
        // Always a new list in the array's order, even when no entry is null.
        ArrayList list = new ArrayList<>();
        for (Object element : array) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    public static Object first(Object[] array) {
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[0];
    }

    public static Object firstOrNull(Object[] array) {
        // A null result means either an empty array or a null first entry.
        return array.length == 0 ? null : array[0];
    }

    public static IntRange getIndices(int[] array) {
        // For an empty array this is 0..-1, which holds no index.
        return new IntRange(0, array.length - 1, 1);
    }

    public static int getLastIndex(Object[] array) {
        return array.length - 1;
    }

    public static Object getOrNull(int index, Object[] array) {
        // Out-of-range indices, negative ones included, give null instead of throwing.
        return index >= 0 && index <= array.length - 1 ? array[index] : null;
    }

    public static int indexOf(Object element, Object[] array) {
        if (element == null) {
            for (int index = 0; index < array.length; index++) {
                if (array[index] == null) {
                    return index;
                }
            }
        } else {
            for (int index = 0; index < array.length; index++) {
                // equals is called on the searched element, so null entries in the array are
                // compared without error.
                if (element.equals(array[index])) {
                    return index;
                }
            }
        }
        return -1;
    }

    // No limit applies here, so the truncation marker is never appended.
    public static final void joinTo(Object[] array, StringBuilder buffer, CharSequence separator,
            CharSequence prefix, CharSequence postfix, CharSequence truncated, Function1 transform) {
        buffer.append(prefix);
        int count = 0;
        for (Object element : array) {
            // The separator goes before every element but the first: [a, b, c] with ", " gives a,
            // b, c between the prefix and the postfix.
            if (++count > 1) {
                buffer.append(separator);
            }
            StringsKt__IndentKt.appendElement(buffer, element, transform);
        }
        buffer.append(postfix);
    }

    // Bits 1, 2, 4 and 0x20 of the mask select the defaults for separator, prefix, postfix and transform.
    public static String joinToString$default(Object[] array, String separator, String prefix, String postfix,
            Function1 transform, int mask) {
        // For example, mask 0x21 takes the ", " separator and no transform while keeping the given
        // prefix and postfix.
        String actualSeparator = (mask & 1) != 0 ? ", " : separator;
        String actualPrefix = (mask & 2) != 0 ? "" : prefix;
        String actualPostfix = (mask & 4) != 0 ? "" : postfix;
        Function1 actualTransform = (mask & 0x20) != 0 ? null : transform;
        StringBuilder builder = new StringBuilder();
        joinTo(array, builder, actualSeparator, actualPrefix, actualPostfix, "...", actualTransform);
        return builder.toString();
    }

    public static Object last(Object[] array) {
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[array.length - 1];
    }

    public static int lastIndexOf(Object element, Object[] array) {
        if (element == null) {
            // Scans from the end, so searching [x, y, x] for x gives 2 where indexOf gives 0.
            for (int index = array.length - 1; index >= 0; index--) {
                if (array[index] == null) {
                    return index;
                }
            }
        } else {
            for (int index = array.length - 1; index >= 0; index--) {
                if (element.equals(array[index])) {
                    return index;
                }
            }
        }
        return -1;
    }

    public static Object single(Object[] array) {
        int size = array.length;
        if (size == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        // Reached only for two or more entries, since zero was handled above.
        if (size != 1) {
            throw new IllegalArgumentException("Array has more than one element.");
        }
        return array[0];
    }

    public static final void toCollection(Object[] array, AbstractSet destination) {
        for (Object element : array) {
            destination.add(element);
        }
    }

    public static List toList(Object[] array) {
        int size = array.length;
        // Zero and one entries take shortcuts that build no ArrayList.
        if (size == 0) {
            return EmptyList.INSTANCE;
        }
        if (size == 1) {
            return DpKt.listOf(array[0]);
        }
        return new ArrayList<>(new ArrayAsCollection(array, false));
    }

    public static Set toSet(Object[] array) {
        int size = array.length;
        if (size == 0) {
            return EmptySet.INSTANCE;
        }
        if (size == 1) {
            return MathUtils.setOf(array[0]);
        }
        // Sized from the element count through mapCapacity. The LinkedHashSet drops repeats and
        // keeps first-seen order, so [a, b, a] becomes {a, b}.
        LinkedHashSet set = new LinkedHashSet<>(MapsKt__MapsKt.mapCapacity(size));
        toCollection(array, set);
        return set;
    }

    public static boolean contains(long[] array, long element) {
        for (long value : array) {
            // Compares primitive values with ==, so no boxing takes place.
            if (value == element) {
                return true;
            }
        }
        return false;
    }

    public static void copyInto(int destinationOffset, int startIndex, int endIndex, int[] source,
            int[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    // Bits 2 and 8 of the mask select the defaults for the destination offset and the end index.
    public static void copyInto$default(int destinationOffset, int endIndex, int mask, int[] source,
            int[] destination) {
        // The start index is always 0 here, whatever the mask.
        copyInto((mask & 2) != 0 ? 0 : destinationOffset, 0, (mask & 8) != 0 ? source.length : endIndex, source,
                destination);
    }

    public static void fill$default(int element, int[] array) {
        Arrays.fill(array, 0, array.length, element);
    }

    public static int getLastIndex(long[] array) {
        return array.length - 1;
    }

    public static void copyInto(long[] source, long[] destination, int destinationOffset, int startIndex,
            int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static Integer getOrNull(int index, int[] array) {
        // Boxes the value found; out-of-range indices give null.
        return index >= 0 && index <= array.length - 1 ? Integer.valueOf(array[index]) : null;
    }

    public static void copyInto(char[] source, char[] destination, int destinationOffset, int startIndex,
            int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static void fill$default(long[] array, long element) {
        Arrays.fill(array, 0, array.length, element);
    }
}
