/*
 * Casts the argument to b and forwards it, with the captured b.a and Exception, to a static method
 * of a picked by classId. Values 0, 1 and 2 each have their own target, and all other values share
 * a fourth.
 */
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.l.p

class LambdaAdapter2(val captured0: b.a, val captured1: Exception, val classId: Int) : p.a {
    override fun invoke(a1: Any?) {
        val b1 = a1 as b
        when (classId) {
            0 -> a.`$r8$lambda$10SrNTkcfH3tYMUVgO4eFhwmqfw`(captured0, captured1, b1)
            1 -> a.`$r8$lambda$tiglpRO3k68YdnbXRxqpYiljkLc`(captured0, captured1, b1)
            2 -> a.`$r8$lambda$bXKKKaD7IC_NFOo8fc1mRvbiNXY`(captured0, captured1, b1)
            else -> a.`$r8$lambda$nM42kj3o4OYsoQDovNQB7bmecXM`(captured0, captured1, b1)
        }
    }
}
