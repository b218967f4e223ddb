/*
 * Maps route paths to the classes that handle them, with one loader per module, each writing its
 * entries into a RouteTable when load is called. A path maps either to an activity or to a
 * RouteCall class. Several paths may share one class, and the same path can appear in more than
 * one loader. Paths are plain strings without a scheme, such as "book/list/author".
 */
package com.mtD6356260311.t135146.generated

import com.routetable.RouteTable

/*
 * The route loaders of the app's modules (named in the manifest's "modules" meta-data): each puts
 * the paths of its module's screens, and of the routes that run code (RouteCall), into the
 * router's table (StartupTask step 9).
 */

class RouteLoader_main {
    /**
     * The main module's eight screens: main, unlock, the lock and general settings, group,
     * history, find and about.
     */
    fun load(table: RouteTable) {
        table.put("main", com.milanix.novel.main.ui.MainActivity::class.java)
        table.put("unlock", com.milanix.novel.main.ui.UnlockActivity::class.java)
        table.put("setting/lock", com.milanix.novel.main.ui.SettingLockActivity::class.java)
        table.put("group", com.milanix.novel.main.ui.GroupActivity::class.java)
        table.put("history", com.milanix.novel.main.ui.HistoryActivity::class.java)
        table.put("find", com.milanix.novel.main.ui.FindActivity::class.java)
        table.put("setting", com.milanix.novel.main.ui.SettingsActivity::class.java)
        table.put("about", com.milanix.novel.main.ui.AboutActivity::class.java)
    }
}

class RouteLoader_user {
    fun load(table: RouteTable) {
        // User account screens: orders, invites, restoring an account by account, email or phone,
        // binding email or phone, and the settings pages.
        table.put("user/order", com.milanix.novel.user.ui.OrderActivity::class.java)
        table.put("user/invite", com.milanix.novel.user.ui.InviteActivity::class.java)
        // "mine" maps to a RouteCall rather than an activity, as the book and comic loaders do for
        // their tab routes "home" and "comic".
        table.put("mine", com.milanix.novel.user.ui.UserTabRouteCall::class.java)
        table.put("restore/account", com.milanix.novel.user.ui.RestoreAccountActivity::class.java)
        table.put("restore/email", com.milanix.novel.user.ui.RestoreEmailActivity::class.java)
        table.put("restore/phone", com.milanix.novel.user.ui.RestorePhoneActivity::class.java)
        table.put("user/nickname", com.milanix.novel.user.ui.NicknameActivity::class.java)
        table.put("setting/privacy", com.milanix.novel.user.ui.SettingPrivacyActivity::class.java)
        table.put("setting/user", com.milanix.novel.user.ui.SettingUserActivity::class.java)
        table.put("user/voucher", com.milanix.novel.user.ui.VoucherActivity::class.java)
        table.put("user/task", com.milanix.novel.user.ui.TaskActivity::class.java)
        table.put("user/msg", com.milanix.novel.user.ui.MsgActivity::class.java)
        table.put("user/vip", com.milanix.novel.user.ui.VipActivity::class.java)
        // "user/gold" and "user/vip" both open VipActivity, so that activity serves both paths.
        table.put("user/gold", com.milanix.novel.user.ui.VipActivity::class.java)
        table.put("user/favor", com.milanix.novel.user.ui.FavorActivity::class.java)
        table.put("user/invite/list", com.milanix.novel.user.ui.InviteListActivity::class.java)
        table.put("bind/email", com.milanix.novel.user.ui.BindEmailActivity::class.java)
        table.put("bind/phone", com.milanix.novel.user.ui.BindPhoneActivity::class.java)
    }
}

