package com.lockview

import com.github.ihsg.patternlocker.HitCellView

/** The gesture lock's hit cells (their colours are set from the normal cells'). */
class LockHitCellView(private val mode: Int) : HitCellView()
