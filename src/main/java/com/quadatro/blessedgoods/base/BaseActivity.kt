/*
 * Base activity that draws content behind a transparent status bar and, once a content view is
 * set, stacks a loading overlay over it inside the window's content frame. showLoading and
 * dismissLoading just switch that overlay's visibility.
 */
package com.quadatro.blessedgoods.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.interfaces.IUiView

open class BaseActivity:AppCompatActivity(), IUiView {

    /**
     * Stays null until initLoading inflates it, so show and dismiss do nothing before then.
     */
    private var loadingView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        // Only this View overload is overridden, so setting the layout by resource id adds no
        // overlay.
        initLoading()
    }

    private fun setStatusBar(){
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    private fun initLoading(){
        val contentView = window.decorView.findViewById<FrameLayout>(Window.ID_ANDROID_CONTENT)
        if(contentView != null){
            loadingView = layoutInflater.inflate(R.layout.layout_loading,null)
            // Consume clicks so the content beneath the loading overlay is not reachable
            loadingView?.setOnClickListener {  }
            contentView.addView(loadingView)
        }
    }

    override fun showLoading() {
        loadingView?.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        loadingView?.visibility = View.GONE
    }
}
