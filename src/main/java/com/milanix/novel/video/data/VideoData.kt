/*
 * Data classes for the video screens and feeds, each field with an empty default so every class
 * can be built with no arguments. VideoSearchHistory is also Parcelable and carries only its
 * keyword list through a Parcel.
 */
package com.milanix.novel.video.data

data class VideoCommon(
    val id: String = "",
    val title: String = "",
    val cover: String = "",
    val duration: Int = 0,
    val views: Int = 0,
)

data class VideoHome(val items: List<VideoCommon> = emptyList())

data class VideoDetail(val id: String = "", val title: String = "", val cover: String = "", val url: String = "")

data class VideoList(val items: List<VideoCommon> = emptyList(), val next: String = "")

data class VideoBlock(val id: String = "", val title: String = "", val items: List<VideoCommon> = emptyList())

data class VideoHotKey(val name: String = "")

data class VideoSearchSuggest(val title: String = "")

/** The searched video keywords, newest first (kept in the "video" store). */
data class VideoSearchHistory(val videoWords: List<String> = emptyList()) : android.os.Parcelable {
    /**
     * The contents hold no file descriptors, so this returns 0.
     */
    override fun describeContents() = 0

    /**
     * Writes only the list, which createFromParcel reads back as the sole value.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) = dest.writeStringList(videoWords)

    /**
     * Named CREATOR so the Parcelable machinery finds it as the class's static CREATOR field.
     */
    companion object CREATOR : android.os.Parcelable.Creator<VideoSearchHistory> {
        // A null list read back becomes empty, so videoWords is never null.
        override fun createFromParcel(source: android.os.Parcel) = VideoSearchHistory(source.createStringArrayList().orEmpty())

        override fun newArray(size: Int) = arrayOfNulls<VideoSearchHistory>(size)
    }
}

/** A reply to a video comment. */
data class VideoCommentReply(val id: String = "", val nickname: String = "", val content: String = "")
