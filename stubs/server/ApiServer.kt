package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Stand-in for the app's backend (not here): a small HTTP server on 127.0.0.1 that serves the
 * paths of the app's Retrofit services from the data files in server-data/, computing each answer
 * from the data and the request (search filters, pages, favourites and logs kept while it runs).
 * Answers are {"code":0,"msg":"ok","data":...}; the config paths answer their object itself.
 * "{origin}" in the data stands for the server's own address.
 */
class ApiServer(private val data: JsonObject = load("app.json")) {
    private var server: HttpServer? = null
    private val favourites = LinkedHashSet<String>()
    private val feedback = ArrayList<String>()
    private val logs = ArrayList<String>()
    private val users = LinkedHashMap<String, JsonObject>()
    private val shelves = HashMap<String, LinkedHashSet<String>>()

    /** The feedback and resource requests received, each with " +N files" when files came with it. */
    val received: List<String> get() = feedback

    /** The reporting SDK's events received (their ids, in the order sent), and its user and device registrations. */
    val events = ArrayList<String>()
    val registered = ArrayList<String>()

    /** Request log, newest last: "METHOD path". Tests read it while the server thread adds to it (under its lock), so it copies on write. */
    val requests = java.util.concurrent.CopyOnWriteArrayList<String>()

    fun start(port: Int = 0): Int {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> exchange.use { answer(it) } }
        http.start()
        server = http
        return http.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val body = exchange.requestBody.readBytes().decodeToString(throwOnInvalidSequence = false)
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val params = query(exchange.requestURI.rawQuery) + when {
            type.startsWith("multipart/form-data") -> multipart(body, type.substringAfter("boundary="))
            body.startsWith("{") -> json(body)
            else -> query(body)
        }
        synchronized(requests) { requests.add("${exchange.requestMethod} $path") }
        if (path.startsWith("img/")) return exchange.run {
            responseHeaders.add("Content-Type", "image/png")
            sendResponseHeaders(200, placeholderImage.size.toLong())
            responseBody.write(placeholderImage)
        }
        val answer = route(path, params + ("token" to exchange.requestHeaders.getFirst("X-Token").orEmpty()))
        val origin = "http://127.0.0.1:${exchange.localAddress.port}"
        val bytes = (answer ?: ok(JsonNull, 404, "not found")).toString().replace("{origin}", origin).encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(path: String, p: Map<String, String>): JsonElement? = when (path) {
        "config/second/androidunits.html" -> data["marketing"]
        "config/second/appConfig.html" -> data["appConfig"]
        "config/second/appInit.html" -> data["init"]
        "app/log", "video/log" -> ok(JsonPrimitive(synchronized(logs) { logs.add(p.toString()) }))
        "app/update" -> ok(update(p["version"].orEmpty()))
        "app/feedback", "user/beg" -> ok(JsonPrimitive(p["content"].orEmpty().isNotBlank().also { if (it) feedback.add(p["content"]!! + p["files"].orEmpty()) }))
        "app/announcements" -> ok(data["announcements"] ?: JsonArray(emptyList()))
        "app/extConfig" -> ok(data["extConfig"] ?: JsonObject(emptyMap()))
        "app/configList" -> ok(data["configList"] ?: JsonArray(emptyList()))
        "user/config" -> ok(data["userConfig"] ?: JsonObject(emptyMap()))
        "user/guestLogin" -> ok(guest())
        "user/info" -> users[p["token"]]?.let { ok(it) } ?: ok(JsonNull, 401, "not signed in")
        "user/orders" -> page(orders(p["token"]), p["cursor"])
        "logic/eventLog.api" -> JsonPrimitive(synchronized(events) { events.addAll(Json.parseToJsonElement(p["events"].orEmpty()).jsonArray.map { it.jsonObject.text("id") }) })
        "logic/regUser.api" -> buildJsonObject { put("id", p["sdkUserId"].orEmpty()) }.also { synchronized(events) { registered.add("user " + p["sdkUserId"]) } }
        "logic/userDevice.api" -> JsonPrimitive(synchronized(events) { registered.add("device " + p["sdkUserId"]) })
        "pay/products" -> ok(JsonArray(PRODUCTS.filter { it.text("type") == p["type"] }))
        "pay/order" -> order(p)
        "user/invitees" -> users[p["token"]]?.let { me -> page(users.values.filter { it["invitedBy"]?.jsonPrimitive?.content == me.text("inviteCode") }.map { buildJsonObject { put("id", it.id); put("nickname", it.text("nickname")) } }, p["cursor"]) } ?: ok(JsonNull, 401, "not signed in")
        "task/info" -> if (p["token"] in users) ok(tasks(p["token"]!!)) else ok(JsonNull, 401, "not signed in")
        "gold/signIn" -> signIn(p["token"].orEmpty())
        "user/restore", "user/code", "user/restore/account", "user/bind/account", "user/nickname" -> account(path, p)
        "book/detail" -> book(p["bookId"])?.let { ok(detail(it)) } ?: ok(JsonNull, 1, "no such book")
        "book/chapters" -> book(p["bookId"])?.let { b -> ok(JsonArray((1..b.text("chapters").toInt()).map { i -> buildJsonObject { put("bookId", b.id); put("id", "${b.id}-$i"); put("title", "Chapter $i"); put("index", i) } })) } ?: ok(JsonNull, 1, "no such book")
        "book/chapter" -> book(p["bookId"])?.let { b -> p["chapterId"].orEmpty().substringAfterLast('-').toIntOrNull()?.takeIf { it in 1..b.text("chapters").toInt() }?.let { i -> ok(chapter(b, i)) } } ?: ok(JsonNull, 1, "no such chapter")
        "book/fonts" -> ok(data["fonts"] ?: JsonArray(emptyList()))
        "book/report" -> ok(JsonPrimitive(p["types"].orEmpty().isNotEmpty().also { if (it) feedback.add("report ${p["bookId"]}/${p["chapterId"]} ${p["types"]} ${p["content"]}") }))
        "book/ranking" -> page(list("books").sortedByDescending { it.text(if (p["type"] == "1") "words" else "views").toLong() }, p["page"])
        "comic/ranking" -> page(filtered(list("comics"), p - "sort", COMIC_SORTS).sortedByDescending { it.text(if (p["type"] == "2") "chapters" else "views").toInt() }, p["page"])
        "comic/unlock" -> unlock(p)
        "comic/chapter" -> comic(p["comicId"])?.let { c -> chapters(c, p["token"]).firstOrNull { it.text("id") == p["chapterId"] } }?.let { ch ->
            if (ch.text("vip") == "1" && ch.text("unlocked") != "true") ok(JsonNull, 3, "locked chapter")
            else ok(JsonArray((1..PAGES).map { n -> buildJsonObject { put("imagePath", "{origin}/img/${ch.text("id")}/$n.png"); put("imageGroup", "g1") } }))
        } ?: ok(JsonNull, 1, "no such chapter")
        "comic/detail" -> comic(p["comicId"])?.let { c -> ok(buildJsonObject {
            put("id", c.id); put("title", c.title); put("cover", c.text("cover")); put("author", c.text("author")); put("summary", c.text("intro"))
            put("currentChapterTitle", "Chapter ${c.text("chapters")}"); put("score", c.text("score"))
            put("labels", JsonArray(list("comicTags").filter { t -> c["tags"]!!.jsonArray.any { it.jsonPrimitive.content == t.id } }))
        }) } ?: ok(JsonNull, 1, "no such comic")
        "comic/comments" -> page(synchronized(comments) { comments[p["comicId"]].orEmpty().toList() }, p["page"])
        "comic/comment" -> comment(p) { comicComments -> comicComments[p["comicId"].orEmpty()]?.let { comic(p["comicId"]) } }
        "comic/reply" -> comment(p) { comicComments -> comicComments.values.flatten().firstOrNull { it.id == p["recordId"] } }
        "book/comments", "book/comment", "book/reply", "book/comment/detail", "book/comment/replies", "book/comment/like", "book/comment/delete" -> bookComment(path, p)
        "comic/end" -> comic(p["comicId"])?.let { c -> ok(buildJsonObject {
            put("tip", buildJsonObject { put("text", c.title + if (c.text("status") == "2") ": the end" else ": more chapters soon"); put("link", "comic/detail?comicId=${c.id}") })
            put("picks", JsonArray(list("comics").filter { it.id != c.id && it.text("author") == c.text("author") }))
        }) } ?: ok(JsonNull, 1, "no such comic")
        "comic/search/hot" -> ok(data["comicHotKeys"] ?: JsonArray(emptyList()))
        "book/search/suggest" -> ok(JsonArray(list("books").flatMap { listOf(it.title, it.text("author")) }.distinct().filter { p["k"].orEmpty().isNotBlank() && it.contains(p["k"]!!, true) }.map { buildJsonObject { put("name", it) } }))
        "comic/search/suggest" -> ok(JsonArray(list("comics").filter { p["k"].orEmpty().isNotBlank() && it.title.contains(p["k"]!!, true) }.map { buildJsonObject { put("name", it.title) } }))
        "comic/search/query" -> page(list("comics").filter { p["k"].orEmpty().isNotBlank() && (it.title.contains(p["k"]!!, true) || it.text("author").contains(p["k"]!!, true)) }, p["next"])
        "movie/search" -> page(list("movies").filter { p["k"].orEmpty().isNotBlank() && it.title.contains(p["k"]!!, true) }, p["next"])
        "movie/block" -> ok(buildJsonObject { put("items", JsonArray(list("movies").take(6))); put("moreUrl", "movie/ranking") })
        "movie/ranking" -> page(list("movies").sortedByDescending { it.text(if (p["type"] == "2") "duration" else "views").toInt() }, p["next"])
        "book/search" -> page(list("books").filter { b -> p["keyword"].orEmpty().let { k -> k.isNotBlank() && (b.title.contains(k, true) || b.text("author").contains(k, true)) } }, p["page"])
        "book/recommend" -> ok(buildJsonObject {
            put("head", "flow_book_detail_bottom")
            put("foot", "flow_book_end_foot")
            put("list", JsonArray(list("books").filter { it.id != p["bookId"] && it.text("categoryId") == book(p["bookId"])?.text("categoryId") }.take(6)))
        })
        "shelf/list" -> if (p["token"] in users) ok(JsonArray(shelf(p).map { id ->
            val item = if (p["type"] == "comic") comic(id) else book(id)
            buildJsonObject { put("id", id); put("title", item?.title.orEmpty()); put(if (p["type"] == "comic") "imagePath" else "cover", item?.text("cover").orEmpty()) }
        })) else ok(JsonNull, 401, "not signed in")
        "shelf/sync" -> if (p["token"] in users) ok(JsonPrimitive(shelf(p).run { clear(); addAll(p["ids"].orEmpty().split(',').filter { it.isNotEmpty() }) })) else ok(JsonNull, 401, "not signed in")
        "user/menu" -> ok(data["userMenu"] ?: JsonArray(emptyList()))
        "user/unread" -> ok(buildJsonObject { put("total", messages(p["token"]).count { it["read"]!!.jsonPrimitive.content == "false" }) })
        "user/messages" -> if (p["token"] in users) ok(buildJsonObject {
            val all = messages(p["token"])
            listOf("system", "interactive").forEach { kind -> put(kind, JsonArray(all.filter { it.text("kind") == kind })) }
            put("unread", all.count { it.text("read") == "false" })
        }).also { synchronized(read) { read.getOrPut(p["token"]!!) { mutableSetOf() }.addAll(messages(p["token"]).map { it.id }) } } else ok(JsonNull, 401, "not signed in")
        "pay/orderStatus" -> ok(orders(p["token"]).firstOrNull { it["orderId"]?.jsonPrimitive?.content == p["orderId"] } ?: JsonNull)
        "v6/video/home" -> ok(buildJsonObject { put("items", JsonArray(videos().take(p["videoCount"]?.toIntOrNull() ?: 6))) })
        "v6/video/detail" -> video(p["videoId"])?.let { ok(it) } ?: ok(JsonNull, 1, "no such video")
        "video/library" -> ok(JsonArray(videos().filter { it.id in favourites }))
        "video/favor", "video/like" -> ok(JsonPrimitive(video(p["videoId"])?.let { favourites.add(it.id) } != null))
        "video/batchUnFavor" -> ok(JsonPrimitive(p["videoIds"].orEmpty().split(',').map { favourites.remove(it) }.any { it }))
        "video/search/query" -> page(videos().filter { p["k"].orEmpty().isNotBlank() && it.title.contains(p["k"]!!, ignoreCase = true) }, p["next"])
        "video/search/hot" -> ok(data["hotKeys"] ?: JsonArray(emptyList()))
        "video/search/suggest" -> ok(JsonArray((videos() + list("movies")).filter { p["k"].orEmpty().isNotBlank() && it.title.contains(p["k"]!!, true) }
            .map { buildJsonObject { put("title", it.title) } }))
        "video/block/list", "video/tag/list", "video/category/list" -> page(videos().filter { v ->
            listOf("categoryId", "tagId").all { k -> p[k].isNullOrEmpty() || p[k] == "0" || v["tags"]?.jsonArray?.any { it.jsonPrimitive.content == p[k] } == true }
        }, p["next"])
        else -> when {
            path.startsWith("feed/") -> ok(data["feeds"]?.jsonObject?.get(path.removePrefix("feed/")) ?: JsonArray(emptyList()))
            path.startsWith("fonts/") -> ok(JsonPrimitive(path))
            path.startsWith("book/block/") -> page(list("books"), p["page"])
            path.startsWith("book/category/") -> page(filtered(list("books").filter { it.text("categoryId") == path.removePrefix("book/category/") }, p), p["page"])
            path.startsWith("book/tag/") -> page(filtered(list("books").filter { b -> b["tags"]!!.jsonArray.any { it.jsonPrimitive.content == p["tagId"] } }, p), p["page"])
            path.startsWith("book/author/") -> page(list("books").filter { it.text("authorId") == p["authorId"] }, p["page"])
            path.startsWith("comic/chapters/") -> comic(p["comicId"])?.let { ok(JsonArray(chapters(it, p["token"]))) } ?: ok(JsonNull, 1, "no such comic")
            path.startsWith("comic/block/") -> page(list("comics"), p["page"])
            path.startsWith("comic/category/") -> page(filtered(list("comics").filter { it.text("categoryId") == path.removePrefix("comic/category/") }, p, COMIC_SORTS), p["page"])
            path.startsWith("comic/tag/") -> page(filtered(list("comics").filter { c -> c["tags"]!!.jsonArray.any { it.jsonPrimitive.content == p["tagId"] } }, p, COMIC_SORTS), p["page"])
            else -> null
        }
    }

