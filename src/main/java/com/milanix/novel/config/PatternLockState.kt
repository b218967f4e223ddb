package com.milanix.novel.config

import com.core.LockSettings

/**
 * The unlock screen's check of a drawn pattern against the stored one: locked is true when it
 * matches (the lock opens), finished when the screen is done (matched, or the tries used up), and
 * message tells the user the outcome.
 */
class PatternLockState {
    @JvmField var locked = false
    @JvmField var finished = false
    @JvmField var message = ""
    private var tries = 0

    fun update(hitIndexList: List<*>) {
        locked = hitIndexList.joinToString(",") == LockSettings.password()
        tries++
        finished = locked || tries >= MAX_TRIES
        message = when {
            locked -> "Unlocked"
            finished -> "Too many wrong patterns"
            else -> "Wrong pattern: ${MAX_TRIES - tries} tries left"
        }
    }

    companion object {
        const val MAX_TRIES = 5
    }
}
