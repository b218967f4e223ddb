package com.log

/** Logs what happened and a detail. */
fun logOnly(event: String, detail: String) = com.milanix.novel.config.AppUtils.log(event + detail)
