package com.c.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DomainTxtItem(val url: String = "") : Parcelable

@Parcelize
data class DomainTxtList(val list: List<DomainTxtItem> = emptyList()) : Parcelable

/** A server line: the CDN host (cache) and the API host (logic). */
@Parcelize
data class LineItem @JvmOverloads constructor(
    val id: String = "",
    val name: String = "",
    val cache: String = "",
    val logic: String = "",
    val fast: Boolean = false,
    val selected: Boolean = false,
) : Parcelable

@Parcelize
data class LineList(val list: List<LineItem> = emptyList()) : Parcelable

/** One domain of a static image group; hy 0 marks the preferred one. */
@Serializable
@Parcelize
data class StaticGroupItem(val id: String = "", val domain: String = "", val index: Int? = null, val hy: Int = 0) : Parcelable

@Serializable
@Parcelize
data class StaticGroup(val id: String = "", val url: List<StaticGroupItem> = emptyList()) : Parcelable

@Parcelize
data class StaticGroupList(val list: List<StaticGroup> = emptyList()) : Parcelable

@Parcelize
data class StaticDomainList(val list: List<StaticGroupItem> = emptyList()) : Parcelable

/** A DNS-over-HTTPS server the user can choose. */
data class Doh(val id: String = "", val name: String = "", val url: String = "")
