/*
 * Wraps a saved Float in FloatValue; any other input, including null, makes the cast throw.
 */
package com.calvivia

import com.floatvalues.FloatValue

object FloatCodec : (Any?) -> FloatValue? {
    override fun invoke(input: Any?): FloatValue? {
        return FloatValue(input as Float)
    }
}
