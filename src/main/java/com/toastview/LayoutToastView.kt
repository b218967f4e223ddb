package com.toastview

/** A toast shown by a layout whose TextView android:id/message holds the text. */
class LayoutToastView(@JvmField val layoutRes: Int)
