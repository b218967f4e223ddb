/*
 * Turns one shared callback interface into many unrelated actions. The constructor fixes a
 * receiver and an integer kind, and each call casts the receiver and the argument to the types
 * that kind expects, then runs that branch. The branches react to taps, tab changes and results,
 * reload list screens, set fields, and build display strings. The casts are not checked against
 * the kind, so a handler built with a mismatched receiver or argument fails with
 * ClassCastException on its first call. Nothing is kept between calls beyond the two constructor
 * values.
 */
package com.garvorio

import android.view.View
import com.milanix.novel.comic.R
import com.milanix.novel.comic.ui.detail.ComicDetailView
import com.milanix.novel.comic.ui.discover.ComicCategoryActivity
import com.milanix.novel.comic.ui.discover.ComicListAuthorActivity
import com.milanix.novel.comic.ui.discover.ComicListBlockActivity
import com.milanix.novel.comic.ui.discover.ComicListGeneralActivity
import com.milanix.novel.user.data.MsgCount
import com.milanix.novel.user.ui.FavorActivity
import com.milanix.novel.user.ui.InviteListActivity
import com.milanix.novel.user.ui.OrderActivity
import com.milanix.novel.user.ui.SettingUserActivity
import com.milanix.novel.user.ui.VoucherActivity
import com.databinding.ComicDetailBinding as ActivityComicDetailBinding
import com.c.data.PlayUnitItem
import com.c.data.XuSimpleResult
import com.lornetra.UiCallback
import com.dialog.SingleChoiceDialog
import com.ext.Extensions
import com.google.android.material.tabs.TabLayout
import com.lines.LineListPresenter
import com.B0.LogUtil
import com.permission.PermissionUtils
import com.permission.PermissionRequest
import com.G4.DefaultSupplier
import com.toast.ToastHelper
import com.usermenu.UserMenuAdapter
import com.milanix.novel.config.AppUtils
import com.util.GalleryUtils
import com.click.ViewDebouncer
import com.detail.DetailViewModel
import java.io.File
import java.io.FileInputStream

/**
 * Shared callback that runs one of several actions on [target], selected by [kind].
 */
