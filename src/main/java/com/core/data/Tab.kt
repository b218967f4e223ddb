package com.core.data

/** A tab of the main screen: name picks its page (TabRegistry) and icon, text is its label. */
data class Tab(val name: String = "", val text: String = "", val iconNormal: String = "", val iconActive: String = "")
