/*
 * Lets the user describe a wanted item, attach files from any content picker and submit both.
 * initView() fills the labels with a category word chosen by the "type" argument, wires the submit
 * button and sets up a four-column grid. The grid is fed by refreshFileList(), which turns
 * selectedFiles into tiles and always appends an "add" tile. Tapping the add tile opens the picker
 * under request code 10. onActivityResult() copies the chosen content into a cache file and
 * appends it. Delete taps and onDestroy() remove both the list entries and their cache files, so
 * selectedFiles holds the only reference to those copies.
 */
package com.milanix.novel.main.ui

import android.graphics.Color
import android.app.Activity
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.adapter.CommentAdapter
import com.ext.submitItems
import com.milanix.novel.config.AppUtils
import com.milanix.novel.main.R
import com.milanix.novel.main.data.UploadItem
import com.lib.rv.itemtype.ItemHolder
import com.quatabex.BundleArgument
import com.appconfig.AppConfigProvider as ConfigStore
import com.core.ui.arch.XuArchActivity
import com.databinding.ActivityFindBinding
import com.databinding.ItemFileBinding
import com.decoration.SpaceItemDecoration
import com.html.HtmlParser
import com.htmltag.HtmlTagHandler
import com.itemtype.ItemType
import com.M0.MathUtil
import com.uiext.applyTwitterLink
import com.ext.systemBars
import com.viewext.debounceClick
import java.io.File
import java.io.FileOutputStream

class FindActivity : XuArchActivity(R.layout.activity_find) {

    private val type: String by BundleArgument("res", 2)
    private val binding: ActivityFindBinding by lazy {
        MathUtil.bindContentView(this, ActivityFindBinding::class.java)
    }

    // 作用：存储选中的文件
    private val selectedFiles = ArrayList<File>()
    /**
     * There is one item type for both tiles. onItemBind tells a file tile from the add tile
     * through UploadItem.isUpload().
     */
    private val uploadAdapter = CommentAdapter(ItemType(UploadItem::class.java, R.layout.item_file, ::onItemBind))

    override fun initView() {
        // 白色状态栏
        val bar = systemBars()
        bar.window.statusBarColor = Color.WHITE
        bar.setLightStatusBar(true)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // 类型初始化
        val name = mapOf("novel" to "小说", "comic" to "漫画", "video" to "短视频", "movie" to "影片", "res" to "资源")[type] ?: "资源"
        // A type missing from the map falls back to the generic resource word, so the labels are
        // always filled.
        binding.toolbar.title = String.format(AppUtils.getString(this, R.string.main_find_title), name)
        binding.txtName.text = String.format(AppUtils.getString(this, R.string.main_find_name), name)
        binding.txtUrl.text = String.format(AppUtils.getString(this, R.string.main_find_url), name)
        binding.txtPic.text = String.format(AppUtils.getString(this, R.string.main_find_pic), name)
        binding.txtContact.applyTwitterLink(ConfigStore.get()?.twitterLink ?: "group")
        // The contact text is set from HTML below. Without LinkMovementMethod its links would show
        // but not respond to taps.
        binding.txtContact.movementMethod = LinkMovementMethod.getInstance()
        binding.txtContact.text = HtmlParser.fromHtml(
            String.format(getString(R.string.main_find_contact), AppUtils.getString(this, R.string.app_name)),
            HtmlTagHandler()
        )

        // 提交按钮
        binding.btnSubmit.debounceClick(5000L) {
            // A blank input ignores the tap. Otherwise the text and the files are sent, and the
            // screen finishes once the server has them; the 5000 ms debounce blocks repeat taps.
            if (binding.editInput.text.isNullOrBlank()) return@debounceClick
            submit(binding.editInput.text.toString(), type, selectedFiles, this)
        }
        // The button is only dimmed, not disabled. The blank check in the click handler is what
        // actually blocks a blank submit.
        binding.editInput.doAfterTextChanged { binding.btnSubmit.alpha = if (it.isNullOrBlank()) 0.5f else 1f }

        val spacing = MathUtil.dp(resources, 12).toInt()
        binding.list.addItemDecoration(SpaceItemDecoration(spacing, spacing))
        binding.list.itemAnimator = null // 局部刷新闪烁
        binding.list.layoutManager = GridLayoutManager(this, 4)
        binding.list.adapter = uploadAdapter
        // doAfterTextChanged fires only on edits, so the dimmed starting state has to be set by
        // hand.
        binding.btnSubmit.alpha = 0.5f

        // With no files selected yet, this shows only the add tile.
        refreshFileList()
    }

