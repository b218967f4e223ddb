package com.hen.common.data

import kotlinx.serialization.Serializable

/* Stand-ins for the Hen SDK's data classes. */

@Serializable
data class HenDomainTxtItem(val url: String = "")

data class HenDomainTxtList(val list: List<HenDomainTxtItem> = emptyList())

data class HenNullResult(val code: Int = 0, val msg: String? = null)

data class HenUser(val id: String = "")
