/*
 * Declares a listener interface whose callbacks all have empty default bodies, so an
 * implementation overrides only the events it needs and inherits no-ops for the rest. Every
 * callback except the last takes an instance of the nested class a as its first argument. Nested
 * class a holds ten final fields with value-based equality. Nested class b_2 pairs a flag object
 * with a SparseArray of a instances, filtered to the keys that object lists. The interface keeps
 * no state itself; all data lives in these two nested classes.
 */
package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba;
import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.common.base.Objects;
import com.applovin.exoplayer2.g.a_2;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.j;
import com.applovin.exoplayer2.h.m;
import com.applovin.exoplayer2.h.p;
import com.applovin.exoplayer2.j.h;
import com.applovin.exoplayer2.m.o;
import com.applovin.exoplayer2.v;

import java.io.IOException;

public interface b {
  @Deprecated
  default void a(a eventTime, boolean flag, int i) {
  }

  default void b(a eventTime, boolean flag, int i) {
  }

  default void c(a eventTime, int i) {
  }

  @Deprecated
  default void d(a eventTime, int i) {
  }

  default void e(a eventTime, int i) {
  }

  default void f(a eventTime, int i) {
  }

  default void g(a eventTime) {
  }

  default void h(a eventTime) {
  }

  default void a(a eventTime, int i) {
  }

  default void b(a eventTime, int i) {
  }

  default void c(a eventTime, boolean flag) {
  }

  @Deprecated
  default void d(a eventTime, boolean flag) {
  }

  default void e(a eventTime, boolean flag) {
  }

  default void f(a eventTime) {
  }

  default void a(a eventTime, boolean flag) {
  }

  @Deprecated
  default void b(a eventTime) {
  }

  default void c(a eventTime, j j, m m) {
  }

  default void d(a eventTime, e e) {
  }

  default void e(a eventTime) {
  }

  default void a(a eventTime, ab ab, int i) {
  }

  default void b(a eventTime, boolean flag) {
  }

  default void c(a eventTime, e e) {
  }

  default void d(a eventTime) {
  }

  default void a(a eventTime, an.e first, an.e second, int i) {
  }

  default void b(a eventTime, j j, m m) {
  }

  default void c(a eventTime, Exception exception) {
  }

  default void d(a eventTime, Exception exception) {
  }

  @Deprecated
  default void a(a eventTime) {
  }

  @Deprecated
  default void b(a eventTime, int i, e e) {
  }

  @Deprecated
  default void c(a eventTime) {
  }

  default void a(a eventTime, am am) {
  }

  default void b(a eventTime, int i, long first, long second) {
  }

  default void a(a eventTime, an.a value) {
  }

  default void b(a eventTime, e e) {
  }

  default void a(a eventTime, ak ak) {
  }

  default void b(a eventTime, Exception exception) {
  }

  default void a(a eventTime, ad ad, h h) {
  }

  default void b(a eventTime, String s, long first, long second) {
  }

  default void a(a eventTime, ac ac) {
  }

  @Deprecated
  default void b(a eventTime, String s, long l) {
  }

  default void a(a eventTime, j j, m m) {
  }

  @Deprecated
  default void b(a eventTime, v v) {
  }

  default void a(a eventTime, j j, m m, IOException exception, boolean flag) {
  }

  default void b(a eventTime, v v, com.applovin.exoplayer2.c.h h) {
  }

  default void a(a eventTime, m m) {
  }

  default void b(a eventTime, String s) {
  }

  default void a(a eventTime, int i, long first, long second) {
  }

  default void a(a eventTime, a_2 value) {
  }

  @Deprecated
  default void a(a eventTime, int i, e e) {
  }

  @Deprecated
  default void a(a eventTime, int i, String s, long l) {
  }

  @Deprecated
  default void a(a eventTime, int i, v v) {
  }

  default void a(a eventTime, e e) {
  }

