// Stand-in for the maker's UI base library (com.ybkj.uibase), which can't be had: a title bar with
// a back button, holding only what this app calls.
package com.ybkj.uibase.base

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class BaseTitleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val density = resources.displayMetrics.density
    private val backView = TextView(context).apply {
        text = "‹ 返回"
        textSize = 16f
        setTextColor(Color.parseColor("#181818"))
        gravity = Gravity.CENTER_VERTICAL
        setPadding((16 * density).toInt(), 0, (16 * density).toInt(), 0)
    }
    private val titleView = TextView(context).apply {
        textSize = 18f
        setTextColor(Color.parseColor("#181818"))
    }

    init {
        minimumHeight = (48 * density).toInt()
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setBackClick(action: () -> Unit) {
        backView.setOnClickListener { action() }
    }
}
