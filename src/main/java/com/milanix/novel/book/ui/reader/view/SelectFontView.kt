/*
 * Panel that lists reader fonts. The first time it becomes visible it wires the cancel button,
 * shows the default fonts and then the fonts loaded through ReaderState, and observes the selected
 * font name so each row's isSelected flag stays current. It then offsets itself by its own
 * measured height. Tapping a row either downloads the font first or selects it directly through
 * ReaderSettings.
 */
package com.milanix.novel.book.ui.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.adapter.DynamicAdapter
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.reader.data.Font
import com.databinding.SelectFontBinding
import com.items.FontItemConfig
import com.items.fontCaseList
import com.viewext.clicks
import com.ktx.lazyInflate
import com.ktx.viewModelActivity
import com.anim.ViewAnimUtils
import com.recycler.setItems
import com.settings.ReaderSettings
import com.readerstate.ReaderState
import kotlinx.coroutines.launch

/** 切换字体面板 */
class SelectFontView(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {

  private val reader by viewModelActivity<ReaderState>()
  private val binding by lazyInflate<SelectFontBinding>()

  /** 此字体选择器所在的 Activity */
  private val activity = context as AppCompatActivity
  /**
   * A downloadable font is fetched in the ReaderState scope, and only a successful result is
   * stored and selected, so a failed download leaves the list and the selection unchanged. An
   * installed font is written to settings only when it is not already marked selected.
   */
  private val fontAdapter: DynamicAdapter = DynamicAdapter(
    FontItemConfig(Font::class.java, R.layout.item_reader_font) { itemView, font ->
      itemView.setOnClickListener {
        if (font.canDownload) {
          reader.viewModelScope.launch {
            reader.downloadFont(font).onSuccess { downloaded ->
              // The row becomes a plain font: a later tap selects it without downloading again.
              fontAdapter.items.indexOf(font).takeIf { it >= 0 }?.let { fontAdapter.items[it] = downloaded; fontAdapter.notifyItemChanged(it) }
              // Runs even when the row was no longer found (indexOf gave -1), so the downloaded
              // font is still chosen.
              ReaderSettings.selectFont(downloaded.fontName, downloaded.regularName)
            }
          }
        } else {
          if (font.isSelected.not()) {
            ReaderSettings.selectFont(font.fontName, font.regularName)
          }
        }
      }
    }
  )

  private var initialized = false

  init {
    orientation = VERTICAL
    // Clickable, so taps on the panel's empty area are consumed instead of reaching views beneath
    // it.
    isClickable = true
  }

  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    if (visibility == VISIBLE && !initialized) {
      binding.btnCancel.clicks(1000L) {
        animateIn()
      }
      binding.rvFonts.adapter = fontAdapter
      // With no item animator, the notifyItemChanged calls from markSelected and from downloads
      // redraw rows without change animations.
      binding.rvFonts.itemAnimator = null
      // Defaults show at once; the launched load replaces them, and a failed load falls back to
      // the same defaults.
      val defFonts = Font.DEFAULT.fontCaseList()
      fontAdapter.setItems(defFonts)
      reader.viewModelScope.launch {
        val fonts = reader.loadSystemFont()
          .getOrElse { defFonts }
        fontAdapter.setItems(fonts)
      }
      ReaderSettings.selectedFontName.observe(activity, ::markSelected)
      // 先按不受限的尺寸测量，再把面板移出可见区域
      measure(
        MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED),
        MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED)
      )
      translationY = measuredHeight.toFloat()
      initialized = true
    }
  }

  /**
   * Notifies only rows whose flag must flip. For example, if A is selected and B arrives, A is
   * copied with false and B with true, which gives two notifications. Assumes every item is a
   * Font.
   */
  fun markSelected(fontName: String) {
    fontAdapter.items.forEachIndexed { index, item ->
      val font = item as Font
      if (font.fontName == fontName && !font.isSelected) {
        fontAdapter.items[index] = font.copy(isSelected = true)
        fontAdapter.notifyItemChanged(index)
      } else if (font.isSelected && font.fontName != fontName) {
        fontAdapter.items[index] = font.copy(isSelected = false)
        fontAdapter.notifyItemChanged(index)
      }
    }
  }

  /**
   * Acts only when translationY is 0. Right after setup, translationY equals the measured height,
   * so a call at that point does nothing.
   */
  fun animateIn() {
    if (translationY == 0F) {
      ViewAnimUtils.translateAnimation(this, 1) {}
    }
  }
}
