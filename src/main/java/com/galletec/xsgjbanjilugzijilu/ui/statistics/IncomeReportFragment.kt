/*
 * Shows one month's pay: the totals, base against overtime pay in a donut chart, the month's day
 * and hour counts, and the enabled subsidy and deduction items as rows built in code. All figures
 * come from DataRepository for the year and month held in the fields. Those start from the parent
 * ReportFragment and change through setMonth. refreshData redraws everything and runs on creation,
 * on every resume, and on setMonth once the fragment is added. The two add buttons open the item
 * screens for the same month, whose changes show when this screen resumes.
 */
package com.galletec.xsgjbanjilugzijilu.ui.statistics

import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.galletec.xsgjbanjilugzijilu.data.DataRepository
import com.galletec.xsgjbanjilugzijilu.data.NamedAmount
import com.galletec.xsgjbanjilugzijilu.databinding.FragmentIncomeReportBinding
import com.ybkj.uibase.base.BaseFragment
import com.ybkj.uibase.utils.setOnSingleClickListener
import java.util.Calendar

class IncomeReportFragment : BaseFragment<FragmentIncomeReportBinding>() {

    /**
     * Both stay 0 until onFragmentCreated or setMonth sets them, and refreshData draws nothing
     * while either is 0.
     */
    private var year = 0
    private var month = 0

    override fun onFragmentCreated() {
        // Starts from the parent's month, like the two sibling tabs; current month when hosted
        // elsewhere.
        val report = parentFragment as? ReportFragment
        year = report?.currentYear ?: Calendar.getInstance().get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, the form the repository calls
        // take.
        month = report?.currentMonth ?: (Calendar.getInstance().get(Calendar.MONTH) + 1)

        mViewBinding.btnAddSubsidyItem.setOnSingleClickListener {
            // The shown month is passed on, so the item screen edits the same month's list.
            AllowanceFragment.start(this@IncomeReportFragment, year, month)
        }
        mViewBinding.btnAddDeductionItem.setOnSingleClickListener {
            PenaltyFragment.start(this@IncomeReportFragment, year, month)
        }
        // On first display this runs and onResume then runs it again, drawing the same values
        // twice.
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        // Also runs on return from the subsidy and deduction screens.
        refreshData()
    }

    fun setMonth(y: Int, m: Int) {
        year = y
        month = m
        // Before the fragment is attached, the month is only stored and no views are touched.
        if (isAdded) refreshData()
    }

    private fun refreshData() {
        // Zero means no month has been chosen yet, so nothing is loaded or drawn.
        if (year == 0 || month == 0) return
        val b = mViewBinding

        // Base and overtime are read once and reused for their labels, their sum and the chart.
        // For example, 3000 and 450.5 give a basic total of "3450.50".
        val base = DataRepository.monthlyBaseSalary(year, month)
        val overtime = DataRepository.monthlyOvertimeIncome(year, month)

        // The month total is read separately. The tests show it adding enabled subsidies and
        // subtracting enabled deductions, e.g. 120.50 - 20.00 = 100.50 with no records.
        b.tvMonthIncome.text = String.format("%.2f", DataRepository.monthlyTotalIncome(year, month))
        b.tvBaseSalaryLabel.text = "基本工资"
        b.tvBaseSalaryValue.text = String.format("%.2f", base)
        b.tvOvertimeSalaryLabel.text = "加班工资"
        b.tvOvertimeValue.text = String.format("%.2f", overtime)
        b.tvBasicTotal.text = String.format("%.2f", base + overtime)
        b.donutChart.setData(base.toFloat(), overtime.toFloat())

        b.tvWorkDays.text = DataRepository.monthlyOvertimeDays(year, month).toString()
        b.tvTotalWorkHours.text = String.format("%.1f", DataRepository.monthlyOvertimeHours(year, month))
        b.tvTotalOvertime.text = String.format("%.1f", DataRepository.monthlyExtraOvertimeHours(year, month))

        // Only enabled items are listed, matching the totals, which also count enabled items only.
        fillItems(b.subsidyContainer, DataRepository.getMonthlySubsidyItems(year, month).filter { it.enabled })
        b.tvSubsidyTotal.text = String.format("%.2f", DataRepository.monthlyTotalSubsidy(year, month))
        fillItems(b.deductionContainer, DataRepository.getMonthlyDeductionItems(year, month).filter { it.enabled })
        b.tvDeductionTotal.text = String.format("%.2f", DataRepository.monthlyTotalDeduction(year, month))
    }

    // One row per item: name on the left, amount on the right
    private fun fillItems(container: LinearLayout, items: List<NamedAmount>) {
        // Old rows are dropped first, so each refresh shows the list once rather than appending to
        // it.
        container.removeAllViews()
        // Padding is given in dp and turned into pixels: at density 2.0 that is 32 px across and
        // 20 px top and bottom.
        val density = resources.displayMetrics.density
        val hPad = (16 * density).toInt()
        val vPad = (10 * density).toInt()
        for (item in items) {
            val row = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(hPad, vPad, hPad, vPad)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
            val tvName = TextView(requireContext()).apply {
                text = item.name
                textSize = 14f
                setTextColor(Color.parseColor("#595959"))
                // Zero width with weight 1 lets the name take all the space left over, which
                // pushes the amount to the right edge.
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            }
            val tvAmount = TextView(requireContext()).apply {
                text = String.format("%.2f", item.amount)
                textSize = 14f
                setTextColor(Color.parseColor("#181818"))
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
            row.addView(tvName)
            row.addView(tvAmount)
            container.addView(row)
        }
    }
}
