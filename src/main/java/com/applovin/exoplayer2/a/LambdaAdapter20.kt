/*
 * Casts the argument to b and forwards it, with the captured b.a and e, to a static method of a
 * chosen by classId: 0, 1, 2, or any other value. The constructor takes classId before the e
 * value.
 */
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.c.e
import com.applovin.exoplayer2.l.p

class LambdaAdapter20(val captured0: b.a, val classId: Int, val captured1: e) : p.a {
    override fun invoke(a1: Any?) {
        val b1 = a1 as b
        when (classId) {
            0 -> a.`$r8$lambda$bmDPKcz_c6oNrExMrFGmwV_QKxo`(captured0, captured1, b1)
            1 -> a.`$r8$lambda$ih5XM_54_l_9wXekUHFQYtmCPL8`(captured0, captured1, b1)
            2 -> a.`$r8$lambda$udDWQ8oxyLaMZW62aS5IjLVbiPI`(captured0, captured1, b1)
            else -> a.`$r8$lambda$1uPv3ZYsKnF2w4C1jeGj_hqUMf8`(captured0, captured1, b1)
        }
    }
}
