package com.ixleza

import com.cache.Stores
import com.hen.conduit.data.HenEventList
import com.logging.AppLogger

/** Successes of the reporting SDK for a user: 10 registered, 11 events sent (the stored ones are cleared). */
class UserCallback(private val userId: String, private val id: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        if (id == 11) Stores.eventStore.value.put("mHenEvent", HenEventList(), com.internal.TypeLookup.factory.kotlinClass(HenEventList::class.java))
        AppLogger.info("user $userId: $result")
        return Unit
    }
}
