// Stand-in for the maker's ad SDK (com.ybkj.uibaseads): shows no ads, so each call does nothing.
package com.ybkj.uibaseads

import android.app.Activity
import android.widget.FrameLayout

object YbAdTool {

    fun showTabChangeInsert(activity: Activity) {}

    fun showADNative(slot: String, activity: Activity, container: FrameLayout) {}

    fun showMineADNative(activity: Activity, container: FrameLayout) {}
}
