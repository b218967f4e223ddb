/*
 * Holds one shared DataReporter, null until a caller assigns it.
 */
package com.milanix.novel.config

import com.iget.datareporter.DataReporter

object ReportHelper {
    @JvmField
    var reporter: DataReporter? = null
}
