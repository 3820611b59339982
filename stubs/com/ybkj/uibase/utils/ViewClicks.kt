// Stand-in for the maker's UI base library (com.ybkj.uibase), which can't be had: holds only what
// this app calls.
package com.ybkj.uibase.utils

import android.os.SystemClock
import android.view.View

private const val SINGLE_CLICK_INTERVAL_MS = 500L

/** A click listener that ignores a second click on the same view within half a second. */
fun View.setOnSingleClickListener(action: (View) -> Unit) {
    var lastClick = -SINGLE_CLICK_INTERVAL_MS
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= SINGLE_CLICK_INTERVAL_MS) {
            lastClick = now
            action(view)
        }
    }
}
