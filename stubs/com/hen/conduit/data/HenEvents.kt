package com.hen.conduit.data

import kotlinx.serialization.Serializable

/* Stand-ins for the Hen reporting SDK's event data. */

@Serializable
data class HenEvent(val id: String = "", val ext: String = "")

@Serializable
data class HenEventItem(val id: String = "", val ext: String = "")

@Serializable
data class HenEventList(val list: List<HenEvent> = emptyList())
