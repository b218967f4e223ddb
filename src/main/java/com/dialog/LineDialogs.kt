package com.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.c.data.Doh
import com.c.data.LineItem
import com.core.DomainStore
import com.henline.DohProvider
import com.milanix.novel.config.LineManager

/** The lines the server gave: the one picked becomes the current line, then onSelect runs. */
class LineDialog(private val context: Context, private val onSelect: (LineItem) -> Unit) {
    private var dialog: AlertDialog? = null

    val isShowing get() = dialog?.isShowing == true

    fun showDialog() {
        val lines = DomainStore.lines.list
        dialog = AlertDialog.Builder(context)
            .setTitle(com.milanix.novel.main.R.string.main_choose_line)
            .setItems(lines.map { it.name.ifEmpty { it.id } }.toTypedArray()) { _, which ->
                LineManager.selectLine(lines[which])
                onSelect(lines[which])
            }
            .show()
    }
}

/** The DoH servers to resolve the app's hosts with: onSelect gets the one picked. */
class DohDialog(private val context: Context, private val onSelect: (Doh) -> Unit) {
    private var dialog: AlertDialog? = null

    val isShowing get() = dialog?.isShowing == true

    fun showDialog() {
        val dohs = DohProvider.dohList.map { Doh(it.id, it.id, it.url) }
        dialog = AlertDialog.Builder(context)
            .setTitle(com.milanix.novel.main.R.string.main_choose_doh)
            .setItems(dohs.map { it.name }.toTypedArray()) { _, which -> onSelect(dohs[which]) }
            .show()
    }
}
