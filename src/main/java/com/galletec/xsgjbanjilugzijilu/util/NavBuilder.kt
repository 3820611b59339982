/*
 * Sets up the main screen's bottom tab bar on a StableFragmentTabHost from a fixed list of four
 * tabs, each with a label, a normal and a selected icon, and a fragment class. buildTab must run
 * once before setTabIndex, since it calls setup and adds the tabs. The tab-change listener may be
 * given before or after buildTab, because the host's listener reads the stored function at each
 * change.
 */
package com.galletec.xsgjbanjilugzijilu.util

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.galletec.xsgjbanjilugzijilu.R
import com.galletec.xsgjbanjilugzijilu.ui.calendar.MonthViewFragment
import com.galletec.xsgjbanjilugzijilu.ui.home.DashboardFragment
import com.galletec.xsgjbanjilugzijilu.ui.mine.ProfileFragment
import com.galletec.xsgjbanjilugzijilu.ui.statistics.ReportFragment
import com.ybkj.uibase.widget.tab.StableFragmentTabHost

/**
 * Builds the main screen's bottom tabs: home, calendar, statistics and mine, in that order. Each
 * tab's icon view carries the id name ivTabIcon, which MainActivity looks up to resize it.
 */
class NavBuilder(
    private val tabHost: StableFragmentTabHost,
    private val fragmentManager: FragmentManager,
    private val context: Context,
    private val containerId: Int
) {

    /**
     * label is a string resource id, used both for the tab text and, through getString, as the
     * tab's tag.
     */
    private class NavTab(val label: Int, val icon: Int, val selectedIcon: Int, val fragment: Class<out Fragment>)

    private val tabs = listOf(
        NavTab(R.string.tab_home, R.drawable.res_tab_main, R.drawable.res_tab_main_on, DashboardFragment::class.java),
        NavTab(R.string.tab_calendar, R.drawable.res_tab_cal, R.drawable.res_tab_cal_on, MonthViewFragment::class.java),
        NavTab(R.string.tab_stats, R.drawable.res_tab_chart, R.drawable.res_tab_chart_on, ReportFragment::class.java),
        NavTab(R.string.tab_mine, R.drawable.res_tab_user, R.drawable.res_tab_user_on, ProfileFragment::class.java)
    )

    /**
     * Null until set; tab changes that happen before then reach no one.
     */
    private var onTabChange: ((String) -> Unit)? = null

    fun setOnTabChangeListener(listener: (String) -> Unit) {
        onTabChange = listener
    }

    fun buildTab() {
        tabHost.setup(context, fragmentManager, containerId)
        for (tab in tabs) {
            // The tag is the label text in the current language, so the listener receives that
            // text rather than an index.
            val spec = tabHost.newTabSpec(context.getString(tab.label)).setIndicator(indicatorView(tab))
            tabHost.addTab(spec, tab.fragment, null)
        }
        // Set after the tabs are added, so only the user's tab changes reach the listener.
        tabHost.setOnTabChangedListener { tag -> onTabChange?.invoke(tag) }
    }

    /**
     * The index follows the list order: 0 home, 1 calendar, 2 statistics, 3 mine.
     */
    fun setTabIndex(index: Int) {
        tabHost.currentTab = index
    }

    private fun indicatorView(tab: NavTab): View {
        val density = context.resources.displayMetrics.density
        // The icon is 24 dp square, which is 72 px at density 3.0.
        val iconSize = (24 * density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(0, (6 * density).toInt(), 0, (6 * density).toInt())
            addView(ImageView(context).apply {
                // getIdentifier returns 0 when no id resource has that name, and the icon view
                // then has no usable id.
                id = context.resources.getIdentifier("ivTabIcon", "id", context.packageName)
                // The selected tab shows its "_on" icon.
                setImageDrawable(StateListDrawable().apply {
                    // The selected state is added first because a StateListDrawable uses the first
                    // entry that matches, and the empty state set matches any state.
                    addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(context, tab.selectedIcon))
                    addState(intArrayOf(), ContextCompat.getDrawable(context, tab.icon))
                })
            }, LinearLayout.LayoutParams(iconSize, iconSize))
            addView(TextView(context).apply {
                setText(tab.label)
                textSize = 12f
                setTextColor(ContextCompat.getColorStateList(context, R.color.color_tab_text))
            })
        }
    }
}
