package com.callback

/** What the comic reader's chrome asks of the screen that hosts it. */
interface ComicCallBack {
    fun onBack()
    fun onFavor()
    fun onSetting()
    fun onShare()
    fun onComment()
    fun onDownloadStart()
    fun onMenuToggle(shown: Boolean)
    fun onChapterChanged(chapterId: String)
    fun report(chapterId: String)
    fun showVipDialog()
    fun unlockChapter(chapterId: String)
}
