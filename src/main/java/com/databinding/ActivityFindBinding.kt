package com.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.binder.ItemDataBinding
import com.milanix.novel.main.R
import com.milanix.novel.main.data.UploadItem

/** Binding of activity_find (written here as the binding compiler is not run). */
class ActivityFindBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val txtName: TextView = root.findViewById(R.id.txt_name)
    val txtUrl: TextView = root.findViewById(R.id.txt_url)
    val txtPic: TextView = root.findViewById(R.id.txt_pic)
    val txtContact: TextView = root.findViewById(R.id.txt_contact)
    val editInput: EditText = root.findViewById(R.id.edit_input)
    val btnSubmit: View = root.findViewById(R.id.btn_submit)
    val list: RecyclerView = root.findViewById(R.id.list)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityFindBinding(root)
    }
}

/** A tile of the request form: the file fills its tagged views. */
class ItemFileBinding(component: Any?, root: View) : ItemDataBinding(component, root) {
    fun setItem(item: UploadItem) {
        setVariable(ITEM, item)
    }
}
