package com.support

import android.content.Context

fun Context.text(id: Int): String = getString(id)

/** The parameters every event report carries (id names the event): the client and the user. */
fun eventParams(id: Int): Map<String, String> = com.request.ApiResultHelper.commonParams()

/** Sends app events: params under the event id, for the signed-in user. */
object EventReporter {
    fun report(params: Map<String, Any?>, id: Int) = com.app.helpers.AppHelper.uploadEvents(com.session.UserSession.me.id, id.toString(), LinkedHashMap(params))
}
