/*
 * Casts the argument to b and forwards it, with the captured b.a, v and h, to one of two static
 * methods of a; classId 0 selects the first and every other value selects the second.
 */
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.c.h
import com.applovin.exoplayer2.l.p
import com.applovin.exoplayer2.v

class LambdaAdapter31(val captured0: b.a, val captured1: v, val captured2: h, val classId: Int) : p.a {
    override fun invoke(a1: Any?) {
        val b1: b = a1 as b
        when (classId) {
            0 -> a.`$r8$lambda$Wr0r6aJdxuKO5IDDD4JSsZLAPRk`(
                captured0, captured1, captured2,
                b1
            )
            else -> a.`$r8$lambda$GQ6pq8FdXjlVkAjsTOf3hxJNSfw`(captured0, captured1, captured2, b1)
        }
    }
}
