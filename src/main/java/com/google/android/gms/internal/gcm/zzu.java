/*
 * Keeps a list of suppressed exceptions for each throwable in a concurrent map held by the field
 * zzdw, whose map is its a_4 field and whose reference queue is its b field. Each call first
 * clears map entries whose references have come off the queue. It then finds the list for the
 * throwable, or inserts a new one, and appends the suppressed exception.
 */
package com.google.android.gms.internal.gcm;

import com.adcolony.sdk.o0$a;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;

public final class zzu extends zzm {
    public final o0$a zzdw = new o0$a(18);

    @Override // com.google.android.gms.internal.gcm.zzm
    public final void zzd(final Throwable throwable, Throwable suppressed) {
        // The check is by identity, so an equal but distinct throwable is accepted.
        if (suppressed == throwable) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        } else {
            List suppressedList;
            o0$a map = this.zzdw;
            ReferenceQueue referenceQueue = (ReferenceQueue) map.b;
            // Drop entries whose throwables have already been collected.
            for (Reference<? extends Throwable> reference = referenceQueue.poll(); reference != null; reference = referenceQueue.poll()) {
                ((ConcurrentHashMap) map.a_4).remove(reference);
            }
            // The lookup key is built with a null queue; only a key that is actually inserted gets
            // the queue.
            List list = (List) ((ConcurrentHashMap) map.a_4).get(new zzt(throwable, null));
            if (list == null) {
                // Vector synchronizes its methods, so concurrent adds to one shared list do not
                // interleave.
                Vector vector = new Vector(2);
                // putIfAbsent settles a race between two threads: if another thread inserted
                // first, its list is used and this Vector is dropped, so no suppressed exception
                // is lost.
                List existing = (List) ((ConcurrentHashMap) map.a_4).putIfAbsent(new zzt(throwable, referenceQueue), vector);
                if (existing == null) {
                    suppressedList = vector;
                } else {
                    suppressedList = existing;
                }
            } else {
                suppressedList = list;
            }
            suppressedList.add(suppressed);
        }
    }
}
