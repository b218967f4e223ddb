package com.actions

import com.c.marketing.base.AppMarketingInfo
import com.logging.AppLogger
import com.marketing.MarketingStore

/**
 * The app's reactions to its moments and events: 15, 16, 17 are the foreground, background and
 * cold-start moments and 1, 2, 3 the user and content events, at which an ad place may show
 * (no ad service runs here, so they are logged); 18 stores the ad places the server gave.
 */
class ShowAdAction(private val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (id) {
            18 -> (value as? AppMarketingInfo)?.let { MarketingStore.save(it) }
            else -> AppLogger.info("ad moment $id: $value")
        }
        return Unit
    }
}
