package com.belvalix.lib.comic.db.model

import kotlinx.serialization.Serializable

/** One page image of a comic chapter. */
@Serializable
data class ImageItem(val imagePath: String = "", val imageGroup: String = "")