class RouteLoader_book {
    fun load(table: RouteTable) {
        table.put("home", com.milanix.novel.book.ui.home.BookTabRouteCall::class.java)
        // The comic loader also puts "linkEvent", with a different RouteEventCall class; which
        // class the table ends up holding depends on RouteTable.put and on which loader runs
        // later.
        table.put("linkEvent", com.milanix.novel.book.ui.detail.RouteEventCall::class.java)
        table.put("book/detail", com.milanix.novel.book.ui.detail.BookDetailActivity::class.java)
        table.put("book/chapters", com.milanix.novel.book.ui.detail.BookChaptersActivity::class.java)
        table.put("book/search", com.milanix.novel.book.ui.discover.BookSearchActivity::class.java)
        table.put("book/category", com.milanix.novel.book.ui.discover.BookCategoryActivity::class.java)
        // Three paths, list, listForCache and listForLogic, share BookListCall, so that call is
        // reached under any of them.
        table.put("book/list", com.milanix.novel.book.ui.discover.BookListCall::class.java)
        table.put("book/listForCache", com.milanix.novel.book.ui.discover.BookListCall::class.java)
        table.put("book/listForLogic", com.milanix.novel.book.ui.discover.BookListCall::class.java)
        table.put("book/list/category", com.milanix.novel.book.ui.discover.BookListCategoryActivity::class.java)
        table.put("book/list/general", com.milanix.novel.book.ui.discover.BookListGeneralActivity::class.java)
        table.put("book/list/block", com.milanix.novel.book.ui.discover.BookListBlockActivity::class.java)
        table.put("book/list/author", com.milanix.novel.book.ui.discover.BookListAuthorActivity::class.java)
        table.put("book/ranking", com.milanix.novel.book.ui.discover.BookRankingActivity::class.java)
        // Reading and the screens around it: the reader, the report page and the end-of-book page.
        table.put("book/read", com.milanix.novel.book.ui.read.BookReadActivity::class.java)
        table.put("book/report", com.milanix.novel.book.ui.read.BookReportActivity::class.java)
        table.put("book/end", com.milanix.novel.book.ui.read.BookEndActivity::class.java)
    }
}

class RouteLoader_comic {
    /**
     * Comic screens, from lists and ranking through detail, chapters and reading to the end page.
     */
    fun load(table: RouteTable) {
        table.put("comic", com.milanix.novel.comic.ui.home.ComicTabRouteCall::class.java)
        table.put("linkEvent", com.milanix.novel.comic.ui.detail.RouteEventCall::class.java)
        table.put("comic/list/general", com.milanix.novel.comic.ui.discover.ComicListGeneralActivity::class.java)
        table.put("comic/list/category", com.milanix.novel.comic.ui.discover.ComicListCategoryActivity::class.java)
        table.put("comic/ranking", com.milanix.novel.comic.ui.discover.ComicRankingActivity::class.java)
        table.put("comic/search", com.milanix.novel.comic.ui.discover.ComicSearchActivity::class.java)
        table.put("comic/detail", com.milanix.novel.comic.ui.detail.ComicDetailActivity::class.java)
        table.put("comic/chapters", com.milanix.novel.comic.ui.detail.ComicChaptersActivity::class.java)
        // The comic loader also registers the movie and video discover screens, whose classes live
        // in the video package, so those paths exist only when this loader runs.
        table.put("movie/search", com.milanix.novel.video.ui.discover.MovieSearchActivity::class.java)
        table.put("movie/ranking", com.milanix.novel.video.ui.discover.MovieRankingActivity::class.java)
        table.put("video/search", com.milanix.novel.video.ui.discover.VideoSearchActivity::class.java)
        table.put("comic/read", com.milanix.novel.comic.ui.read.ComicReadActivity::class.java)
        table.put("comic/end", com.milanix.novel.comic.ui.read.ComicEndActivity::class.java)
        // Book comment paths are registered here too, with classes from the comic package.
        table.put("book/comments", com.milanix.novel.comic.ui.comment.BookCommentsActivity::class.java)
        table.put("book/comment/detail", com.milanix.novel.comic.ui.comment.CommentDetailActivity::class.java)
    }
}
