/*
 * Casts the argument to b and passes it, after the captured b.a, j and m, to one of three static
 * methods of a. classId 0 and 1 each select one, and any other value selects the third.
 */
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.h.j
import com.applovin.exoplayer2.h.m
import com.applovin.exoplayer2.l.p

class LambdaAdapter19(val captured0: b.a, val captured1: j, val captured2: m, val classId: Int) : p.a {
    override fun invoke(a1: Any?) {
        val b1 = a1 as b
        when (classId) {
            0 -> a.`$r8$lambda$lQZPKJHQtBf9ZJ7Pw8tvEw6xgNg`(captured0, captured1, captured2, b1)
            1 -> a.`$r8$lambda$aNoaFdgVOnO1yjHX1whQ188uOXM`(captured0, captured1, captured2, b1)
            else -> a.`$r8$lambda$nY7KZ_hZnGJEGm4W0MVtYqrsDb4`(captured0, captured1, captured2, b1)
        }
    }
}