    /** The ids on the shelf of the request's user, of its type ("novel" or "comic"). */
    private fun shelf(p: Map<String, String>) = synchronized(shelves) { shelves.getOrPut(p["token"] + "/" + p["type"]) { LinkedHashSet() } }

    /** A new guest account: not VIP, no gold; its token signs its requests (X-Token). */
    private fun guest(): JsonObject = synchronized(users) {
        val n = users.size + 1
        val token = java.util.UUID.randomUUID().toString()
        buildJsonObject {
            put("id", "u$n")
            put("token", token)
            put("nickname", "Guest $n")
            put("restoreToken", "restore-$token")
            put("vip", buildJsonObject { put("typeName", ""); put("expireTime", 0) })
            put("gold", 0)
            put("bindEmail", ""); put("bindPhone", ""); put("inviteCode", "I$n")
        }.also { users[token] = it }
    }

    private fun update(version: String): JsonElement {
        val latest = data["update"]?.jsonObject ?: return JsonNull
        return if (compareVersions(latest["version"]!!.jsonPrimitive.content, version) > 0) latest else JsonNull
    }

    private fun book(id: String?) = list("books").firstOrNull { it.id == id }

    private fun comic(id: String?) = list("comics").firstOrNull { it.id == id }

    /** Every image the server has (covers, pages): one plain grey picture. */
    private val placeholderImage by lazy {
        val image = java.awt.image.BufferedImage(80, 120, java.awt.image.BufferedImage.TYPE_INT_RGB)
        image.createGraphics().run { color = java.awt.Color(0x9E9E9E); fillRect(0, 0, 80, 120) }
        java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** Each comic's comments, newest first. */
    private val comments = mutableMapOf<String, MutableList<JsonObject>>()

    /**
     * A comment on a comic (its target, the comic, is found by find) or a reply to a comment (the
     * target is the comment): written by the request's user; blank text is refused.
     */
    private fun comment(p: Map<String, String>, find: (MutableMap<String, MutableList<JsonObject>>) -> JsonObject?): JsonElement = synchronized(comments) {
        val user = users[p["token"]] ?: return ok(JsonNull, 401, "not signed in")
        val content = p["content"].orEmpty().trim()
        if (content.isEmpty()) return ok(JsonNull, 1, "empty comment")
        val comicId = p["comicId"]
        if (comicId != null && comic(comicId) != null) comments.getOrPut(comicId) { mutableListOf() }
        val target = find(comments) ?: return ok(JsonNull, 1, "nothing to comment on")
        val entry = buildJsonObject { put("id", "m${comments.values.sumOf { it.size } + 1}-${System.nanoTime()}"); put("nickname", user.text("nickname")); put("content", content) }
        if (comicId != null) comments.getValue(comicId).add(0, JsonObject(entry + ("replies" to JsonArray(emptyList()))))
        else comments.values.forEach { list -> list.replaceAll { if (it === target) JsonObject(it + ("replies" to JsonArray(it["replies"]!!.jsonArray + entry))) else it } }
        ok(JsonPrimitive(true))
    }

    /** A comment or reply on a book or comic: its author's token, who liked it, and (for a comment) its replies, newest first. */
    private class Note(val id: String, val token: String, val nickname: String, val content: String) {
        val likes = mutableSetOf<String>()
        val replies = mutableListOf<Note>()
    }

    /** An answer with a tip for the app to show: type "toast" or "alert" (a dialog). */
    private fun tip(answer: JsonObject, type: String, message: String) = JsonObject(answer + ("action" to buildJsonObject { put("type", type); put("message", message); put("okName", "OK") }))

    /** Each work's comments, newest first. */
    private val notes = mutableMapOf<String, MutableList<Note>>()

    /** A note as the asking user (token) sees it: whether they liked it and may delete it (their own). */
    private fun Note.json(token: String): JsonObject = buildJsonObject {
        put("id", id); put("nickname", nickname); put("content", content); put("likeCount", likes.size)
        put("hasLike", token in likes); put("canDeleteX", token == this@json.token)
        put("replyCount", replies.size); put("replies", JsonArray(replies.take(3).map { it.json(token) }))
    }

    /** The book comment paths: lists, writing (blank refused), likes (a second like takes it back), deletes (the author's own only). */
    private fun bookComment(path: String, p: Map<String, String>): JsonElement = synchronized(notes) {
        val token = p["token"].orEmpty()
        val all = notes.values.flatten()
        val comment = all.firstOrNull { it.id == p["commentId"] }
        if (path == "book/comments") return page(notes[p["bookId"]].orEmpty().map { it.json(token) }, p["next"])
        if (path == "book/comment/replies") return comment?.let { page(it.replies.map { r -> r.json(token) }, p["next"]) } ?: ok(JsonNull, 1, "no such comment")
        if (path == "book/comment/detail") return comment?.let { c -> ok(buildJsonObject {
            put("comment", c.json(token))
            put("comic", buildJsonObject { put("id", notes.entries.first { c in it.value }.key.takeIf { comic(it) != null }.orEmpty()) })
            put("replies", JsonArray(c.replies.take(PAGE).map { it.json(token) })); put("next", if (c.replies.size > PAGE) "2" else "")
        }) } ?: ok(JsonNull, 1, "no such comment")
        val user = users[token] ?: return ok(JsonNull, 401, "not signed in")
        val target = (all + all.flatMap { it.replies }).firstOrNull { it.id == (p["id"] ?: p["replyId"]) }
        when (path) {
            "book/comment/like" -> target?.run { ok(JsonPrimitive(if (token in likes) !likes.remove(token) else likes.add(token))) } ?: ok(JsonNull, 1, "no such comment")
            "book/comment/delete" -> when {
                target == null -> ok(JsonNull, 1, "no such comment")
                target.token != token -> ok(JsonNull, 3, "only the author may delete it")
                else -> ok(JsonPrimitive(notes.values.any { it.remove(target) } || all.any { it.replies.remove(target) }))
            }
            else -> {
                val content = p["content"].orEmpty().trim()
                val bookId = p["bookId"].orEmpty()
                val note = Note("n${all.size + all.sumOf { it.replies.size } + 1}-${System.nanoTime()}", token, user.text("nickname"), content)
                when {
                    content.isEmpty() -> ok(JsonNull, 1, "empty comment")
                    path == "book/comment" && (book(bookId) ?: comic(bookId)) != null -> tip(ok(note.also { notes.getOrPut(bookId) { mutableListOf() }.add(0, it) }.json(token)), "alert", "Thanks for your comment")
                    path == "book/reply" && target != null -> tip(ok(note.also { all.first { c -> c === target || target in c.replies }.replies.add(0, it) }.json(token)), "toast", "Reply sent to ${target.nickname}")
                    else -> ok(JsonNull, 1, "nothing to comment on")
                }
            }
        }
    }

    /** The messages each user has fetched (so read). */
    private val read = mutableMapOf<String, MutableSet<String>>()

    /** The messages of the user of token (none when signed out), each with its kind and whether it was read. */
    private fun messages(token: String?): List<JsonObject> = if (token !in users) emptyList() else data["messages"]!!.jsonObject.flatMap { (kind, list) ->
        list.jsonArray.map { JsonObject(it.jsonObject + mapOf("kind" to JsonPrimitive(kind), "read" to JsonPrimitive(synchronized(read) { read[token]?.contains(it.jsonObject.id) == true }))) }
    }

    /** The days (yyyy-mm-dd) each user signed in on, for gold. */
    private val signIns = mutableMapOf<String, MutableSet<String>>()

    /** The user's tasks: the sign-in week (a day is done once signed in), then the daily tasks. */
    private fun tasks(token: String): JsonArray = synchronized(users) {
        val signed = signIns[token].orEmpty().size
        fun task(id: String, title: String, reward: Int, done: Boolean) = buildJsonObject { put("id", id); put("title", title); put("reward", reward); put("done", done) }
        JsonArray(listOf(
            buildJsonObject { put("title", "Sign-in week"); put("type", "checkIn"); put("items", JsonArray((1..7).map { task("day$it", "Day $it", SIGN_IN_GOLD, it <= signed) })) },
            buildJsonObject { put("title", "Daily tasks"); put("type", "daily"); put("items", JsonArray(listOf(task("read", "Read a chapter", 20, false), task("share", "Share a book", 10, false)))) },
        ))
    }

    /** Signs the user in for today's gold: once a day. */
    private fun signIn(token: String): JsonElement = synchronized(users) {
        val user = users[token] ?: return ok(JsonNull, 401, "not signed in")
        if (!signIns.getOrPut(token) { mutableSetOf() }.add(java.time.LocalDate.now().toString())) return ok(JsonNull, 1, "already signed in today")
        ok(JsonObject(user + ("gold" to JsonPrimitive(user.text("gold").toInt() + SIGN_IN_GOLD))).also { users[token] = it })
    }

    /** The code last sent to each email or phone number. */
    private val codes = mutableMapOf<String, String>()

    /** The code the server sent to account (what its owner would read there). */
    fun codeFor(account: String) = synchronized(users) { codes[account] }

    /**
     * The account paths: restore by the voucher's token, or by a bound email or phone and the code
     * sent there; bind an email or phone with its code; set the nickname. Blank fields and wrong
     * codes are refused; each change answers with the user as it is now.
     */
    private fun account(path: String, p: Map<String, String>): JsonElement = synchronized(users) {
        val account = p["account"].orEmpty().trim()
        val owner = users.values.firstOrNull { account.isNotEmpty() && account in listOf(it.text("bindEmail"), it.text("bindPhone")) }
        val codeOk = p["code"].orEmpty().isNotBlank() && codes[account] == p["code"]
        return when (path) {
            "user/restore" -> users.values.firstOrNull { it.text("restoreToken") == p["voucher"] }?.let { ok(it) } ?: ok(JsonNull, 1, "no account has this voucher")
            "user/code" -> if (account.isEmpty()) ok(JsonNull, 1, "no email or phone") else ok(JsonPrimitive(true)).also { codes[account] = (100000..999999).random().toString() }
            "user/restore/account" -> when {
                owner == null -> ok(JsonNull, 1, "no account is bound to it")
                !codeOk -> ok(JsonNull, 2, "wrong code")
                else -> ok(owner)
            }
            else -> {
                val token = p["token"].orEmpty()
                val user = users[token] ?: return ok(JsonNull, 401, "not signed in")
                val (field, value) = if (path == "user/nickname") "nickname" to p["nickname"].orEmpty().trim()
                    else (if (p["type"] == "phone") "bindPhone" else "bindEmail") to account
                when {
                    value.isEmpty() -> ok(JsonNull, 1, "empty $field")
                    path != "user/nickname" && !codeOk -> ok(JsonNull, 2, "wrong code")
                    else -> ok(JsonObject(user + (field to JsonPrimitive(value))).also { users[token] = it })
                }
            }
        }
    }

    /** The chapters unlocked by each user token. */
    private val unlocked = mutableMapOf<String, MutableSet<String>>()

    /** A comic's chapters: the first two free, the others VIP at 10 gold each, unlocked for a VIP user or once paid for. */
    private fun chapters(c: JsonObject, token: String?) = (1..c.text("chapters").toInt()).map { i ->
        val id = "${c.id}-$i"
        buildJsonObject {
            put("comicId", c.id); put("id", id); put("title", "Chapter $i"); put("index", i)
            put("vip", if (i > 2) 1 else 0); put("price", if (i > 2) CHAPTER_PRICE else 0); put("version", 1)
            put("unlocked", isVip(token) || synchronized(unlocked) { unlocked[token]?.contains(id) == true })
        }
    }

    private fun isVip(token: String?) = (users[token]?.get("vip")?.jsonObject?.get("expireTime")?.jsonPrimitive?.content?.toLong() ?: 0) > System.currentTimeMillis()

    /** Unlocks a chapter for the request's user: type 1 spends a free unlock, type 2 the chapter's price in gold; without them it stays locked. */
    private fun unlock(p: Map<String, String>): JsonElement = synchronized(users) {
        val token = p["token"].orEmpty()
        val user = users[token] ?: return ok(JsonNull, 401, "not signed in")
        val chapter = comic(p["comicId"])?.let { chapters(it, token) }?.firstOrNull { it.text("id") == p["chapterId"] } ?: return ok(JsonNull, 1, "no such chapter")
        if (chapter.text("vip") == "0" || chapter.text("unlocked") == "true") return ok(JsonPrimitive(true))
        val (field, cost) = if (p["type"] == "1") "freeComicTimes" to 1 else "gold" to CHAPTER_PRICE
        val left = (user[field]?.jsonPrimitive?.content?.toInt() ?: 0) - cost
        if (left < 0) return ok(JsonNull, 2, if (field == "gold") "not enough gold" else "no free unlocks left")
        users[token] = JsonObject(user + (field to JsonPrimitive(left)))
        synchronized(unlocked) { unlocked.getOrPut(token) { mutableSetOf() }.add(chapter.text("id")) }
        ok(JsonPrimitive(true))
    }

    /** Sets a field of the user of token (a test's own call: gold, free unlocks, VIP). */
    fun setUser(token: String, field: String, value: JsonElement) = synchronized(users) { users[token] = JsonObject(users.getValue(token) + (field to value)) }

    private fun JsonObject.text(name: String) = this[name]!!.jsonPrimitive.content

    /** A book's detail: its fields, chapter count and its tags as labels. */
    private fun detail(b: JsonObject) = buildJsonObject {
        listOf("title", "cover", "author", "intro").forEach { put(it, b.text(it)) }
        put("bookId", b.id)
        put("chapterCount", b.text("chapters").toInt())
        put("labels", JsonArray(list("bookTags").filter { t -> b["tags"]!!.jsonArray.any { it.jsonPrimitive.content == t.id } }))
    }

    /** Chapter i of the book: its title and text (sentences of the book's intro, numbered). */
    private fun chapter(b: JsonObject, i: Int) = buildJsonObject {
        put("bookId", b.id)
        put("id", "${b.id}-$i")
        put("title", "Chapter $i")
        put("index", i)
        put("content", (1..60).joinToString(" ") { n -> "${b.title}, chapter $i, line $n: ${b.text("intro")}" })
    }

    /** The books (or comics) of a list filtered by status and length ("0": any) and sorted by sorts[sort]: "0" most viewed, "1" newest, "2" longest. */
    private fun filtered(books: List<JsonObject>, p: Map<String, String>, sorts: List<String> = listOf("views", "updated", "words")): List<JsonObject> {
        val chosen = books.filter { b -> listOf("status", "length").all { p[it].orEmpty() in setOf("", "0", b.text(it)) } }
        val key = sorts.getOrElse(p["sort"]?.toIntOrNull() ?: 0) { "views" }
        return chosen.sortedByDescending { it.text(key).toLong() }
    }

    private fun list(name: String) = data[name]?.jsonArray?.map { it.jsonObject } ?: emptyList()

    private fun videos() = list("videos")

    /** The orders of the user of token: the sample ones, then the user's own, newest first. */
    private fun orders(token: String?) = (data["orders"]?.jsonArray?.map { it.jsonObject } ?: emptyList()) + synchronized(userOrders) { userOrders[token].orEmpty().reversed() }

    /** Each user's orders. Nothing here takes payments, so each stays unpaid (status 0) unless a test's own call pays it. */
    private val userOrders = mutableMapOf<String, MutableList<JsonObject>>()

    private fun order(p: Map<String, String>): JsonElement = synchronized(userOrders) {
        val token = p["token"].orEmpty()
        if (token !in users) return ok(JsonNull, 401, "not signed in")
        val product = PRODUCTS.firstOrNull { it.id == p["productId"] } ?: return ok(JsonNull, 1, "no such product")
        val order = buildJsonObject { put("orderId", "o-${userOrders.values.sumOf { it.size } + 2}"); put("status", 0); put("amount", product.text("price")) }
        userOrders.getOrPut(token) { mutableListOf() }.add(order)
        ok(order)
    }

    private fun video(id: String?) = videos().firstOrNull { it.id == id }

    private val JsonObject.id get() = this["id"]!!.jsonPrimitive.content
    private val JsonObject.title get() = this["title"]!!.jsonPrimitive.content

    /** The page numbered next (the first when none); the answer's next is the following page's number, empty on the last page. */
    private fun page(items: List<JsonObject>, next: String?): JsonElement {
        val number = (next?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val from = (number - 1) * PAGE
        val slice = items.drop(from).take(PAGE)
        val nextToken = if (from + PAGE < items.size) (number + 1).toString() else ""
        return ok(buildJsonObject {
            put("items", JsonArray(slice))
            put("next", nextToken)
            put("total", items.size)
        })
    }

    companion object {
        const val PAGE = 10
        const val CHAPTER_PRICE = 10
        const val SIGN_IN_GOLD = 10
        private val PRODUCTS = listOf(
            buildJsonObject { put("id", "vip30"); put("title", "VIP for 30 days"); put("price", "6.00"); put("type", "vip") },
            buildJsonObject { put("id", "vip365"); put("title", "VIP for a year"); put("price", "48.00"); put("type", "vip") },
            buildJsonObject { put("id", "gold100"); put("title", "100 gold"); put("price", "1.00"); put("type", "gold") },
        )
        const val PAGES = 4
        private val COMIC_SORTS = listOf("views", "updated", "chapters")

        fun ok(data: JsonElement, code: Int = 0, msg: String = "ok") = buildJsonObject {
            put("code", code)
            put("msg", msg)
            put("data", data)
        }

        fun query(text: String?): Map<String, String> = text.orEmpty().split('&').filter { '=' in it }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

        /** A multipart body's text fields, and "files" = " +N files" for the parts that are files. */
        fun multipart(body: String, boundary: String): Map<String, String> {
            val parts = body.split("--$boundary").map { it.trim() }.filter { it.isNotEmpty() && it != "--" }
            val files = parts.count { "filename=" in it.substringBefore("\r\n\r\n") }
            return parts.filter { "filename=" !in it.substringBefore("\r\n\r\n") }.associate { part ->
                part.substringAfter("name=\"").substringBefore("\"") to part.substringAfter("\r\n\r\n").trim()
            } + ("files" to if (files > 0) " +$files files" else "")
        }

        /** A JSON body's fields as text; an array's values joined by ",". */
        fun json(text: String): Map<String, String> = Json.parseToJsonElement(text).jsonObject.mapValues { (_, v) ->
            if (v is JsonArray) v.joinToString(",") { it.jsonPrimitive.content } else v.jsonPrimitive.content
        }

        fun compareVersions(a: String, b: String): Int {
            val x = a.split('.').map { it.toIntOrNull() ?: 0 }
            val y = b.split('.').map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(x.size, y.size)) {
                val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return 0
        }

        fun load(name: String): JsonObject =
            Json.parseToJsonElement(ApiServer::class.java.getResourceAsStream("/server-data/$name")!!.readBytes().decodeToString()).jsonObject
    }
}
