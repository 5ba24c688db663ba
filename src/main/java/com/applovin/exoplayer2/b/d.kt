/*
 * Holds four immutable audio attribute ints and lazily builds and caches an android
 * AudioAttributes from them. The nested builder and the companion's Bundle reader create
 * instances, with defaults of 0, 0, 1 and 1 for b, c, d_3 and e. Equality and hashing cover the
 * same four fields, so equal instances hash equal.
 */
package com.applovin.exoplayer2.b

import android.media.AudioAttributes
import android.os.Bundle

import com.applovin.exoplayer2.Bundleable
import com.applovin.exoplayer2.l.Util
import com.applovin.impl.adview.`d$$ExternalSyntheticApiModelOutline0`

class d private constructor(
  @JvmField val b: Int,
  @JvmField val c: Int,
  @JvmField val d_3: Int,
  @JvmField val e: Int
) : Bundleable {
  /**
   * Filled on the first call to a() and reused afterwards. It is not guarded by a lock, so
   * concurrent first calls may each build one.
   */
  private var g: AudioAttributes? = null

  /**
   * Maps b to content type, c to flags and d_3 to usage. e is applied only when Util.SDK_INT >= 29
   * and is ignored below that.
   */
  fun a(): AudioAttributes {
    if (g == null) {
      val builder = AudioAttributes.Builder()
        .setContentType(b)
        .setFlags(c)
        .setUsage(d_3)
      if (Util.SDK_INT >= 29) {
        `d$$ExternalSyntheticApiModelOutline0`.m(builder, e)
      }
      g = builder.build()
    }
    return g!!
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other == null) {
      return false
    }
    if (d::class.java == other.javaClass) {
      val that = other as d
      return !((b != that.b
            || c != that.c
            || d_3 != that.d_3
            || e != that.e))
    }
    return false
  }

  /**
   * With the defaults (0, 0, 1, 1), the steps give 17, 527, 16337, 506448 and 15699889.
   */
  override fun hashCode(): Int {
    var result = 17
    result = 31 * result + b
    result = 31 * result + c
    result = 31 * result + d_3
    result = 31 * result + e
    return result
  }

  /**
   * Setters a, b, c and d fill b, c, d_3 and e in constructor order, and a() with no arguments
   * builds the instance.
   */
  class a {
    private var a = 0
    private var b = 0
    private var c = 1
    private var d = 1

    fun a(value: Int) = apply { a = value }
    fun b(value: Int) = apply { b = value }
    fun c(value: Int) = apply { c = value }
    fun d(value: Int) = apply { d = value }

    fun a(): d = d(a, b, c, d)
  }

  companion object {
    /**
     * Built from builder defaults, so it equals any d read from an empty Bundle.
     */
    @JvmField val a: d = a().a()

    // Bundle keys are the field indices in base 36
    private fun a(i: Int): String = i.toString(36)

    /**
     * Absent keys keep the builder defaults, so a partial Bundle only overrides the fields it
     * contains; keys 0 to 3 feed b, c, d_3 and e.
     */
    internal fun a(bundle: Bundle): d {
      val builder = a()
      if (bundle.containsKey(a(0))) {
        builder.a(bundle.getInt(a(0)))
      }
      if (bundle.containsKey(a(1))) {
        builder.b(bundle.getInt(a(1)))
      }
      if (bundle.containsKey(a(2))) {
        builder.c(bundle.getInt(a(2)))
      }
      if (bundle.containsKey(a(3))) {
        builder.d(bundle.getInt(a(3)))
      }
      return builder.a()
    }

    /**
     * Backed by MultiCallback1 with id 0, whose fromBundle calls a(Bundle); the unchecked cast
     * holds because that branch returns a d.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val f = MultiCallback1(0) as Bundleable.Creator<d>
  }
}
