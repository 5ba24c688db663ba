/*
 * Casts the argument to b and forwards it, after the captured b.a, int and two longs in that
 * order, to one of two static methods of a; classId 0 picks the first and every other value picks
 * the second.
 */
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.l.p

class LambdaAdapter16(val captured0: b.a, val captured1: Int, val captured2: Long, val captured3: Long, val classId: Int) : p.a {
    override fun invoke(a1: Any?) {
        val b1 = a1 as b
        when (classId) {
            0 -> a.`$r8$lambda$S8a8wryG9tfMIBddnzmv2JY73aA`(captured0, captured1, captured2, captured3, b1)
            else -> a.`$r8$lambda$rgJxiZmJMXSaADK1857hK2AL6OU`(captured0, captured1, captured2, captured3, b1)
        }
    }
}
