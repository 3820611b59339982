/*
 * Shows one month's extra-overtime summary and a per-day bar chart of extra hours. The month comes
 * from the parent ReportFragment when there is one, otherwise from today's date, and setMonth can
 * replace it later. refreshData runs on creation, on every resume and on setMonth once the
 * fragment is added. It reads records and monthly totals from DataRepository, fills the text
 * fields, then passes the records to drawChart, which rebuilds the chart and uses pickLabelDays to
 * choose which days get a date label.
 */
package com.galletec.xsgjbanjilugzijilu.ui.statistics

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galletec.xsgjbanjilugzijilu.R
import com.galletec.xsgjbanjilugzijilu.data.DataRepository
import com.galletec.xsgjbanjilugzijilu.data.RecordEntry
import com.galletec.xsgjbanjilugzijilu.databinding.FragmentExtraHoursBinding
import com.ybkj.uibase.base.BaseFragment
import java.util.Calendar

class ExtraHoursFragment : BaseFragment<FragmentExtraHoursBinding>() {

    /**
     * Zero means not set yet, and month is 1-based (Calendar month + 1).
     */
    private var year = 0
    private var month = 0

    override fun onFragmentCreated() {
        val report = parentFragment as? ReportFragment
        year = report?.currentYear ?: Calendar.getInstance().get(Calendar.YEAR)
        month = report?.currentMonth ?: (Calendar.getInstance().get(Calendar.MONTH) + 1)
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    fun setMonth(y: Int, m: Int) {
        year = y
        month = m
        // While the fragment is not added, only the fields change and no views are touched.
        if (isAdded) refreshData()
    }

    private fun refreshData() {
        // Stops early while the month is still unset.
        if (year == 0 || month == 0) return
        val b = mViewBinding

        val records = DataRepository.getOvertimeByMonth(year, month)
        val overIncome = DataRepository.monthlyOvertimeIncome(year, month)
        val overHours = DataRepository.monthlyExtraOvertimeHours(year, month)

        // Only records with positive extra hours count toward days and the average rate; two such
        // records on one date count as one day.
        val extraRecords = records.filter { it.extraOvertimeHours > 0 }
        val days = extraRecords.map { it.date }.distinct().size
        val rate = DataRepository.getHourlyRate()

        b.tvOvertimeSalary.text = String.format("%.2f", overIncome)
        // toInt truncates, so 7.9 hours shows as 7.
        b.tvOvertimeTime.text = overHours.toInt().toString()
        b.tvOvertimeDays.text = days.toString()

        if (extraRecords.isNotEmpty()) {
            // The average is unweighted: rates 1.5 and 2.0 give 1.75, which is shown as "1.8".
            val avgRate = extraRecords.map { it.overtimeRate }.average()
            b.tvOvertimeRate.text = String.format("%.1f", avgRate)
            b.tvOvertimeHourly.text = String.format("%.2f ", rate * avgRate)
        } else {
            // With no extra records, the display falls back to rate 1.5, so the hourly figure is
            // the base rate × 1.5.
            b.tvOvertimeRate.text = "1.5"
            b.tvOvertimeHourly.text = String.format("%.2f", rate * 1.5)
        }

        b.tvOvertimeIncome.text = String.format("%.2f", overIncome)
        b.tvTotalHours.text = overHours.toInt().toString()

        drawChart(records)
    }

    private fun drawChart(records: List<RecordEntry>) {
        val b = mViewBinding
        val container = b.chartContainer
        container.removeAllViews()

        // Sum extra hours per day of month; records whose date has no parsable day are skipped
        val byDay = LinkedHashMap<Int, Double>()
        for (record in records) {
            // The third slash-separated field of the date is the day, so a date ending in "/15"
            // adds its hours to day 15.
            val day = record.date.split("/").getOrNull(2)?.toIntOrNull() ?: continue
            byDay[day] = (byDay[day] ?: 0.0) + record.extraOvertimeHours
        }
        val density = resources.displayMetrics.density

        val cal = Calendar.getInstance()
        // Calendar months are 0-based, hence month - 1.
        cal.set(year, month - 1, 1)
        val totalDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val today = Calendar.getInstance()
        val isCurrent = (year == today.get(Calendar.YEAR) && month == today.get(Calendar.MONTH) + 1)
        // For the current month, the chart stops at today instead of the month's last day.
        val displayDays = if (isCurrent) today.get(Calendar.DAY_OF_MONTH) else totalDays

        val labelDays = pickLabelDays(displayDays)
        // Bars scale so the busiest day is 150 dp tall; with a 6 h maximum, a 3 h day gets 75 dp ×
        // density.
        val maxHours = byDay.values.maxOrNull() ?: 1.0

        for (day in 1..displayDays) {
            val hours = byDay[day] ?: 0.0
            val showLabel = day in labelDays

            val dayLayout = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                // Weight 1 with zero width gives every day column an equal share of the row.
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            }

            if (hours > 0) {
                val barHeight = (hours / maxHours * 150 * density).toInt()
                val bar = View(requireContext()).apply {
                    setBackgroundResource(R.drawable.bg_chart_bar)
                    layoutParams = LinearLayout.LayoutParams((12 * density).toInt(), barHeight).apply { gravity = Gravity.CENTER_HORIZONTAL }
                }
                dayLayout.addView(bar)
            }

            val label = TextView(requireContext()).apply {
                // Unlabelled days still get an empty TextView, so every column has the same label
                // view beneath its bar.
                text = if (showLabel) {
                    "%02d-%02d".format(month, day)
                } else {
                    ""
                }
                textSize = 10f
                setTextColor(Color.parseColor("#999999"))
                gravity = Gravity.CENTER
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = (4 * density).toInt()
                }
            }
            dayLayout.addView(label)
            container.addView(dayLayout)
        }
    }

    // Days that get an axis label: all of them for short ranges, otherwise first, last and evenly spaced ones
    private fun pickLabelDays(endDay: Int): Set<Int> {
        if (endDay <= 7) return (1..endDay).toSet()
        val labels = mutableSetOf(1, endDay)
        // For endDay 31, step is 6, so d takes 7, 13, 19 and 25 and the labels are {1, 7, 13, 19,
        // 25, 31}. For endDay 8, step is 1 and every day is labelled.
        val step = (endDay - 1) / 5
        var d = step + 1
        while (d < endDay) { labels.add(d); d += step }
        return labels
    }
}
