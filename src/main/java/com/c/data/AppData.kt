package com.c.data

import kotlinx.serialization.Serializable

/** What the app loads at start: image groups, remote config, ad durations and text domains. */
@Serializable
data class InitData(
    val groups: List<StaticGroup> = emptyList(),
    val config: Map<String, String> = emptyMap(),
    val duration: Map<String, String> = emptyMap(),
    val txtDomains: List<DomainTxtItem> = emptyList(),
)

data class UserCenterUrls(val kefu: String = "", val goldHelp: String = "")

data class OfficialGroup(val name: String = "", val url: String = "")

data class AppConfig(
    val userCenterUrls: UserCenterUrls? = null,
    val officialGroups: List<OfficialGroup> = emptyList(),
)

data class Announcement(val id: String = "", val title: String = "", val content: String = "")

data class UserOrder(val orderId: String = "", val status: Int = 0, val amount: String = "")

data class Me(
    val id: String = "",
    val nickname: String = "",
    val vip: Boolean = false,
    val gold: Int = 0,
    val kefuUrl: String = "",
)

data class VideoLog(val videoId: String = "", val duration: Long = 0)

enum class Gender { Male, Female, Unknown }

/** A play unit and how often it has been shown. */
data class PlayUnitItem(val id: String = "", val count: Int = 0)