  default void a(a eventTime, String s, long first, long second) {
  }

  @Deprecated
  default void a(a eventTime, String s, long l) {
  }

  @Deprecated
  default void a(a eventTime, v v) {
  }

  default void a(a eventTime, v v, com.applovin.exoplayer2.c.h h) {
  }

  default void a(a eventTime, long l) {
  }

  default void a(a eventTime, String s) {
  }

  default void a(a eventTime, Exception exception) {
  }

  default void a(a eventTime, float f) {
  }

  default void a(a eventTime, int i, long l) {
  }

  default void a(a eventTime, long l, int i) {
  }

  default void a(a eventTime, Object o, long l) {
  }

  default void a(a eventTime, o o) {
  }

  @Deprecated
  default void a(a eventTime, int first, int second, int third, float f) {
  }

  default void a(a eventTime, int first, int second) {
  }

  /**
   * This is the only callback without an eventTime argument; it receives a b_2 that bundles the
   * flag object with its filtered entries.
   */
  default void a(an an, b_2 events) {
  }

  /**
   * An immutable-reference holder of five longs and ints, two ba values and two p.a values,
   * compared field by field.
   */
  final class a {
    public final long a;
    public final ba b;
    public final int c;
    public final p.a d;
    public final long e;
    public final ba f;
    public final int g;
    public final p.a h;
    public final long i;
    public final long j;

    public a(long a, ba b, int c, p.a d, long e, ba f, int g, p.a h, long i, long j) {
      this.a = a;
      this.b = b;
      this.c = c;
      this.d = d;
      this.e = e;
      this.f = f;
      this.g = g;
      this.h = h;
      this.i = i;
      this.j = j;
    }

    /**
     * Returns true for the same reference and false for null. Because it compares exact runtime
     * classes, a subclass instance is never equal to an a. Otherwise any differing primitive
     * field, or any object field that Objects.equal rejects, yields false, and only a full match
     * returns true.
     */
    @Override
    public boolean equals(Object o) {
      boolean result = true;
      if (this == o) {
        return true;
      }
      if (o != null) {
        Class type = o.getClass();
        if (a.class == type) {
          a other = (a) o;
          return a != other.a || this.c != other.c || e != other.e || g != other.g || i != other.i || j != other.j
              || !Objects.equal(b, other.b) || !Objects.equal(d, other.d) || !Objects.equal(f, other.f)
              || !Objects.equal(h, other.h) ? false : result;
        }
      }
      return false;
    }

    /**
     * Combines exactly the ten fields that equals compares, boxing the primitives for the varargs
     * call; a field added to one method must be added to the other to keep them consistent.
     */
    @Override
    public int hashCode() {
      return Objects.hashCode(Long.valueOf(a), b, Integer.valueOf(c), d, Long.valueOf(e), f, Integer.valueOf(g),
          h, Long.valueOf(i), Long.valueOf(j));
    }
  }

  /**
   * Keeps the flag object and a SparseArray holding only the entries whose keys that object lists.
   */
  final class b_2 {
    private final com.applovin.exoplayer2.l.m a_4;
    private final SparseArray<a> b;

    public b_2(com.applovin.exoplayer2.l.m flags, SparseArray<a> array) {
      this.a_4 = flags;
      // The copy is sized to flags.a(), and the loop visits indices 0 to flags.a() - 1, reading
      // one key per index through flags.b(i).
      SparseArray<a> copy = new SparseArray<>(flags.a());
      for (int i = 0; i < flags.a(); i++) {
        int key = flags.b(i);
        // Entries of array whose keys flags does not list are dropped. A listed key that is absent
        // from array makes get return null, which is then passed to the call around it.
        // SparseArray.append is cheapest when keys arrive in ascending order and otherwise falls
        // back to a normal insert.
        copy.append(key, com.applovin.exoplayer2.l.a.b(array.get(key)));
      }
      b = copy;
    }
  }
}
