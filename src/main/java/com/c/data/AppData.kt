package com.c.data

import kotlinx.serialization.Serializable

/** What the app loads at start: image groups, remote config, ad durations and text domains. */
@Serializable
data class InitData(
    val groups: List<StaticGroup> = emptyList(),
    val config: Map<String, String> = emptyMap(),
    val duration: Map<String, String> = emptyMap(),
    val txtDomains: List<DomainTxtItem> = emptyList(),
    /** The ad network's places and their units. */
    val adPlaces: List<com.ads.advert.base.PlaceInfo> = emptyList(),
)

data class UserCenterUrls(val kefu: String = "", val goldHelp: String = "")

data class OfficialGroup(val name: String = "", val url: String = "")

/** Texts of the account rows while nothing is bound. */
data class BindText(val email: String = "", val phone: String = "")

/** Where a user who lost the app finds it again: a web address and a mailbox. */
data class ForeverRandom(val url: String = "", val email: String = "")

data class AppConfig(
    val userCenterUrls: UserCenterUrls? = null,
    val officialGroups: List<OfficialGroup> = emptyList(),
    val bindText: BindText? = null,
    val foreverRandom: ForeverRandom? = null,
    val tabs: List<com.core.data.Tab> = emptyList(),
    val selfRandomUrls: SelfRandomUrls? = null,
    val twitterLink: String? = null,
)

data class Announcement(val id: String = "", val title: String = "", val content: String = "")

data class UserOrder(val orderId: String = "", val status: Int = 0, val amount: String = "")

/** A user who signed up with the user's invite code. */
data class Invitee(val id: String = "", val nickname: String = "")

/** A VIP membership: its name and when it ends (ms; 0 = none). */
@Serializable
data class Vip(val typeName: String = "", val expireTime: Long = 0)

/** The signed-in user; token authorises the requests, restoreToken restores the account. */
@Serializable
data class Me(
    val id: String = "",
    val token: String = "",
    val nickname: String = "",
    val avatar: String? = null,
    val vip: Vip = Vip(),
    val gold: Int = 0,
    val freeComicTimes: Int = 0,
    val kefuUrl: String = "",
    val restoreToken: String = "",
    val bindEmail: String = "",
    val bindPhone: String = "",
    val categoryId: String = "0",
    val comicCategoryId: String = "0",
    val inviteCode: String = "",
) {
    val isBindEmail get() = bindEmail.isNotEmpty()
    val isBindPhone get() = bindPhone.isNotEmpty()
}

data class VideoLog(val videoId: String = "", val duration: Long = 0)

enum class Gender { Male, Female, Unknown }

/** A play unit and how often it has been shown. */
data class PlayUnitItem(val id: String = "", val quantity: Int = 0) {
    val count: Int get() = quantity
}

/** A named switch of the server's config list. */
data class ConfigItem(val key: String = "", val value: String = "")

/** The header of a section: its title, and the route its "more" opens. */
data class Header(
    val title: String = "",
    val subTitle: String? = null,
    val icon: String? = null,
    val moreText: String? = null,
    val moreUrl: String = "",
)

/** A list of values handed on as one (a search history's words). */
data class SimpleData(val data: List<Any> = emptyList())

/** The favourites of a kind ("novel" or "comic") to keep on the server: their ids. */
data class SyncBook(val type: String = "", val ids: List<Any?> = emptyList())

/** Where the shelves' "random" entry leads, by kind. */
data class SelfRandomUrls(val novel: String = "", val comic: String = "")
