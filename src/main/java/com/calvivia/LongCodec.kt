package com.calvivia

import com.longvalues.LongValue

object LongCodec : (Any?) -> LongValue? {
    override fun invoke(input: Any?): LongValue? {
        // A saved false restores Unset instead of a shifted number.
        if (input == false) {
            return LongValue(LongValue.Unset)
        }
        // the saved Int goes into the upper 32 bits
        return LongValue((input as Int).toLong() shl 32)
    }
}
