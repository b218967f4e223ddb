package com.milanix.novel.book.ui.read

import android.widget.CheckBox
import android.widget.EditText
import com.core.ui.arch.XuArchActivity
import com.core.ui.arch.viewBinding
import com.databinding.ActivityBookReportBinding
import com.drarovio.ReportActivityActions
import com.extras.ExtraDelegate
import com.milanix.novel.book.R

/** Reports an error in a chapter (route book/report?bookId=&chapterId=): the kinds of error chosen and a text; ReportActivityActions sends it. */
class BookReportActivity : XuArchActivity(R.layout.activity_book_report) {
    private val binding by viewBinding<ActivityBookReportBinding>()
    @JvmField val bookIdDelegate = ExtraDelegate(null, 1)
    @JvmField val chapterIdDelegate = ExtraDelegate(null, 1)
    val bookId by bookIdDelegate
    val chapterId by chapterIdDelegate
    @JvmField val contentInput: Lazy<EditText> = lazy { binding.editContent }
    /** The kinds chosen, numbered from 1 in book_report_types. */
    @JvmField val selectedTypes = ArrayList<Int>()

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        resources.getStringArray(R.array.book_report_types).forEachIndexed { index, name ->
            binding.lytTypes.addView(CheckBox(this).apply {
                text = name
                setOnCheckedChangeListener { _, checked -> if (checked) selectedTypes.add(index + 1) else selectedTypes.remove(index + 1) }
            })
        }
        binding.btnSubmit.setOnClickListener { ReportActivityActions(this, 0).invoke(it) }
    }

    fun dismissLoading(value: Any?) = Unit

    companion object {
        /** The screen's arguments as the Java callers index them: 0 bookId, 1 chapterId. */
        @JvmField val delegatedProperties: Array<com.zb.v> = arrayOf(com.M0.MathUtil.propertyRef(BookReportActivity::class.java, "bookId", "getBookId()Ljava/lang/String;", 0, com.sb.D.a), com.M0.MathUtil.propertyRef(BookReportActivity::class.java, "chapterId", "getChapterId()Ljava/lang/String;", 0, com.sb.D.a))
    }
}
