package com.requests

import com.cache.Stores
import com.hen.conduit.data.HenEvent
import com.hen.conduit.data.HenEventList
import com.welbeno.dbtasks.ComicTaskDispatcher

/** Results of the reporting SDK's requests, run by ComicTaskDispatcher's bodies: 0 and 3 log a failure, 2 marks the device report sent. */
class RequestCallback(id: Int) : (Any?) -> Any? by ComicTaskDispatcher(id)

/** Keeps an event that could not be sent, so that the next upload sends it again. */
class EventFailureCallback(
    private val eventId: String,
    private val ext: String,
    private val userId: String,
    private val time: Long,
) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        val store = Stores.eventStore.value
        val stored = store.get("mHenEvent", HenEventList(), com.internal.TypeLookup.factory.kotlinClass(HenEventList::class.java)) as HenEventList
        store.put("mHenEvent", HenEventList(stored.list + HenEvent(eventId, ext)), com.internal.TypeLookup.factory.kotlinClass(HenEventList::class.java))
        return Unit
    }
}
