package com.milanix.novel.config

import android.content.Context
import android.util.Log
import com.fd.s

/** App-wide switches: the resolver of the app's clients, the clean-up initializer and logging. */
object AppUtils {
    /** The DoH resolver when one is set up; null means the system resolver. */
    @JvmField
    var dns: s? = null

    @JvmField
    var initializer: (() -> Any?)? = null

    @JvmField
    var config: Any? = null

    @JvmStatic
    fun setConfig(config: Any?) {
        this.config = config
    }

    /** The DNS of the app's own HTTP clients (the chosen DoH line), null for the system's. */
    @JvmField
    var clientSetting: com.fd.s? = null

    /** Today as yyyy-MM-dd. */
    @JvmStatic
    fun today(): String = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date())

    /** Books downloaded today (the count of another day is 0). */
    @JvmStatic
    fun downloadCountToday(): Int = if (DownloadSettings.downloadDate.getValue(DownloadSettings.INSTANCE, DownloadSettings.delegatedProperties[1]) == today())
        DownloadSettings.downCount.getValue(DownloadSettings.INSTANCE, DownloadSettings.delegatedProperties[0]) as Int else 0

    /** Books a day may download: the server's init config "downloadDayMax" (3 when not given). */
    @JvmStatic
    fun dailyDownloadLimit(): Int = com.config.AdFlags.initData?.config?.get("downloadDayMax")?.toIntOrNull() ?: 3

    /** Counts one more download today. */
    @JvmStatic
    fun incrementDownloadCount() {
        val count = downloadCountToday() + 1
        DownloadSettings.downloadDate.setValue(DownloadSettings.INSTANCE, DownloadSettings.delegatedProperties[1], today())
        DownloadSettings.downCount.setValue(DownloadSettings.INSTANCE, DownloadSettings.delegatedProperties[0], count)
    }

    /** Reports a download of targetId (a "novel" or a "comic"). */
    @JvmStatic
    fun recordDownload(targetId: String, type: String) = logEvent("download_${type}_$targetId")

    /** Keeps where the user reads comic (or book) bookId: chapter (with its own title when kept), page, and when, on the device's history. */
    @JvmStatic
    fun saveReadRecord(bookId: String, chapterId: String, index: Int, position: Int, total: Long, time: Long, type: String) {
        if (type != "comic") return
        val db = com.comicdb.RequestBuilder.buildDb(com.quabeno.AppContext.app)
        db.queryExecutor.execute {
            val dao = db.comicDao()
            dao.addAll(listOf(com.comicdb.RequestBuilder.comicBook(bookId)))
            val chapterTitle = db.chapterDao().forBook(bookId).firstOrNull { it.id == chapterId }?.title
            dao.saveRead(bookId, chapterId, chapterTitle ?: "Chapter $index", index, position, time)
        }
        logEvent("read_${type}_${bookId}_${chapterId}_$total")
    }

    /** Records that the user opened the book or comic id (type "novel" or "comic"). */
    fun readRecord(id: String, type: String) = logEvent("read_${type}_$id")

    @JvmStatic
    fun logEvent(message: String) {
        Log.i("AppEvent", message)
    }

    @JvmStatic
    fun log(message: String) {
        Log.d("App", message)
    }

    @JvmStatic
    fun getString(context: Context, id: Int): String = context.getString(id)

    @JvmStatic
    fun getString(id: Int): String = com.quabeno.AppContext.getContext().getString(id)

    @JvmStatic
    fun getText(context: Context, id: Int): String = context.getText(id).toString()

    /** The path form of a tag id, as the tag lists take it. */
    @JvmStatic
    fun tagType(tagId: String): String = android.net.Uri.encode(tagId)

    /** Device models whose saved states need the app's class loader. */
    @JvmField
    val savedStateModels = setOf<String>()

    /** Reports the ids shown on a page (home or recommend) of a kind (novel or comic) as one event of that page. */
    @JvmStatic
    fun reportEvents(events: List<String>, page: String, type: String) = com.app.helpers.AppHelper.uploadEvents(
        com.session.UserSession.me.id, page, LinkedHashMap(mapOf("type" to type, "ids" to events.joinToString(","))),
    )

    @JvmStatic
    fun string(context: Context, id: Int): String = context.getString(id)

    /** The day of use the app is on (1 on the day it was installed). */
    @JvmStatic
    fun appDays(): Int = com.util.appDay()

    @JvmStatic
    fun getDay(): Int = appDays()

    /** Keeps the chosen DoH server, which the line and DoH step of the next start uses. */
    @JvmStatic
    fun saveDoh(id: String) = com.henline.HenPrefs.getInstance().put("mDefaultDoh", id)

    /** The bytes of the files under dir. */
    @JvmStatic
    fun dirSize(dir: java.io.File): Long = dir.walkTopDown().filter { it.isFile }.sumOf { it.length() }

    /** The name of the DoH server chosen (saveDoh), or "custom" when none was. */
    @JvmStatic
    fun dohName(): String = com.henline.HenPrefs.getInstance().get("mDefaultDoh", "custom", null) as String
}
