/*
 * Shows, for one month, how many entries fall under each of four leave types and how many rest
 * hours each type totals. The month is taken from the parent ReportFragment when this fragment is
 * created, or from today's date if there is no such parent. Later changes arrive through setMonth.
 * Each render reloads the month's entries from DataRepository and tallies them again from zero.
 */
package com.galletec.xsgjbanjilugzijilu.ui.statistics

import com.galletec.xsgjbanjilugzijilu.data.DataRepository
import com.galletec.xsgjbanjilugzijilu.data.LeaveType
import com.galletec.xsgjbanjilugzijilu.databinding.FragmentShiftReportBinding
import com.ybkj.uibase.base.BaseFragment
import java.util.Calendar

class ShiftReportFragment : BaseFragment<FragmentShiftReportBinding>() {

    private var year: Int = 0
    private var month: Int = 0

    override fun onFragmentCreated() {
        val parent = parentFragment as? ReportFragment
        year = parent?.currentYear ?: Calendar.getInstance().get(Calendar.YEAR)
        month = parent?.currentMonth ?: (Calendar.getInstance().get(Calendar.MONTH) + 1)
        renderStats()
    }

    override fun onResume() {
        super.onResume()
        renderStats()
    }

    fun setMonth(y: Int, m: Int) {
        year = y
        month = m
        // The parent calls this on every child, attached or not; fragments that are not added skip
        // rendering and pick up the stored month later.
        if (isAdded) renderStats()
    }

    private fun renderStats() {
        // 年月未设置时不刷新
        if (year == 0 || month == 0) return
        val list = DataRepository.getOvertimeByMonth(year, month)

        // The N counters count entries and the H counters add up restHours, one pair for each
        // leave type.
        var vN = 0; var pN = 0; var sN = 0; var cN = 0
        var vH = 0; var pH = 0; var sH = 0; var cH = 0

        for (e in list) {
            // Entries with zero or negative rest hours are left out of both the count and the
            // total.
            if (e.restHours <= 0) continue
            when (e.leaveType) {
                LeaveType.VACATION -> { vN++; vH += e.restHours }
                LeaveType.PERSONAL -> { pN++; pH += e.restHours }
                LeaveType.SICK -> { sN++; sH += e.restHours }
                LeaveType.COMPENSATORY -> { cN++; cH += e.restHours }
            }
        }

        mViewBinding.tvVacationDays.text = vN.toString()
        mViewBinding.tvPersonalDays.text = pN.toString()
        mViewBinding.tvSickDays.text = sN.toString()
        mViewBinding.tvCompensatoryDays.text = cN.toString()
        // Hours are shown with an "h" suffix, so 12 vacation hours reads "12h".
        mViewBinding.tvVacationHours.text = "${vH}h"
        mViewBinding.tvPersonalHours.text = "${pH}h"
        mViewBinding.tvSickHours.text = "${sH}h"
        mViewBinding.tvCompensatoryHours.text = "${cH}h"
    }
}
