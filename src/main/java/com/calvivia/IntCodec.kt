/*
 * Wraps a saved Int in IntValue; any other input, including null, makes the cast throw.
 */
package com.calvivia

import com.intvalues.IntValue

object IntCodec : (Any?) -> IntValue? {
    override fun invoke(input: Any?): IntValue? {
        return IntValue(input as Int)
    }
}
