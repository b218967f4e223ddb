/*
 * Reader settings panel for text size, line spacing and font choice. Setup runs once, the first
 * time the view itself is visible. It bounds the size control to 10..30 and forwards user changes
 * to ReaderState. It also observes ReaderSettings, so the stored typeset and the regular font name
 * are reflected back into the controls.
 */
package com.milanix.novel.book.ui.reader.view

import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.reader.data.Typeset
import com.databinding.SetFontBinding
import com.M0.MathUtil
import com.viewext.clicks
import com.ktx.lazyInflate
import com.ktx.viewModelActivity
import com.readerstyle.LineSpacingSource
import com.settings.ReaderSettings
import com.milanix.novel.config.AppUtils
import com.readerstate.ReaderState
import com.widget.OptionSelector
import com.widget.TextSizeControl

/** 阅读器设置面板 */
class SetFontView(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {

  private val reader by viewModelActivity<ReaderState>()

  private val binding by lazyInflate<SetFontBinding>()

  /** 文字大小控制 */
  private val textSize by lazy {
    TextSizeControl(
      binding.btnTextMinus,
      binding.btnTextPlus,
      binding.txtTextSize
    )
  }

  /** 系统亮度 */
  private val systemBrightness: Float
    @Throws(Settings.SettingNotFoundException::class)
    get() = Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS) / 255F

  /** 行间距选择器 */
  private val lineHeight by lazy {
    OptionSelector(
      binding.lytLineHeight,
      mapOf(
        R.id.btn_line_height1 to LineSpacingSource.Compact,
        R.id.btn_line_height2 to LineSpacingSource.Normal,
        R.id.btn_line_height3 to LineSpacingSource.Loose
      )
    )
  }


  private var initialized = false

  init {
    orientation = VERTICAL
    isClickable = true
  }

  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    // Checks this view's own visibility, not the parameter, so a change on an ancestor triggers
    // setup only if this view is itself VISIBLE.
    if (this.visibility == VISIBLE && initialized.not()) {
      textSize.min = 10
      textSize.max = 30
      // Clamps the starting value into the new bounds before display, so 8 becomes 10 and 35
      // becomes 30.
      textSize.value = textSize.value.coerceIn(10, 30)
      textSize.setTextSize()
      textSize.onChanged = reader::setTextSize
      lineHeight.onSelect = reader::setLineSpacing
      val activity = context as AppCompatActivity
      binding.btnSelectFont.clicks(1000L) { MathUtil.emit(reader.fontState) }
      ReaderSettings.selectedRegularFont.observe(activity, ::showFontName)
      ReaderSettings.typeset.observe(activity, ::applyTypeset)
      initialized = true
    }
  }

  /**
   * The typeset size is truncated to Int and clamped, and the control is rewritten only when the
   * clamped value differs. With value 30 and a typeset size of 40.0, coerced is 30, so nothing is
   * redrawn.
   */
  private fun applyTypeset(typeset: Typeset){
    AppUtils.log("SM.typeset => $typeset")
    val size = typeset.textSize.toInt()
    if (textSize.value != size) {
      val coerced = size.coerceIn(textSize.min, textSize.max)
      if (textSize.value != coerced) {
        textSize.value = coerced
        textSize.setTextSize()
      }
    }
    lineHeight.select(
      typeset.lineSpacing.toSpacing()
    )
  }

  /**
   * 设置字体名称
   */
  private fun showFontName(fontName: String) {
    binding.btnSelectFont.text = fontName
  }

  /**
   * Exact Float comparison against each source's lineSpacing; any value matching neither Compact
   * nor Loose maps to Normal.
   */
  private fun Float.toSpacing(): LineSpacingSource =
    when (this) {
      LineSpacingSource.Compact.lineSpacing -> LineSpacingSource.Compact
      LineSpacingSource.Loose.lineSpacing -> LineSpacingSource.Loose
      else -> LineSpacingSource.Normal
    }
}
