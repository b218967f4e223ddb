/*
 * A bare RecyclerView holder that the item types bind through.
 */
package com.lib.rv.itemtype

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemHolder(view: View) : RecyclerView.ViewHolder(view)
