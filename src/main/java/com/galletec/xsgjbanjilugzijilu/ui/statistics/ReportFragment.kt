/*
 * Shows a month picker above three tabs, each of which shows one of three report fragments in a
 * shared container. The year and month live here. The previous and next buttons step them across
 * year boundaries, and every label refresh pushes them to all three child fragments, so the hidden
 * ones stay in sync too. Choosing a tab restyles the three labels, slides an indicator under the
 * chosen one and swaps the container's content. The child fragments are created lazily and the
 * same instances are reused on every tab switch.
 */
package com.galletec.xsgjbanjilugzijilu.ui.statistics

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.galletec.xsgjbanjilugzijilu.R
import com.galletec.xsgjbanjilugzijilu.databinding.FragmentReportBinding
import com.ybkj.uibase.base.BaseFragment
import com.ybkj.uibase.utils.setOnSingleClickListener
import com.ybkj.uibaseads.YbAdTool
import java.util.Calendar

class ReportFragment : BaseFragment<FragmentReportBinding>() {

    private val extraHoursFragment by lazy { ExtraHoursFragment() }
    private val incomeReportFragment by lazy { IncomeReportFragment() }
    private val shiftReportFragment by lazy { ShiftReportFragment() }

    /**
     * Read by ShiftReportFragment when it is created. The month is 1-based, running from 1 to 12.
     */
    var currentYear: Int = 0
        private set
    var currentMonth: Int = 0
        private set

    private var selectedTab = 0

    override fun onFragmentCreated() {
        val cal = Calendar.getInstance()
        currentYear = cal.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so March comes back as 2 and is stored as 3.
        currentMonth = cal.get(Calendar.MONTH) + 1

        mViewBinding.btnPrevMonth.setOnSingleClickListener {
            // Stepping back from January wraps to December of the previous year, so 2024-01
            // becomes 2023-12.
            if (currentMonth == 1) { currentMonth = 12; currentYear-- }
            else currentMonth--
            refreshMonthLabel()
        }
        mViewBinding.btnNextMonth.setOnSingleClickListener {
            // Stepping forward from December wraps to January of the next year.
            if (currentMonth == 12) { currentMonth = 1; currentYear++ }
            else currentMonth++
            refreshMonthLabel()
        }
        mViewBinding.tabOvertime.setOnSingleClickListener { selectTab(0) }
        mViewBinding.tabSalary.setOnSingleClickListener { selectTab(1) }
        mViewBinding.tabShift.setOnSingleClickListener { selectTab(2) }

        // The first tab is shown first, and then the month label sets the month on all three
        // children.
        selectTab(0)
        refreshMonthLabel()
    }

    private fun selectTab(index: Int) {
        selectedTab = index
        val tabs = listOf(mViewBinding.tabOvertime, mViewBinding.tabSalary, mViewBinding.tabShift)
        tabs.forEachIndexed { i, tv ->
            if (i == index) {
                tv.setTextColor(Color.parseColor("#01C7A6"))
                tv.setTypeface(null, Typeface.BOLD)
            } else {
                tv.setTextColor(Color.parseColor("#595959"))
                tv.setTypeface(null, Typeface.NORMAL)
            }
        }
        // The index selects the tab whose label is green and bold; every other tab is grey and
        // normal weight.
        alignIndicator(tabs[index])

        val fragment = when (index) {
            0 -> extraHoursFragment
            1 -> incomeReportFragment
            else -> shiftReportFragment
        }
        // replace removes the previous child from the container; the reused instance keeps its own
        // year and month fields.
        childFragmentManager.beginTransaction()
            .replace(R.id.contentContainer, fragment)
            .commitAllowingStateLoss()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) refreshMonthLabel()
    }

    override fun onResume() {
        super.onResume()
        refreshMonthLabel()
        // The native ad is shown again on every resume.
        YbAdTool.showADNative("tabthird", requireActivity(), mViewBinding.tabthird)
    }

    private fun alignIndicator(tab: TextView) {
        val indicator = mViewBinding.tabIndicator
        // Posting waits until the tab has been laid out, so its width and screen position are real
        // on the first selection.
        tab.post { animateIndicatorTo(tab, indicator) }
    }

    private fun animateIndicatorTo(tab: TextView, indicator: View) {
        // 计算指示条中心对齐 TextView 中心时，相对父布局的 X
        val tabLoc = IntArray(2)
        val indLoc = IntArray(2)
        tab.getLocationOnScreen(tabLoc)
        (indicator.parent as View).getLocationOnScreen(indLoc)
        // x() is relative to the indicator's parent, so the parent's screen x is subtracted. With
        // a tab at screen 100 of width 80, a parent at 20 and an indicator of width 40, the result
        // is 100 + 40 - 20 - 20 = 100.
        val centerX = tabLoc[0] + tab.width / 2f - indLoc[0] - indicator.width / 2f
        indicator.animate()
            .x(centerX)
            .setDuration(200)
            .start()
    }

    private fun refreshMonthLabel() {
        // Pads the year to four digits and the month to two, for example 2024-03.
        mViewBinding.tvMonth.text = String.format("%04d-%02d", currentYear, currentMonth)
        extraHoursFragment.setMonth(currentYear, currentMonth)
        incomeReportFragment.setMonth(currentYear, currentMonth)
        shiftReportFragment.setMonth(currentYear, currentMonth)
    }

}
