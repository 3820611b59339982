/*
 * Hosts the main screen's bottom tab navigation. In onActivityCreated a NavBuilder is set up on
 * the binding's tabHost, puts tab content into contentLayout and gets a listener that shows a
 * tab-change interstitial ad on every tab switch. The tab icons are then resized to 20dp. The
 * navBuilder field is assigned only there, so switchToTab throws if it is called before
 * onActivityCreated has run.
 */
package com.galletec.xsgjbanjilugzijilu

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.galletec.xsgjbanjilugzijilu.databinding.ActivityMainBinding
import com.galletec.xsgjbanjilugzijilu.util.NavBuilder
import com.ybkj.uibase.base.TYMainActivity
import com.ybkj.uibaseads.YbAdTool

class MainActivity : TYMainActivity<ActivityMainBinding>() {

    private lateinit var navBuilder: NavBuilder

    /**
     * Resolves the name to a resource id first; if the id exists, only a findViewById lookup under
     * root is done, and its null result is returned without any walk. If the id is 0, a
     * depth-first walk returns the first descendant whose class simple name contains "MenuItem" or
     * "Icon", checked before recursing into that child.
     */
    private fun findViewByName(root: View, name: String): View? {
        val id = resources.getIdentifier(name, "id", packageName)
        if (id != 0) {
            return root.findViewById(id)
        }
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                val child = root.getChildAt(i)
                if (child.javaClass.simpleName.contains("MenuItem")) {
                    return child
                }
                if (child.javaClass.simpleName.contains("Icon")) {
                    return child
                }
                val found = findViewByName(child, name)
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    private fun showTabChangeAd(activity: MainActivity, tabHostIndex: String) {
        // Every tab change triggers this ad call with the same activity; the tab index passed by
        // the listener is not used.
        YbAdTool.showTabChangeInsert(activity)
    }

    private fun adjustTabIconSize() {
        // 调整底部导航 Tab 图标的大小为 20dp
        val tabWidget = mViewBinding.tabHost.getTabWidget()

        // TabWidget 可能为空
        if (tabWidget == null) return
        val iconSizeDp = 20
        // Converts dp to pixels and truncates: at density 3.0 this is 60px, and at density 2.625
        // it is 52.5, which becomes 52.
        val px = (iconSizeDp * resources.displayMetrics.density).toInt()
        val count = tabWidget.getChildCount()
        for (i in 0 until count) {
            val child = tabWidget.getChildTabViewAt(i)
            // A tab without a view at this index is skipped instead of failing.
            if (child != null) {
                // 尝试找到 Tab 子视图内部的图标（id 为 ivTabIcon）
                val ivIcon = findViewByName(child, "ivTabIcon")

                if (ivIcon != null) {
                    // Width and height are both set to the same pixel value; assigning
                    // layoutParams back is needed for the view to request a new layout with the
                    // new size.
                    val lp = ivIcon.layoutParams
                    lp.width = px
                    lp.height = px
                    ivIcon.layoutParams = lp
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val builder = NavBuilder(mViewBinding.tabHost, supportFragmentManager, this, R.id.contentLayout)
        builder.setOnTabChangeListener { tabHostIndex -> showTabChangeAd(this@MainActivity, tabHostIndex) }
        builder.buildTab()
        navBuilder = builder
        // 调整底部 Tab 图标大小
        adjustTabIconSize()
    }

    /**
     * Index handling is left to NavBuilder.setTabIndex.
     */
    fun switchToTab(index: Int) {
        navBuilder.setTabIndex(index)

    }
}
