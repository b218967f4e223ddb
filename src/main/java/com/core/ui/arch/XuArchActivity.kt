package com.core.ui.arch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The app's screen base: shows layoutRes, lets the screen set up its views (initView, initViews or
 * setupViews, whichever it overrides), then loads its data. Refresh and retry load again.
 */
open class XuArchActivity(private val layoutRes: Int = 0) : AppCompatActivity(), com.core.EventReceiver {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (layoutRes != 0) setContentView(layoutRes)
        initView()
        initViews()
        setupViews()
        loadData(false)
    }

    open fun initView() {}

    open fun initViews() {}

    open fun setupViews() {}

    open fun loadData(refresh: Boolean) = onRefresh(refresh)

    open fun onRefresh(refresh: Boolean) = onDataRefresh(refresh)

    open fun onDataRefresh(retry: Boolean) {}

    /** The screen came to the front (true) or left it (false). */
    open fun onVisibleChanged(visible: Boolean) {}

    override fun onResume() {
        super.onResume()
        onVisibleChanged(true)
    }

    override fun onPause() {
        super.onPause()
        onVisibleChanged(false)
    }

    open fun onRecreate(recreate: Boolean) {}

    /** A "linkEvent?event=" route opened while this screen shows. */
    open fun onLinkEvent(event: String) {}

    override fun onEvent(event: String) = onLinkEvent(event)

    fun toastShortMessage(text: String?) = android.widget.Toast.makeText(this, text, android.widget.Toast.LENGTH_SHORT).show()
}
