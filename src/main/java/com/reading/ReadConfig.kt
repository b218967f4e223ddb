package com.reading

/** Where a back press from the reading pages leads: "recommend" or "landing". */
object ReadConfig {
    var backCase = "recommend"
}
