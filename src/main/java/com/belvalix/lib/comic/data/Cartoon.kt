package com.belvalix.lib.comic.data

import kotlinx.serialization.Serializable

@Serializable
data class CartoonAuthor(val id: String = "", val name: String = "")

@Serializable
data class CartoonLastChapter(val id: String = "", val title: String = "", val index: Int = 0)

@Serializable
data class CartoonLabel(val id: String = "", val name: String = "")
