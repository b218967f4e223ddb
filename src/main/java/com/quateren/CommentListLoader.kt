package com.quateren

/** The icons of the list page states: loading, no network, nothing found. */
object CommentListLoader {
    @JvmField var loadingIcon = 0
    @JvmField var noNetworkIcon = 0
    @JvmField var noSearchIcon = 0
}
