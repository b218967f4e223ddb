/*
 * Packs many single-argument callbacks into one function object. The id fixed at construction
 * picks one branch of invoke, which casts the untyped input to the type that branch needs and
 * returns Unit, null, a Boolean, a String or a list. Branches 0–3, 13 and 20 log results, 4, 14
 * and 16 configure builders passed in, 6–12 change reader UI and settings through AppSettings and
 * ReaderState, 15 and 17 are predicates, and 18–28 plus the fallback run SQLite work on a passed
 * statement or connection. Because id is a val, one instance always runs the same branch, and an
 * input of the wrong type fails with a cast exception instead of being skipped. Branches that
 * prepare their own statement close it in finally, while 18 and 19 leave the passed statement open
 * for the caller.
 */
package com.welbeno.dbtasks

import android.view.View
import android.view.ViewGroup
import com.readersettings.AppSettings
import com.readersettings.ReaderState
import com.quabeno.AppInitTask
import com.app.helpers.AppHelper
import com.milanix.novel.book.ui.reader.data.ReaderTheme
import com.milanix.novel.book.ui.reader.util.PageTurnMode
import com.milanix.novel.book.ui.reader.view.GuideView
import com.milanix.novel.comic.data.BookState
import com.c.data.PlayUnitItem
import com.c.data.XuSimpleNullResult
import com.readerstyle.LineSpacingSource
import com.json.BuilderBlock
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import com.jsonformat.MapEntryAppender
import com.milanix.novel.config.AppConfigHolder
import com.milanix.novel.config.AppUtils
import com.collections.IntListBuilder
import com.network.HttpClientBuilder
import com.hen.common.data.HenNullResult
import com.interceptors.HttpInterceptorLambda
import com.logging.AppLogger
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import com.converters.CartoonParser
import com.converters.LabelParser
import com.roomutil.CursorUtil
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.belvalix.lib.comic.data.CartoonAuthor
import com.belvalix.lib.comic.data.CartoonLastChapter
import com.belvalix.lib.comic.db.model.BookModel

/**
 * Several single-argument callbacks merged into one class; [id] selects which one [invoke] runs.
 */
class ComicTaskDispatcher(val id: Int) : (Any?) -> Any? {

    /**
     * The owner argument is dropped. Only id is kept, so two instances built with the same id
     * behave the same whatever owner was passed.
     */
    constructor(owner: Any?, id: Int) : this(id)

