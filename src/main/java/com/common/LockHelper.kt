package com.common

import com.core.LockSettings

/**
 * Setting the gesture lock: with no lock, a pattern of 4 cells or more is drawn twice and kept when
 * both match; with a lock, the stored pattern is drawn to turn it off. update gives the message to
 * show, and done is true when the screen has finished its job.
 */
class LockHelper {
    private var first: String? = null
    var done = false
        private set
    var wrong = false
        private set

    fun update(cells: List<*>): String {
        val pattern = cells.joinToString(",")
        val stored = LockSettings.password()
        wrong = false
        return when {
            stored.isNotEmpty() -> if (pattern == stored) {
                LockSettings.setPassword("")
                done = true
                "Gesture lock off"
            } else {
                wrong = true
                "Wrong pattern"
            }
            cells.size < 4 -> {
                wrong = true
                "Connect at least 4 points"
            }
            first == null -> {
                first = pattern
                "Draw the pattern again"
            }
            first == pattern -> {
                LockSettings.setPassword(pattern)
                done = true
                "Gesture lock set"
            }
            else -> {
                first = null
                wrong = true
                "The patterns differ: draw a new one"
            }
        }
    }
}
