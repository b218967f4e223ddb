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

    open fun loadData(refresh: Boolean) {}

    open fun onRefresh(refresh: Boolean) = loadData(refresh)

    open fun onDataRefresh(retry: Boolean) = loadData(retry)

    open fun onRecreate(recreate: Boolean) {}

    /** A "linkEvent?event=" route opened while this screen shows. */
    open fun onLinkEvent(event: String) {}

    override fun onEvent(event: String) = onLinkEvent(event)

    fun toastShortMessage(text: String?) = android.widget.Toast.makeText(this, text, android.widget.Toast.LENGTH_SHORT).show()
}