    /**
     * Every branch starts with an unchecked-looking `as` cast, so a null or mismatched input
     * throws before the branch has any effect. The caller must pair each id with the input type
     * its branch expects.
     */
    override fun invoke(input: Any?): Any? {
        // The branches cover ids 0 through 28. Any other id, negative ones included, falls to the
        // else branch at the end, which deletes every comic_chapter row.
        when (id) {
            // Branches 0, 1 and 3 do the same thing. Each logs the throwable's string form and
            // returns Unit, with no retry and no rethrow.
            0 -> {
                val throwable = input as Throwable
                AppLogger.info("api = $throwable")
                return Unit
            }
            1 -> {
                val err = input as Throwable
                AppLogger.info("api = $err")
                return Unit
            }
            2 -> {
                // Unlike the error branches, this one receives a result object and not a
                // Throwable. It logs the result first.
                val nullResult = input as HenNullResult
                AppLogger.info("api = $nullResult")
                // The flag is set only after the log call returns. If logging threw, the flag
                // would stay unchanged. This is the only branch that writes AppHelper.
                AppHelper.deviceReportDone = true
                return Unit
            }
            3 -> {
                val failure = input as Throwable
                AppLogger.info("api = $failure")
                return Unit
            }
            4 -> {
                // Each element call adds a named element to the descriptor being built. Element
                // indices follow call order, so JsonPrimitive gets index 0 and JsonArray gets
                // index 4. Reordering these lines changes the indices anything reading the
                // descriptor sees.
                val descriptorBuilder = input as ClassSerialDescriptorBuilder
                // Each element gets a BuilderBlock wrapping an AppInitTask built with its own id,
                // 21 through 25, matched one to one with the five names in this order.
                descriptorBuilder.element("JsonPrimitive", BuilderBlock(AppInitTask(21)))
                descriptorBuilder.element("JsonNull", BuilderBlock(AppInitTask(22)))
                descriptorBuilder.element("JsonLiteral", BuilderBlock(AppInitTask(23)))
                descriptorBuilder.element("JsonObject", BuilderBlock(AppInitTask(24)))
                descriptorBuilder.element("JsonArray", BuilderBlock(AppInitTask(25)))
                return Unit
            }
            5 -> {
                // The entry is cast with star projections and its key and value are then cast
                // separately. A non-String key or a non-JsonElement value fails here, before any
                // text is built.
                val it = input as Map.Entry<*, *>
                val key = it.key as String
                val value = it.value as JsonElement
                // Builds one "key:value" fragment. The key goes through MapEntryAppender.appendKey
                // and the value is appended with its toString. For a value of JsonPrimitive(1) the
                // text after the colon is "1", and for the string "x" it is the quoted "x".
                return StringBuilder().apply {
                    MapEntryAppender.appendKey(key, this)
                    append(':')
                    append(value)
                }.toString()
            }
            6 -> {
                val view = input as View
                // The guide flag is cleared before the view is detached. If the parent cast below
                // fails because the view has no ViewGroup parent, the flag has already been
                // cleared anyway.
                GuideView.showGuide = false
                (view.parent as ViewGroup).removeView(view)
                return Unit
            }
            7 -> {
                // The slider-style Int becomes the typeset's Float font size. For example, 18
                // becomes 18.0f. Every other typeset field is copied unchanged from
                // AppSettings.typeset.
                val newFontSize = input as Int
                // The new typeset is built from AppSettings.typeset as it is at call time. Two
                // quick calls each start from whatever the previous updateTypeset left there.
                ReaderState.updateTypeset(AppSettings.typeset.copy(fontSize = newFontSize.toFloat()))
                return Unit
            }
            8 -> {
                // Only lineSpacing is taken from the source object. The font size and the rest of
                // the typeset are kept from the current settings.
                val newLineSpacing = input as LineSpacingSource
                ReaderState.updateTypeset(AppSettings.typeset.copy(lineSpacing = newLineSpacing.lineSpacing))
                return Unit
            }
            9 -> {
                // Night mode depends only on an exact, case-sensitive name match with "Night". A
                // theme named "night" counts as a day theme.
                val theme = input as ReaderTheme
                val isNight = theme.name == "Night"
                AppSettings.isNight = isNight
                // Only the slot for the current mode is overwritten. Choosing a day theme named
                // "Paper" sets themeDayName to "Paper", leaves themeNightName as it was, and sets
                // isNight to false.
                if (isNight) {
                    AppSettings.themeNightName = theme.name
                } else {
                    AppSettings.themeDayName = theme.name
                }
                // The persisted settings are written before the observable state, so anything
                // reacting to nightMode or themeName reads settings that already match.
                ReaderState.nightMode.value = isNight
                ReaderState.themeName.value = theme.name
                return Unit
            }
            10 -> {
                val selectedMode = input as PageTurnMode
                // The mode is stored in settings and then published to ReaderState, the same
                // settings-then-state order as the theme branch.
                AppSettings.pageTurnMode = selectedMode
                ReaderState.pageTurnMode.value = selectedMode
                return Unit
            }
            // Branches 11 and 12 repeat branches 7 and 8 exactly: an Int becomes the typeset font
            // size, and a LineSpacingSource supplies the line spacing.
            11 -> {
                val newFontSize = input as Int
                ReaderState.updateTypeset(AppSettings.typeset.copy(fontSize = newFontSize.toFloat()))
                return Unit
            }
            12 -> {
                val newLineSpacing = input as LineSpacingSource
                ReaderState.updateTypeset(AppSettings.typeset.copy(lineSpacing = newLineSpacing.lineSpacing))
                return Unit
            }
            13 -> {
                // The result's data is joined into the log text with string concatenation, so null
                // data is logged as "null" and does not throw.
                val syncResult = input as XuSimpleNullResult<*>
                AppUtils.log("book sync " + syncResult.data)
                return Unit
            }
            14 -> {
                val jsonBuilder = input as JsonBuilder
                // ignoreUnknownKeys makes the resulting Json skip properties that have no matching
                // field instead of failing. isLenient accepts relaxed input such as unquoted
                // strings.
                jsonBuilder.ignoreUnknownKeys = true
                jsonBuilder.isLenient = true
                return Unit
            }
            15 -> {
                val item = input as PlayUnitItem
                // The comparison is strict. With skipCount 3, an item with count 2 returns true
                // and one with count 3 returns false. The config is read on every call, so a
                // changed skipCount applies to the next item tested.
                return item.count < AppConfigHolder.config.skipCount
            }
            16 -> {
                val httpBuilder = input as HttpClientBuilder
                // The new interceptor, built with argument 6, is appended after any interceptors
                // already in the builder's list.
                httpBuilder.interceptors.add(HttpInterceptorLambda(6))
                return Unit
            }
            17 -> {
                val it = input as BookState
                // Returns the favourite flag as the predicate result. The book state is only read.
                return it.isFavor
            }
            18 -> {
                val stmt = input as SQLiteStatement
                // Advances the statement one step and returns whether a row became available. The
                // statement is not closed here.
                return stmt.step()
            }
            19 -> {
                val stmt = input as SQLiteStatement
                // Collects the first column of every remaining row into an int list. The loop ends
                // when step returns false, so a statement with no rows yields an empty list.
                val dst = IntListBuilder()
                while (stmt.step()) {
                    // Each Long is narrowed with toInt, which keeps only the low 32 bits. For
                    // example, 4294967297 becomes 1. The statement stays open for the caller to
                    // close.
                    dst.add(stmt.getLong(0).toInt())
                }
                return dst.build()
            }
            20 -> {
                val syncResult = input as XuSimpleNullResult<*>
                AppUtils.log("comic sync " + syncResult.data)
                return Unit
            }
            21 -> {
                val _connection = input as SQLiteConnection
                // Lists the ids of favourited books. If ids are stored as text, DESC order is by
                // text comparison, so "9" comes before "10".
                val _stmt = _connection.prepare("SELECT id FROM comic_book WHERE isFavor=1 ORDER BY id DESC")
                // The finally block closes the statement on every path, including a normal return
                // and an exception thrown by step or getText. The returned list is built before
                // the close runs.
                try {
                    val _result = ArrayList<String?>()
                    while (_stmt.step()) {
                        val _item: String?
                        if (_stmt.isNull(0)) {
                            _item = null
                        } else {
                            _item = _stmt.getText(0)
                        }
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            22 -> {
                val _connection = input as SQLiteConnection
                // Returns every book that has been read at least once (readLastAt above zero),
                // most recently read first. Rows with readLastAt 0 are left out.
                val _stmt = _connection.prepare("SELECT * FROM comic_book where readLastAt>0 ORDER BY readLastAt DESC")
                try {
                    // Column positions are looked up by name once, before the loop, and reused for
                    // every row. The query uses SELECT *, so positions come from the table layout
                    // and are not fixed in code.
                    val _columnIndexOfId = CursorUtil.columnIndex(_stmt, "id")
                    val _columnIndexOfTitle = CursorUtil.columnIndex(_stmt, "title")
                    val _columnIndexOfSummary = CursorUtil.columnIndex(_stmt, "summary")
                    val _columnIndexOfImagePath = CursorUtil.columnIndex(_stmt, "imagePath")
                    val _columnIndexOfImageGroup = CursorUtil.columnIndex(_stmt, "imageGroup")
                    val _columnIndexOfAuthor = CursorUtil.columnIndex(_stmt, "author")
                    val _columnIndexOfLabels = CursorUtil.columnIndex(_stmt, "labels")
                    val _columnIndexOfIsOver = CursorUtil.columnIndex(_stmt, "isOver")
                    val _columnIndexOfIsFavor = CursorUtil.columnIndex(_stmt, "isFavor")
                    val _columnIndexOfChapterCount = CursorUtil.columnIndex(_stmt, "chapterCount")
                    val _columnIndexOfVip = CursorUtil.columnIndex(_stmt, "vip")
                    val _columnIndexOfFreeStartTime = CursorUtil.columnIndex(_stmt, "freeStartTime")
                    val _columnIndexOfFreeExpiredTime = CursorUtil.columnIndex(_stmt, "freeExpiredTime")
                    val _columnIndexOfLastUpdateAt = CursorUtil.columnIndex(_stmt, "lastUpdateAt")
                    val _columnIndexOfReadChapterId = CursorUtil.columnIndex(_stmt, "readChapterId")
                    val _columnIndexOfReadChapterTitle = CursorUtil.columnIndex(_stmt, "readChapterTitle")
                    val _columnIndexOfReadChapterIndex = CursorUtil.columnIndex(_stmt, "readChapterIndex")
                    val _columnIndexOfReadPosition = CursorUtil.columnIndex(_stmt, "readPosition")
                    val _columnIndexOfReadOffset = CursorUtil.columnIndex(_stmt, "readOffset")
                    val _columnIndexOfReadLastAt = CursorUtil.columnIndex(_stmt, "readLastAt")
                    val _columnIndexOfLastUpdatedChapterCount = CursorUtil.columnIndex(_stmt, "lastUpdatedChapterCount")
                    val _columnIndexOfLastUpdatedChapter = CursorUtil.columnIndex(_stmt, "lastUpdatedChapter")
                    val _result = ArrayList<BookModel>()
                    while (_stmt.step()) {
                        val _item: BookModel
                        val _tmpId: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmpTitle: String?
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        val _tmpSummary: String?
                        if (_stmt.isNull(_columnIndexOfSummary)) {
                            _tmpSummary = null
                        } else {
                            _tmpSummary = _stmt.getText(_columnIndexOfSummary)
                        }
                        val _tmpImagePath: String?
                        if (_stmt.isNull(_columnIndexOfImagePath)) {
                            _tmpImagePath = null
                        } else {
                            _tmpImagePath = _stmt.getText(_columnIndexOfImagePath)
                        }
                        val _tmpImageGroup: String?
                        if (_stmt.isNull(_columnIndexOfImageGroup)) {
                            _tmpImageGroup = null
                        } else {
                            _tmpImageGroup = _stmt.getText(_columnIndexOfImageGroup)
                        }
                        val _tmpAuthorText: String?
                        if (_stmt.isNull(_columnIndexOfAuthor)) {
                            _tmpAuthorText = null
                        } else {
                            _tmpAuthorText = _stmt.getText(_columnIndexOfAuthor)
                        }
                        // The raw author text, possibly null, is passed straight to the parser.
                        // The stored column holds text that CartoonParser turns into a
                        // CartoonAuthor.
                        val _tmpAuthor: CartoonAuthor? = CartoonParser.parseAuthor(_tmpAuthorText)
                        val _tmpLabelsText: String?
                        if (_stmt.isNull(_columnIndexOfLabels)) {
                            _tmpLabelsText = null
                        } else {
                            _tmpLabelsText = _stmt.getText(_columnIndexOfLabels)
                        }
                        // Labels are likewise stored as one text column and rebuilt into their
                        // structured form by LabelParser, null included.
                        val _tmpLabels = LabelParser.parseLabels(_tmpLabelsText)
                        val _tmpIsOver: Boolean
                        val _tmpIsOverInt: Int
                        // Integer columns are read with getLong without a NULL check. Under
                        // SQLite's conversion rules a NULL reads as 0, which here becomes false, a
                        // count of 0 or a time of 0.
                        _tmpIsOverInt = _stmt.getLong(_columnIndexOfIsOver).toInt()
                        // Any non-zero stored value counts as true. For example, 2 gives true and
                        // 0 gives false.
                        _tmpIsOver = _tmpIsOverInt != 0
                        val _tmpIsFavor: Boolean
                        val _tmpIsFavorInt: Int
                        _tmpIsFavorInt = _stmt.getLong(_columnIndexOfIsFavor).toInt()
                        _tmpIsFavor = _tmpIsFavorInt != 0
                        val _tmpChapterCount: Int
                        // Counts, indexes and offsets are narrowed from Long to Int. Time values
                        // such as freeStartTime and readLastAt stay Long.
                        _tmpChapterCount = _stmt.getLong(_columnIndexOfChapterCount).toInt()
                        val _tmpVip: Int
                        _tmpVip = _stmt.getLong(_columnIndexOfVip).toInt()
                        val _tmpFreeStartTime: Long
                        _tmpFreeStartTime = _stmt.getLong(_columnIndexOfFreeStartTime)
                        val _tmpFreeExpiredTime: Long
                        _tmpFreeExpiredTime = _stmt.getLong(_columnIndexOfFreeExpiredTime)
                        val _tmpLastUpdateAt: Long
                        _tmpLastUpdateAt = _stmt.getLong(_columnIndexOfLastUpdateAt)
                        val _tmpReadChapterId: String?
                        if (_stmt.isNull(_columnIndexOfReadChapterId)) {
                            _tmpReadChapterId = null
                        } else {
                            _tmpReadChapterId = _stmt.getText(_columnIndexOfReadChapterId)
                        }
                        val _tmpReadChapterTitle: String?
                        if (_stmt.isNull(_columnIndexOfReadChapterTitle)) {
                            _tmpReadChapterTitle = null
                        } else {
                            _tmpReadChapterTitle = _stmt.getText(_columnIndexOfReadChapterTitle)
                        }
                        val _tmpReadChapterIndex: Int
                        _tmpReadChapterIndex = _stmt.getLong(_columnIndexOfReadChapterIndex).toInt()
                        val _tmpReadPosition: Int
                        _tmpReadPosition = _stmt.getLong(_columnIndexOfReadPosition).toInt()
                        val _tmpReadOffset: Int
                        _tmpReadOffset = _stmt.getLong(_columnIndexOfReadOffset).toInt()
                        val _tmpReadLastAt: Long
                        _tmpReadLastAt = _stmt.getLong(_columnIndexOfReadLastAt)
                        val _tmpLastUpdatedChapterCount: Int
                        _tmpLastUpdatedChapterCount = _stmt.getLong(_columnIndexOfLastUpdatedChapterCount).toInt()
                        val _tmpLastUpdatedChapterText: String?
                        if (_stmt.isNull(_columnIndexOfLastUpdatedChapter)) {
                            _tmpLastUpdatedChapterText = null
                        } else {
                            _tmpLastUpdatedChapterText = _stmt.getText(_columnIndexOfLastUpdatedChapter)
                        }
                        // The last updated chapter, like the author, is stored as text and parsed
                        // into a CartoonLastChapter. Null text is handed to the parser as is.
                        val _tmpLastUpdatedChapter: CartoonLastChapter? = CartoonParser.parseLastChapter(_tmpLastUpdatedChapterText)
                        // BookModel takes its arguments by position. Many neighbours share a type
                        // (several Strings, Ints and Longs), so reordering its parameters would
                        // silently put values in the wrong fields instead of failing to compile.
                        _item = BookModel(_tmpId,_tmpTitle,_tmpSummary,_tmpImagePath,_tmpImageGroup,_tmpAuthor,_tmpLabels,_tmpIsOver,_tmpIsFavor,_tmpChapterCount,_tmpVip,_tmpFreeStartTime,_tmpFreeExpiredTime,_tmpLastUpdateAt,_tmpReadChapterId,_tmpReadChapterTitle,_tmpReadChapterIndex,_tmpReadPosition,_tmpReadOffset,_tmpReadLastAt,_tmpLastUpdatedChapterCount,_tmpLastUpdatedChapter)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            23 -> {
                val _connection = input as SQLiteConnection
                // Returns all favourite books, most recently read first. Favourites never read
                // have readLastAt 0 and sort last. For example, values 500, 0 and 200 come out as
                // 500, 200, 0.
                val _stmt = _connection.prepare("SELECT * FROM comic_book WHERE isFavor=1 ORDER BY readLastAt DESC")
                try {
                    val _columnIndexOfId = CursorUtil.columnIndex(_stmt, "id")
                    val _columnIndexOfTitle = CursorUtil.columnIndex(_stmt, "title")
                    val _columnIndexOfSummary = CursorUtil.columnIndex(_stmt, "summary")
                    val _columnIndexOfImagePath = CursorUtil.columnIndex(_stmt, "imagePath")
                    val _columnIndexOfImageGroup = CursorUtil.columnIndex(_stmt, "imageGroup")
                    val _columnIndexOfAuthor = CursorUtil.columnIndex(_stmt, "author")
                    val _columnIndexOfLabels = CursorUtil.columnIndex(_stmt, "labels")
                    val _columnIndexOfIsOver = CursorUtil.columnIndex(_stmt, "isOver")
                    val _columnIndexOfIsFavor = CursorUtil.columnIndex(_stmt, "isFavor")
                    val _columnIndexOfChapterCount = CursorUtil.columnIndex(_stmt, "chapterCount")
                    val _columnIndexOfVip = CursorUtil.columnIndex(_stmt, "vip")
                    val _columnIndexOfFreeStartTime = CursorUtil.columnIndex(_stmt, "freeStartTime")
                    val _columnIndexOfFreeExpiredTime = CursorUtil.columnIndex(_stmt, "freeExpiredTime")
                    val _columnIndexOfLastUpdateAt = CursorUtil.columnIndex(_stmt, "lastUpdateAt")
                    val _columnIndexOfReadChapterId = CursorUtil.columnIndex(_stmt, "readChapterId")
                    val _columnIndexOfReadChapterTitle = CursorUtil.columnIndex(_stmt, "readChapterTitle")
                    val _columnIndexOfReadChapterIndex = CursorUtil.columnIndex(_stmt, "readChapterIndex")
                    val _columnIndexOfReadPosition = CursorUtil.columnIndex(_stmt, "readPosition")
                    val _columnIndexOfReadOffset = CursorUtil.columnIndex(_stmt, "readOffset")
                    val _columnIndexOfReadLastAt = CursorUtil.columnIndex(_stmt, "readLastAt")
                    val _columnIndexOfLastUpdatedChapterCount = CursorUtil.columnIndex(_stmt, "lastUpdatedChapterCount")
                    val _columnIndexOfLastUpdatedChapter = CursorUtil.columnIndex(_stmt, "lastUpdatedChapter")
                    val _result = ArrayList<BookModel>()
                    // Each row is mapped column by column into a BookModel the same way as in
                    // branch 22. Only the query that chose the rows differs.
                    while (_stmt.step()) {
                        val _item: BookModel
                        val _tmpId: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmpTitle: String?
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        val _tmpSummary: String?
                        if (_stmt.isNull(_columnIndexOfSummary)) {
                            _tmpSummary = null
                        } else {
                            _tmpSummary = _stmt.getText(_columnIndexOfSummary)
                        }
                        val _tmpImagePath: String?
                        if (_stmt.isNull(_columnIndexOfImagePath)) {
                            _tmpImagePath = null
                        } else {
                            _tmpImagePath = _stmt.getText(_columnIndexOfImagePath)
                        }
                        val _tmpImageGroup: String?
                        if (_stmt.isNull(_columnIndexOfImageGroup)) {
                            _tmpImageGroup = null
                        } else {
                            _tmpImageGroup = _stmt.getText(_columnIndexOfImageGroup)
                        }
                        val _tmpAuthorText: String?
                        if (_stmt.isNull(_columnIndexOfAuthor)) {
                            _tmpAuthorText = null
                        } else {
                            _tmpAuthorText = _stmt.getText(_columnIndexOfAuthor)
                        }
                        val _tmpAuthor: CartoonAuthor? = CartoonParser.parseAuthor(_tmpAuthorText)
                        val _tmpLabelsText: String?
                        if (_stmt.isNull(_columnIndexOfLabels)) {
                            _tmpLabelsText = null
                        } else {
                            _tmpLabelsText = _stmt.getText(_columnIndexOfLabels)
                        }
                        val _tmpLabels = LabelParser.parseLabels(_tmpLabelsText)
                        val _tmpIsOver: Boolean
                        val _tmpIsOverInt: Int
                        _tmpIsOverInt = _stmt.getLong(_columnIndexOfIsOver).toInt()
                        _tmpIsOver = _tmpIsOverInt != 0
                        val _tmpIsFavor: Boolean
                        val _tmpIsFavorInt: Int
                        _tmpIsFavorInt = _stmt.getLong(_columnIndexOfIsFavor).toInt()
                        _tmpIsFavor = _tmpIsFavorInt != 0
                        val _tmpChapterCount: Int
                        _tmpChapterCount = _stmt.getLong(_columnIndexOfChapterCount).toInt()
                        val _tmpVip: Int
                        _tmpVip = _stmt.getLong(_columnIndexOfVip).toInt()
                        val _tmpFreeStartTime: Long
                        _tmpFreeStartTime = _stmt.getLong(_columnIndexOfFreeStartTime)
                        val _tmpFreeExpiredTime: Long
                        _tmpFreeExpiredTime = _stmt.getLong(_columnIndexOfFreeExpiredTime)
                        val _tmpLastUpdateAt: Long
                        _tmpLastUpdateAt = _stmt.getLong(_columnIndexOfLastUpdateAt)
                        val _tmpReadChapterId: String?
                        if (_stmt.isNull(_columnIndexOfReadChapterId)) {
                            _tmpReadChapterId = null
                        } else {
                            _tmpReadChapterId = _stmt.getText(_columnIndexOfReadChapterId)
                        }
                        val _tmpReadChapterTitle: String?
                        if (_stmt.isNull(_columnIndexOfReadChapterTitle)) {
                            _tmpReadChapterTitle = null
                        } else {
                            _tmpReadChapterTitle = _stmt.getText(_columnIndexOfReadChapterTitle)
                        }
                        val _tmpReadChapterIndex: Int
                        _tmpReadChapterIndex = _stmt.getLong(_columnIndexOfReadChapterIndex).toInt()
                        val _tmpReadPosition: Int
                        _tmpReadPosition = _stmt.getLong(_columnIndexOfReadPosition).toInt()
                        val _tmpReadOffset: Int
                        _tmpReadOffset = _stmt.getLong(_columnIndexOfReadOffset).toInt()
                        val _tmpReadLastAt: Long
                        _tmpReadLastAt = _stmt.getLong(_columnIndexOfReadLastAt)
                        val _tmpLastUpdatedChapterCount: Int
                        _tmpLastUpdatedChapterCount = _stmt.getLong(_columnIndexOfLastUpdatedChapterCount).toInt()
                        val _tmpLastUpdatedChapterText: String?
                        if (_stmt.isNull(_columnIndexOfLastUpdatedChapter)) {
                            _tmpLastUpdatedChapterText = null
                        } else {
                            _tmpLastUpdatedChapterText = _stmt.getText(_columnIndexOfLastUpdatedChapter)
                        }
                        val _tmpLastUpdatedChapter: CartoonLastChapter? = CartoonParser.parseLastChapter(_tmpLastUpdatedChapterText)
                        _item = BookModel(_tmpId,_tmpTitle,_tmpSummary,_tmpImagePath,_tmpImageGroup,_tmpAuthor,_tmpLabels,_tmpIsOver,_tmpIsFavor,_tmpChapterCount,_tmpVip,_tmpFreeStartTime,_tmpFreeExpiredTime,_tmpLastUpdateAt,_tmpReadChapterId,_tmpReadChapterTitle,_tmpReadChapterIndex,_tmpReadPosition,_tmpReadOffset,_tmpReadLastAt,_tmpLastUpdatedChapterCount,_tmpLastUpdatedChapter)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            24 -> {
                val _connection = input as SQLiteConnection
                // Same filter and order as branch 22, but the row count is capped by a bound LIMIT
                // parameter.
                val _stmt = _connection.prepare("SELECT * FROM comic_book where readLastAt>0 ORDER BY readLastAt DESC LIMIT ?")
                try {
                    // SQLite parameters are numbered from 1. The limit must be bound before the
                    // first step, and binding 6 makes the query return at most the six most
                    // recently read books.
                    val _argIndex = 1
                    _stmt.bindLong(_argIndex, 6.toLong())
                    val _columnIndexOfId = CursorUtil.columnIndex(_stmt, "id")
                    val _columnIndexOfTitle = CursorUtil.columnIndex(_stmt, "title")
                    val _columnIndexOfSummary = CursorUtil.columnIndex(_stmt, "summary")
                    val _columnIndexOfImagePath = CursorUtil.columnIndex(_stmt, "imagePath")
                    val _columnIndexOfImageGroup = CursorUtil.columnIndex(_stmt, "imageGroup")
                    val _columnIndexOfAuthor = CursorUtil.columnIndex(_stmt, "author")
                    val _columnIndexOfLabels = CursorUtil.columnIndex(_stmt, "labels")
                    val _columnIndexOfIsOver = CursorUtil.columnIndex(_stmt, "isOver")
                    val _columnIndexOfIsFavor = CursorUtil.columnIndex(_stmt, "isFavor")
                    val _columnIndexOfChapterCount = CursorUtil.columnIndex(_stmt, "chapterCount")
                    val _columnIndexOfVip = CursorUtil.columnIndex(_stmt, "vip")
                    val _columnIndexOfFreeStartTime = CursorUtil.columnIndex(_stmt, "freeStartTime")
                    val _columnIndexOfFreeExpiredTime = CursorUtil.columnIndex(_stmt, "freeExpiredTime")
                    val _columnIndexOfLastUpdateAt = CursorUtil.columnIndex(_stmt, "lastUpdateAt")
                    val _columnIndexOfReadChapterId = CursorUtil.columnIndex(_stmt, "readChapterId")
                    val _columnIndexOfReadChapterTitle = CursorUtil.columnIndex(_stmt, "readChapterTitle")
                    val _columnIndexOfReadChapterIndex = CursorUtil.columnIndex(_stmt, "readChapterIndex")
                    val _columnIndexOfReadPosition = CursorUtil.columnIndex(_stmt, "readPosition")
                    val _columnIndexOfReadOffset = CursorUtil.columnIndex(_stmt, "readOffset")
                    val _columnIndexOfReadLastAt = CursorUtil.columnIndex(_stmt, "readLastAt")
                    val _columnIndexOfLastUpdatedChapterCount = CursorUtil.columnIndex(_stmt, "lastUpdatedChapterCount")
                    val _columnIndexOfLastUpdatedChapter = CursorUtil.columnIndex(_stmt, "lastUpdatedChapter")
                    val _result = ArrayList<BookModel>()
                    while (_stmt.step()) {
                        val _item: BookModel
                        val _tmpId: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmpTitle: String?
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        val _tmpSummary: String?
                        if (_stmt.isNull(_columnIndexOfSummary)) {
                            _tmpSummary = null
                        } else {
                            _tmpSummary = _stmt.getText(_columnIndexOfSummary)
                        }
                        val _tmpImagePath: String?
                        if (_stmt.isNull(_columnIndexOfImagePath)) {
                            _tmpImagePath = null
                        } else {
                            _tmpImagePath = _stmt.getText(_columnIndexOfImagePath)
                        }
                        val _tmpImageGroup: String?
                        if (_stmt.isNull(_columnIndexOfImageGroup)) {
                            _tmpImageGroup = null
                        } else {
                            _tmpImageGroup = _stmt.getText(_columnIndexOfImageGroup)
                        }
                        val _tmpAuthorText: String?
                        if (_stmt.isNull(_columnIndexOfAuthor)) {
                            _tmpAuthorText = null
                        } else {
                            _tmpAuthorText = _stmt.getText(_columnIndexOfAuthor)
                        }
                        val _tmpAuthor: CartoonAuthor? = CartoonParser.parseAuthor(_tmpAuthorText)
                        val _tmpLabelsText: String?
                        if (_stmt.isNull(_columnIndexOfLabels)) {
                            _tmpLabelsText = null
                        } else {
                            _tmpLabelsText = _stmt.getText(_columnIndexOfLabels)
                        }
                        val _tmpLabels = LabelParser.parseLabels(_tmpLabelsText)
                        val _tmpIsOver: Boolean
                        val _tmpIsOverInt: Int
                        _tmpIsOverInt = _stmt.getLong(_columnIndexOfIsOver).toInt()
                        _tmpIsOver = _tmpIsOverInt != 0
                        val _tmpIsFavor: Boolean
                        val _tmpIsFavorInt: Int
                        _tmpIsFavorInt = _stmt.getLong(_columnIndexOfIsFavor).toInt()
                        _tmpIsFavor = _tmpIsFavorInt != 0
                        val _tmpChapterCount: Int
                        _tmpChapterCount = _stmt.getLong(_columnIndexOfChapterCount).toInt()
                        val _tmpVip: Int
                        _tmpVip = _stmt.getLong(_columnIndexOfVip).toInt()
                        val _tmpFreeStartTime: Long
                        _tmpFreeStartTime = _stmt.getLong(_columnIndexOfFreeStartTime)
                        val _tmpFreeExpiredTime: Long
                        _tmpFreeExpiredTime = _stmt.getLong(_columnIndexOfFreeExpiredTime)
                        val _tmpLastUpdateAt: Long
                        _tmpLastUpdateAt = _stmt.getLong(_columnIndexOfLastUpdateAt)
                        val _tmpReadChapterId: String?
                        if (_stmt.isNull(_columnIndexOfReadChapterId)) {
                            _tmpReadChapterId = null
                        } else {
                            _tmpReadChapterId = _stmt.getText(_columnIndexOfReadChapterId)
                        }
                        val _tmpReadChapterTitle: String?
                        if (_stmt.isNull(_columnIndexOfReadChapterTitle)) {
                            _tmpReadChapterTitle = null
                        } else {
                            _tmpReadChapterTitle = _stmt.getText(_columnIndexOfReadChapterTitle)
                        }
                        val _tmpReadChapterIndex: Int
                        _tmpReadChapterIndex = _stmt.getLong(_columnIndexOfReadChapterIndex).toInt()
                        val _tmpReadPosition: Int
                        _tmpReadPosition = _stmt.getLong(_columnIndexOfReadPosition).toInt()
                        val _tmpReadOffset: Int
                        _tmpReadOffset = _stmt.getLong(_columnIndexOfReadOffset).toInt()
                        val _tmpReadLastAt: Long
                        _tmpReadLastAt = _stmt.getLong(_columnIndexOfReadLastAt)
                        val _tmpLastUpdatedChapterCount: Int
                        _tmpLastUpdatedChapterCount = _stmt.getLong(_columnIndexOfLastUpdatedChapterCount).toInt()
                        val _tmpLastUpdatedChapterText: String?
                        if (_stmt.isNull(_columnIndexOfLastUpdatedChapter)) {
                            _tmpLastUpdatedChapterText = null
                        } else {
                            _tmpLastUpdatedChapterText = _stmt.getText(_columnIndexOfLastUpdatedChapter)
                        }
                        val _tmpLastUpdatedChapter: CartoonLastChapter? = CartoonParser.parseLastChapter(_tmpLastUpdatedChapterText)
                        _item = BookModel(_tmpId,_tmpTitle,_tmpSummary,_tmpImagePath,_tmpImageGroup,_tmpAuthor,_tmpLabels,_tmpIsOver,_tmpIsFavor,_tmpChapterCount,_tmpVip,_tmpFreeStartTime,_tmpFreeExpiredTime,_tmpLastUpdateAt,_tmpReadChapterId,_tmpReadChapterTitle,_tmpReadChapterIndex,_tmpReadPosition,_tmpReadOffset,_tmpReadLastAt,_tmpLastUpdatedChapterCount,_tmpLastUpdatedChapter)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            25 -> {
                val _connection = input as SQLiteConnection
                // Picks the single most recently read book that has a non-empty chapter title.
                // length(NULL) is NULL, so rows whose readChapterTitle is NULL fail the test just
                // as empty titles do.
                val _stmt = _connection.prepare("SELECT * FROM comic_book WHERE readLastAt > 0 AND length(readChapterTitle)>0 ORDER BY readLastAt DESC LIMIT 1")
                try {
                    val _columnIndexOfId = CursorUtil.columnIndex(_stmt, "id")
                    val _columnIndexOfTitle = CursorUtil.columnIndex(_stmt, "title")
                    val _columnIndexOfSummary = CursorUtil.columnIndex(_stmt, "summary")
                    val _columnIndexOfImagePath = CursorUtil.columnIndex(_stmt, "imagePath")
                    val _columnIndexOfImageGroup = CursorUtil.columnIndex(_stmt, "imageGroup")
                    val _columnIndexOfAuthor = CursorUtil.columnIndex(_stmt, "author")
                    val _columnIndexOfLabels = CursorUtil.columnIndex(_stmt, "labels")
                    val _columnIndexOfIsOver = CursorUtil.columnIndex(_stmt, "isOver")
                    val _columnIndexOfIsFavor = CursorUtil.columnIndex(_stmt, "isFavor")
                    val _columnIndexOfChapterCount = CursorUtil.columnIndex(_stmt, "chapterCount")
                    val _columnIndexOfVip = CursorUtil.columnIndex(_stmt, "vip")
                    val _columnIndexOfFreeStartTime = CursorUtil.columnIndex(_stmt, "freeStartTime")
                    val _columnIndexOfFreeExpiredTime = CursorUtil.columnIndex(_stmt, "freeExpiredTime")
                    val _columnIndexOfLastUpdateAt = CursorUtil.columnIndex(_stmt, "lastUpdateAt")
                    val _columnIndexOfReadChapterId = CursorUtil.columnIndex(_stmt, "readChapterId")
                    val _columnIndexOfReadChapterTitle = CursorUtil.columnIndex(_stmt, "readChapterTitle")
                    val _columnIndexOfReadChapterIndex = CursorUtil.columnIndex(_stmt, "readChapterIndex")
                    val _columnIndexOfReadPosition = CursorUtil.columnIndex(_stmt, "readPosition")
                    val _columnIndexOfReadOffset = CursorUtil.columnIndex(_stmt, "readOffset")
                    val _columnIndexOfReadLastAt = CursorUtil.columnIndex(_stmt, "readLastAt")
                    val _columnIndexOfLastUpdatedChapterCount = CursorUtil.columnIndex(_stmt, "lastUpdatedChapterCount")
                    val _columnIndexOfLastUpdatedChapter = CursorUtil.columnIndex(_stmt, "lastUpdatedChapter")
                    val _result: BookModel?
                    if (_stmt.step()) {
                        val _tmpId: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmpTitle: String?
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        val _tmpSummary: String?
                        if (_stmt.isNull(_columnIndexOfSummary)) {
                            _tmpSummary = null
                        } else {
                            _tmpSummary = _stmt.getText(_columnIndexOfSummary)
                        }
                        val _tmpImagePath: String?
                        if (_stmt.isNull(_columnIndexOfImagePath)) {
                            _tmpImagePath = null
                        } else {
                            _tmpImagePath = _stmt.getText(_columnIndexOfImagePath)
                        }
                        val _tmpImageGroup: String?
                        if (_stmt.isNull(_columnIndexOfImageGroup)) {
                            _tmpImageGroup = null
                        } else {
                            _tmpImageGroup = _stmt.getText(_columnIndexOfImageGroup)
                        }
                        val _tmpAuthorText: String?
                        if (_stmt.isNull(_columnIndexOfAuthor)) {
                            _tmpAuthorText = null
                        } else {
                            _tmpAuthorText = _stmt.getText(_columnIndexOfAuthor)
                        }
                        val _tmpAuthor: CartoonAuthor? = CartoonParser.parseAuthor(_tmpAuthorText)
                        val _tmpLabelsText: String?
                        if (_stmt.isNull(_columnIndexOfLabels)) {
                            _tmpLabelsText = null
                        } else {
                            _tmpLabelsText = _stmt.getText(_columnIndexOfLabels)
                        }
                        val _tmpLabels = LabelParser.parseLabels(_tmpLabelsText)
                        val _tmpIsOver: Boolean
                        val _tmpIsOverInt: Int
                        _tmpIsOverInt = _stmt.getLong(_columnIndexOfIsOver).toInt()
                        _tmpIsOver = _tmpIsOverInt != 0
                        val _tmpIsFavor: Boolean
                        val _tmpIsFavorInt: Int
                        _tmpIsFavorInt = _stmt.getLong(_columnIndexOfIsFavor).toInt()
                        _tmpIsFavor = _tmpIsFavorInt != 0
                        val _tmpChapterCount: Int
                        _tmpChapterCount = _stmt.getLong(_columnIndexOfChapterCount).toInt()
                        val _tmpVip: Int
                        _tmpVip = _stmt.getLong(_columnIndexOfVip).toInt()
                        val _tmpFreeStartTime: Long
                        _tmpFreeStartTime = _stmt.getLong(_columnIndexOfFreeStartTime)
                        val _tmpFreeExpiredTime: Long
                        _tmpFreeExpiredTime = _stmt.getLong(_columnIndexOfFreeExpiredTime)
                        val _tmpLastUpdateAt: Long
                        _tmpLastUpdateAt = _stmt.getLong(_columnIndexOfLastUpdateAt)
                        val _tmpReadChapterId: String?
                        if (_stmt.isNull(_columnIndexOfReadChapterId)) {
                            _tmpReadChapterId = null
                        } else {
                            _tmpReadChapterId = _stmt.getText(_columnIndexOfReadChapterId)
                        }
                        val _tmpReadChapterTitle: String?
                        if (_stmt.isNull(_columnIndexOfReadChapterTitle)) {
                            _tmpReadChapterTitle = null
                        } else {
                            _tmpReadChapterTitle = _stmt.getText(_columnIndexOfReadChapterTitle)
                        }
                        val _tmpReadChapterIndex: Int
                        _tmpReadChapterIndex = _stmt.getLong(_columnIndexOfReadChapterIndex).toInt()
                        val _tmpReadPosition: Int
                        _tmpReadPosition = _stmt.getLong(_columnIndexOfReadPosition).toInt()
                        val _tmpReadOffset: Int
                        _tmpReadOffset = _stmt.getLong(_columnIndexOfReadOffset).toInt()
                        val _tmpReadLastAt: Long
                        _tmpReadLastAt = _stmt.getLong(_columnIndexOfReadLastAt)
                        val _tmpLastUpdatedChapterCount: Int
                        _tmpLastUpdatedChapterCount = _stmt.getLong(_columnIndexOfLastUpdatedChapterCount).toInt()
                        val _tmpLastUpdatedChapterText: String?
                        if (_stmt.isNull(_columnIndexOfLastUpdatedChapter)) {
                            _tmpLastUpdatedChapterText = null
                        } else {
                            _tmpLastUpdatedChapterText = _stmt.getText(_columnIndexOfLastUpdatedChapter)
                        }
                        val _tmpLastUpdatedChapter: CartoonLastChapter? = CartoonParser.parseLastChapter(_tmpLastUpdatedChapterText)
                        // Builds the BookModel with the same positional argument order used in the
                        // list branches.
                        _result = BookModel(_tmpId,_tmpTitle,_tmpSummary,_tmpImagePath,_tmpImageGroup,_tmpAuthor,_tmpLabels,_tmpIsOver,_tmpIsFavor,_tmpChapterCount,_tmpVip,_tmpFreeStartTime,_tmpFreeExpiredTime,_tmpLastUpdateAt,_tmpReadChapterId,_tmpReadChapterTitle,_tmpReadChapterIndex,_tmpReadPosition,_tmpReadOffset,_tmpReadLastAt,_tmpLastUpdatedChapterCount,_tmpLastUpdatedChapter)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            26 -> {
                val _connection = input as SQLiteConnection
                // Clears the read time of every book that has one. Afterwards branches 22, 24 and
                // 25 find nothing until a book's readLastAt is set above zero again. Branch 23
                // still returns favourites, now all tied at 0.
                val _stmt = _connection.prepare("UPDATE comic_book SET readLastAt=0 WHERE readLastAt>0 ")
                try {
                    // One step runs the whole UPDATE, and the step's return value is ignored
                    // because a write produces no rows.
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            27 -> {
                val _connection = input as SQLiteConnection
                // Deletes every row in comic_book without a WHERE clause and returns null instead
                // of Unit. Favourites and reading progress held in those rows go with them.
                val _stmt = _connection.prepare("DELETE from comic_book")
                try {
                    _stmt.step()
                    return null
                } finally {
                    _stmt.close()
                }
            }
            28 -> {
                val _connection = input as SQLiteConnection
                // Empties comic_chapter in the same way, again returning null.
                val _stmt = _connection.prepare("DELETE from comic_chapter")
                try {
                    _stmt.step()
                    return null
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // Runs the same DELETE on comic_chapter as branch 28 but returns Unit, so any
                // unmatched id empties the chapter table.
                val _connection = input as SQLiteConnection
                val _stmt = _connection.prepare("DELETE from comic_chapter")
                try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
