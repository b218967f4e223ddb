package com.binder

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.router.Router

/**
 * The binding of the app's item layouts (written here as the data-binding compiler is not run):
 * its one variable, id 4 ("item"), is shown by the views whose tag names one of its properties
 * (a getter or a public field), or "item" (the item itself): a TextView shows the text, an ImageView loads the image address.
 * A view tagged "route:<route>" opens that route on a tap.
 */
open class ItemDataBinding(component: Any?, root: View) : com.l1.n(component, root, 0) {
    private var item: Any? = null

    init {
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != ITEM) return false
        item = value
        executeBindings()
        return true
    }

    override fun executeBindings() {
        bindTree(root)
    }

    private fun bindTree(view: View) {
        val tag = view.tag as? String
        if (tag != null && tag.startsWith(ROUTE)) bindRoute(view, tag.removePrefix(ROUTE))
        else tag?.let { name -> bindView(view, property(name)) }
        if (view is ViewGroup) for (i in 0 until view.childCount) bindTree(view.getChildAt(i))
    }

    private fun bindView(view: View, value: Any?) {
        when (view) {
            is TextView -> view.text = value?.toString().orEmpty()
            is ImageView -> (value as? String)?.takeIf { it.isNotEmpty() }?.let { view.load(it) }
        }
    }

    /** A view tagged "route:<route>" opens the route, its "{property}" parts filled from the item (none when empty). */
    private fun bindRoute(view: View, template: String) {
        val route = Regex("\\{([^}]*)\\}").replace(template) { property(it.groupValues[1])?.toString().orEmpty() }
        view.setOnClickListener(if (route.isBlank()) null else View.OnClickListener { Router.open(it.context, Uri.parse(route), Bundle()) })
    }

    /** The value of a property path such as "title" or "header.title"; "item" is the item itself. */
    private fun property(path: String): Any? = if (path == "item") item else path.split('.').fold(item) { data, name -> data?.let { property(it, name) } }

    private fun property(data: Any, name: String): Any? {
        val getter = "get" + name.replaceFirstChar { it.uppercase() }
        data.javaClass.methods.firstOrNull { it.name == getter && it.parameterCount == 0 }?.let { return it.invoke(data) }
        return data.javaClass.fields.firstOrNull { it.name == name }?.get(data)
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int) = false

    override fun invalidateAll() = executeBindings()

    override fun hasPendingBindings() = false

    companion object {
        const val ITEM = 4
        private const val ROUTE = "route:"
    }
}
