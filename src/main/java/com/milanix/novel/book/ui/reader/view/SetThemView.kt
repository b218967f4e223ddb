/*
 * Reader panel for page theme and screen brightness. The first time it becomes visible it connects
 * the theme selector and brightness slider to ReaderState. It also observes ReaderSettings, so the
 * stored theme and brightness are reflected back into the controls. The slider works in 0..90, and
 * ReaderState receives that value plus 10, divided by 100.
 */
package com.milanix.novel.book.ui.reader.view

import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.reader.data.ReaderTheme
import com.databinding.SetThemBinding
import com.google.android.material.slider.Slider
import com.ktx.lazyInflate
import com.ktx.viewModelActivity
import com.settings.ReaderSettings
import com.milanix.novel.config.AppUtils
import com.readerstate.ReaderState
import com.widget.OptionSelector

/** 阅读器设置面板 */
class SetThemView(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {

  private val reader by viewModelActivity<ReaderState>()
  private val binding by lazyInflate<SetThemBinding>()

  /** 页面主题切换器 */
  private val pageTheme by lazy {
    OptionSelector(
      binding.lytThemes,
      mapOf(
        R.id.btn_theme1 to ReaderTheme.day,
        R.id.btn_theme2 to ReaderTheme.two,
        R.id.btn_theme5 to ReaderTheme.night
      )
    )
  }

  private val systemBrightness: Float get() = Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS) / 255F

  private var initialized = false

  init {
    orientation = VERTICAL
    isClickable = true
  }

  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    if (this.visibility == VISIBLE && initialized.not()) {
      pageTheme.onSelect = reader::setPageTheme
      val activity = context as AppCompatActivity
      // Sends brightness while the user drags. Values set from applyBrightness report fromUser
      // false, so they do not loop back. Slider 0 sends 0.1 and 90 sends 1.0.
      binding.sliderBrightness.addOnChangeListener { _, value, fromUser ->
        if (fromUser) reader.setBrightness((value + 10) / 100)
      }
      binding.sliderBrightness.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: Slider) {}

        // Sends the final value again when the drag ends.
        override fun onStopTrackingTouch(slider: Slider) {
          reader.setBrightness((slider.value + 10) / 100)
        }
      })
      ReaderSettings.pageTheme.observe(activity, ::applyTheme)
      ReaderSettings.brightness.observe(activity, ::applyBrightness)
      initialized = true
    }
  }

  private fun applyBrightness(brightness: Float){
    AppUtils.log("SM.brightness => $brightness")
    // 滑块范围为 0..90，对应亮度百分比减去 10
    val brightnessVal = ((brightness.takeIf { it > 0 } ?: systemBrightness) * 100).toInt() - 10F
    AppUtils.log("SM.brightness brightnessVal => $brightnessVal")
    binding.sliderBrightness.value = brightnessVal.coerceIn(0F, 90F)
  }

  private fun applyTheme(theme: ReaderTheme){
    AppUtils.log("SM.pageTheme => $theme")
    pageTheme.select(theme)
  }
}
