package com.milanix.novel.book.ui.reader.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.tencent.mmkv.MMKV

/** The reader's first-use guide; dismissed once, it is not shown again. */
class GuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    companion object {
        @JvmStatic
        var showGuide: Boolean
            get() = MMKV.mmkvWithID("reader").decodeBool("showGuide", true)
            set(value) {
                MMKV.mmkvWithID("reader").encode("showGuide", value)
            }
    }
}
