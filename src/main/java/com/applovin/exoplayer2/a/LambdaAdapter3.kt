/*
 * Forwards the argument, cast to b, with a captured b.a, int and long to one of two static methods
 * of a; which constructor overload is used decides classId.
 */
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.l.p

class LambdaAdapter3 : p.a {
    val captured0: b.a
    val captured1: Long
    val captured2: Int
    val classId: Int

    /**
     * The order of the arguments picks the overload: LambdaAdapter3(x, 5, 10L) matches (Int, Long)
     * and sets classId 1, while LambdaAdapter3(x, 10L, 5) sets classId 0.
     */
    constructor(captured: b.a, i: Int, l: Long) {
        captured0 = captured
        captured2 = i
        captured1 = l
        classId = 1
    }

    constructor(captured: b.a, l: Long, i: Int) {
        captured0 = captured
        captured1 = l
        captured2 = i
        classId = 0
    }

    override fun invoke(a1: Any?) {
        val b1 = a1 as b
        when (classId) {
            0 -> {
                val captured = captured0
                val l = captured1
                // Both branches pass the int before the long, whichever order the constructor
                // received them in.
                a.`$r8$lambda$ZjsMWSFhcdP0rA2TlIKHPqPHi6M`(captured, captured2, l, b1)
            }
            else -> a.`$r8$lambda$DofNaRKe67HhKKtgfNWGSxFmFno`(captured0, captured2, captured1, b1)
        }
    }
}