    override fun loadData(isVisible: Boolean) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the add tile's picker result (code 10) is handled. Cancellations and results
        // without an Intent are dropped.
        if ((requestCode != 10) or (resultCode != Activity.RESULT_OK) || (data == null)) return
        data.data?.let { uri ->
            // 获取MIME类型
            val mimeType = contentResolver.getType(uri)

            // 使用MimeTypeMap转换MIME类型为扩展名
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
            // 创建临时文件，确保包含正确的扩展名
            val fileName = "temp_file_${System.currentTimeMillis()}${if (extension != null) ".$extension" else ""}"
            // The name ends in the extension mapped from the MIME type. For example, "image/png"
            // gives "temp_file_<millis>.png", and an unknown type gives no extension.
            val file = File(cacheDir, fileName)
            file.createNewFile()

            // 尝试写入内容，失败时为 null
            val tempFile: File? = try {
                // The content is copied in 8 KB chunks until read() stops returning positive
                // counts.
                FileOutputStream(file).use { outputStream ->
                    contentResolver.openInputStream(uri)?.use { inputStream ->
                        val buffer = ByteArray(8 * 1024)
                        var bytesRead: Int
                        while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                    }
                    outputStream.flush()
                }
                file
            } catch (e: Exception) {
                // On failure the half-written file is deleted and null is returned. The list is
                // still refreshed, but nothing is added.
                e.printStackTrace()
                // 如果写入失败，删除创建的文件
                if (file.exists()) {
                    file.delete()
                }
                null
            }

            // 添加到已选择文件列表
            if (tempFile != null) selectedFiles.add(tempFile)
            // 刷新文件列表显示
            refreshFileList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理临时文件
        if (selectedFiles.isNotEmpty()) {
            // Each selected file is a private cache copy, so each one is deleted when the screen
            // is destroyed.
            selectedFiles.forEach { file ->
                if (file.exists()) {
                    file.delete()
                }
            }
            selectedFiles.clear()
        }
    }

    fun refreshFileList() {
        // 整理已选文件，末尾追加添加按钮
        val list = ArrayList<UploadItem>().apply {
            // 作用：添加已选文件到列表
            if (selectedFiles.isNotEmpty()) addAll(selectedFiles.map { UploadItem("", it) })
            // The add tile is always last, so a file tile's adapter position equals its index in
            // selectedFiles.
            add(UploadItem("000", null))
        }
        uploadAdapter.submitItems(list)
    }

    private fun onItemBind(holder: ItemHolder, item: UploadItem) {
        // 作用：上传文件绑定
        if (item.isUpload()) {
            holder.itemView.findViewById<ImageView>(R.id.btn_delete).setOnClickListener {
                // 作用：移除指定文件
                val deleteIndex = holder.layoutPosition
                // The position is read at tap time, not bind time, so it is still right after
                // earlier removals. For example, with two files, deleting the second tile gives
                // index 1, and that entry and its file are removed. The range check skips
                // positions that no longer match a file.
                if (deleteIndex in selectedFiles.indices) {
                    val deleteFile = selectedFiles.removeAt(deleteIndex)
                    // 删除临时文件
                    if (deleteFile.exists()) {
                        deleteFile.delete()
                    }
                    refreshFileList()
                }
            }
        } else {
            // 图片点击
            holder.itemView.findViewById<View>(R.id.img_add).debounceClick(1000L) {
                // 选择文件
                startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), 10)
            }
        }
        // getBinding() returns null if the view has no data binding, and then no item is set.
        DataBindingUtil.getBinding<ItemFileBinding>(holder.itemView)?.setItem(item)
    }
}