class UiActionHandler(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Side-effect branches return Unit, while formatting and mapping branches return a String or a
     * copied item, so a caller that uses the result must know which kind it built.
     */
    override fun invoke(p: Any?): Any? {
        // Any kind outside 0 to 25 falls to the else branch, which treats the receiver as a
        // VoucherActivity.
        return when (kind) {
            0 -> {
                // The confirm action runs before the dismiss, so it executes while the dialog is
                // still showing; onConfirm must hold a no-argument function or the cast fails.
                val dialog = target as ConfirmDialog
                (dialog.onConfirm as Function0<*>).invoke()
                dialog.dismiss()
                Unit
            }
            1 -> {
                val child = p as com.Zc.a
                val parent = target as com.Xc.d<*>
                com.Zc.a.a(child, "type", com.bd.n0.b)
                // Adds a "value" entry whose name embeds the result of parent.a_3.g(); for
                // example, a result "X" gives "kotlinx.serialization.Polymorphic<X>".
                com.Zc.a.a(
                    child, "value",
                    com.ea.m.n("kotlinx.serialization.Polymorphic<" + parent.a_3.g() + ">", com.Zc.j.e, arrayOf<com.Zc.g>())
                )
                // Copies parent.b onto the child only after both entries are added.
                child.b = parent.b
                Unit
            }
            2 -> {
                (target as SingleChoiceDialog).dismiss()
                Unit
            }
            3 -> {
                val index = p as Int
                val parent = target as com.Zc.h<*>
                // The same index reads both parent.f and parent.g, so both must have an entry
                // there; key "k" with value "v" yields "k: v".
                val key: Any? = parent.f[index]
                val value: Any? = parent.g[index].c()
                "$key: $value"
            }
            4 -> {
                val child = p as com.Zc.a
                val parent = target as com.bd.y<*>
                child.b = parent.b as com.eb.y
                Unit
            }
            5 -> {
                val index = p as Int
                val parent = target as com.bd.a0<*,*,*>
                val key: Any? = parent.e[index]
                // The value comes from parent.i(index) instead of a list field, and is then
                // formatted the same way as kind 3.
                val value: Any? = parent.i(index).c()
                "$key: $value"
            }
            6 -> {
                val child = p as com.Zc.a
                val parent = target as com.bd.o0<*,*,*>
                // Adds three entries in the fixed order first, second, third, each taken from the
                // matching member's descriptor.
                com.Zc.a.a(child, "first", parent.a.descriptor)
                com.Zc.a.a(child, "second", parent.b.descriptor)
                com.Zc.a.a(child, "third", parent.c.descriptor)
                Unit
            }
            7 -> {
                val obj = p as PlayUnitItem
                val id =  obj.id
                // An id missing from the map gives quantity 0, so an item with id "a" and the map
                // {"b"=2} comes back as a copy with quantity 0; the input item itself is not
                // modified.
                val quantity: Int? = (target as kotlin.collections.LinkedHashMap<kotlin.String,kotlin.Int>).get(id)
                obj.copy(quantity = quantity ?: 0)
            }
            8 -> {
                val obj = p
                val name = target
                // The check uses identity, not equality, so only the collection itself prints as
                // the marker; this keeps an element that is the collection from formatting itself
                // recursively.
                if (obj === name) "(this Collection)" else obj.toString()
            }
            9 -> {
                val obj = p as kotlin.collections.Map.Entry<*,*>
                val name = target
                // Key and value are each checked by identity against the map, so an entry with key
                // m and value 1 prints "(this Map)=1".
                val key = if (obj.key === name) "(this Map)" else obj.key
                val value = if (obj.value === name) "(this Map)" else obj.value
                "$key=$value"
            }
            10 -> {
                val obj = p as TabLayout.Tab
                LogUtil.v(obj.position, "OnTabSelected... ")

                val parent = target as ActivityComicDetailBinding
                // Position 0 shows the favor layout and hides comments, and every other position
                // does the opposite, so after a tab change the two layouts are never visible
                // together.
                if (obj.position == 0) {
                    parent.lytComment.visibility = View.GONE
                    parent.lytFavor.visibility = View.VISIBLE
                } else {
                    parent.lytComment.visibility = View.VISIBLE
                    parent.lytFavor.visibility = View.GONE
                }
                Unit
            }
            11 -> {
                val mExpand = p as Boolean
                val obj = (target as ComicDetailView).binding.btnExpand
                // The expand button becomes visible on every call, and its selected state follows
                // the expand flag.
                obj.visibility = View.VISIBLE
                obj.isSelected = mExpand
                AppUtils.log("expand---> isExpand = $mExpand")
                Unit
            }
            12 -> {
                val obj = p as Boolean?
                val viewModel = target as DetailViewModel
                // The nullable flag goes to ToggleBlock unchanged, so a null reaches the view
                // model as is.
                com.Nc.G.t(com.z1.V.i(viewModel), null, null, DetailViewModel.ToggleBlock(viewModel, obj, null), 3)
                Unit
            }
            13 -> {
                val obj = p as com.v3.a
                val parent = target as com.m3.H<*,*,*>
                parent.g = obj
                Unit
            }
            14 -> {
                throw NotImplementedError()
            }
            15 -> {
                val obj = p as TabLayout.Tab
                val parent = target as ComicCategoryActivity
                // Position 0 picks the comic category title, and every other position picks the
                // comic tag title.
                parent.toolbar.value.setTitle(AppUtils.getString(parent, if (obj.position == 0) R.string.common_tab_category_comic else R.string.common_tab_tag_comic))
                Unit
            }
            16 -> {
                (target as ComicListAuthorActivity).loadData(true)
                Unit
            }
            17 -> {
                (target as ComicListBlockActivity).loadData(true)
                Unit
            }
            18 -> {
                (target as ComicListGeneralActivity).loadData(true)
                Unit
            }
            19 -> {
                val obj = p as com.zb.z
                // A null first field returns "*" at once. Otherwise the second field is rendered
                // through i(true) when it is a com.sb.I and through toString when it is not, then
                // prefixed by variance; for example, OUT with "T" gives "out T".
                val variance = obj.a ?: return "*"
                val type = obj.b.let {
                    (it as? com.sb.I)?.i(true) ?: it.toString()
                }
                when (variance) {
                    com.zb.A.INVARIANT -> type
                    com.zb.A.IN -> "in $type"
                    com.zb.A.OUT -> "out $type"
                }
            }
            20 -> {
                val parent = target as LineListPresenter
                // Reloads with the presenter's current category and order, so the selection
                // already made is kept.
                parent.reload(parent.currentCategory(), parent.currentOrder())
                Unit
            }
            21 -> {
                val obj = p as TabLayout.Tab
                val parent = target as FavorActivity
                // Tags 0 to 3 each choose a delete type; any other tag leaves the type as it was,
                // but edit mode is still switched off.
                when (obj.tag) {
                    0 -> parent.viewModel.value.setDeleteType("bookDelete")
                    1 -> parent.viewModel.value.setDeleteType("comicDelete")
                    2 -> parent.viewModel.value.setDeleteType("videoDelete")
                    3 -> parent.viewModel.value.setDeleteType("movieDelete")
                }
                parent.viewModel.value.setEditMode(false)
                Unit
            }
            22 -> {
                (target as InviteListActivity).loadData(true)
                Unit
            }
            23 -> {
                val obj = p as XuSimpleResult<*>
                AppUtils.log("requestUnreadCount ${obj.data}")
                // The data is logged before the success check; on failure nothing else happens and
                // the menu keeps its old items.
                if (obj.isSuccess) {
                    val msg_count = obj.data as MsgCount
                    val total = msg_count.total
                    val parent = target as UserMenuAdapter
                    Extensions.submitItems(parent, DefaultSupplier(3), parent.items.map { item ->
                        if (item.sku == "msg") {
                            item.copy(msg = total)
                        } else item
                    })
                }
                Unit
            }
            24 -> {
                (target as OrderActivity).loadData(true)
                Unit
            }
            25 -> {
                (target as SettingUserActivity).updateUserInfo()
                Unit
            }
            else -> {
                val activity = target as VoucherActivity
                val permissions = activity.permissions
                // When hasPermissions reports false, a request is started and nothing is saved on
                // this call; the save runs only on a call where the check already passes.
                if (!PermissionUtils.hasPermissions(activity, permissions)) {
                    PermissionRequest(activity, 25).apply {
                        permissions(permissions)
                        request(UiCallback(activity, 12))
                    }
                } else {
                    // Renders the voucher content view into a bitmap that this branch owns and
                    // recycles on both paths.
                    val bin = ViewDebouncer.toBitmap(activity.requireBinding().voucherContent)
                    // A null from compression saves nothing and shows no success; the bitmap is
                    // recycled either way.
                    Extensions.compressToBytes(bin)?.let {
                        bin.recycle()
                        val save_to = File(activity.filesDir, "mtSecond_voucher.jpeg")
                        save_to.parentFile?.mkdirs()
                        // Deleting first makes the write replace any earlier voucher image with
                        // the same name.
                        save_to.delete()
                        save_to.writeBytes(it)
                        // The copy in filesDir is written before the gallery save reads it back
                        // through a stream.
                        GalleryUtils.saveImage(activity, "mtSecond_voucher.jpeg", FileInputStream(save_to))
                        // The success toast appears only after the gallery save call returns.
                        ToastHelper.show(activity, com.milanix.novel.user.R.string.user_toast_success_save)
                    } ?: bin.recycle()
                }
                Unit
            }
        }
    }
}
