package com.reporting

import com.appsetup.InitCallbacks
import com.iget.datareporter.IReport

/** Uploads the reporter's batches of events (id 7): each event is logged; a failure goes to callback. */
class DataReportHandler(private val callback: InitCallbacks, private val id: Int) : IReport {
    override fun upload(batchId: Long, events: Array<ByteArray>) {
        try {
            events.forEach { android.util.Log.i("Report", String(it)) }
        } catch (e: RuntimeException) {
            callback(e)
        }
    }
}
