/*
 * Shows one month of overtime records as a calendar grid, with a list of the selected day's
 * entries beneath it and a bottom-sheet detail for each entry. The fields year, month and
 * selectedDay are the shared state. The month buttons and cell taps change them and then call
 * reloadMonth, which reads that month's records once and hands the same list to both renderers.
 * Each renderer clears its container before rebuilding it. The detail sheet can delete a record
 * and reload, or open RecordEditFragment, and onResume reloads whenever the fragment becomes
 * visible again.
 */
package com.galletec.xsgjbanjilugzijilu.ui.calendar

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galletec.xsgjbanjilugzijilu.R
import com.galletec.xsgjbanjilugzijilu.data.DataRepository
import com.galletec.xsgjbanjilugzijilu.data.RecordEntry
import com.galletec.xsgjbanjilugzijilu.data.ShiftType
import com.galletec.xsgjbanjilugzijilu.databinding.DialogEntryDetailBinding
import com.galletec.xsgjbanjilugzijilu.databinding.FragmentMonthViewBinding
import com.galletec.xsgjbanjilugzijilu.ui.home.RecordEditFragment
import com.ybkj.uibase.base.BaseFragment
import com.ybkj.uibase.utils.setOnSingleClickListener
import com.ybkj.uibaseads.YbAdTool
import java.util.Calendar

class MonthViewFragment : BaseFragment<FragmentMonthViewBinding>() {

    private var year: Int = 0
    private var month: Int = 0 // 1-12
    private var selectedDay: Int = 0 // 当前月份内选中的天（1-31），0 表示未选中；当前月默认选中当天

    /**
     * Starts on the device's current month with today selected; the grid itself is first drawn in
     * onResume, not here.
     */
    override fun onFragmentCreated() {
        val cal = Calendar.getInstance()
        year = cal.get(Calendar.YEAR)
        month = cal.get(Calendar.MONTH) + 1
        selectedDay = cal.get(Calendar.DAY_OF_MONTH)

        mViewBinding.btnPrevMonth.setOnSingleClickListener {
            // January steps back to December of the previous year, and the mirrored branch below
            // steps December forward into January.
            if (month == 1) {
                month = 12
                year -= 1
            } else {
                month -= 1
            }
            // Clearing the selection leaves the list empty for other months; renderCalendarGrid
            // puts today back when the current month is shown again.
            selectedDay = 0
            reloadMonth()
        }
        mViewBinding.btnNextMonth.setOnSingleClickListener {
            if (month == 12) {
                month = 1
                year += 1
            } else {
                month += 1
            }
            selectedDay = 0
            reloadMonth()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume makes the grid and list reflect records changed while the
        // fragment was hidden, such as through the edit screen opened from the detail sheet.
        reloadMonth()
        YbAdTool.showADNative("tabtwo", requireActivity(), mViewBinding.tabtwo)
    }

    private fun reloadMonth() {
        // Zero-padded title, so month 3 shows as 03 after a four-digit year.
        mViewBinding.tvMonth.text = String.format("%04d-%02d", year, month)
        val records = DataRepository.getOvertimeByMonth(year, month)

        renderCalendarGrid(records)
        renderRecordList(records)
    }

    private fun renderCalendarGrid(records: List<RecordEntry>) {
        val grid = mViewBinding.calendarGrid
        grid.removeAllViews()

        val firstDayCal = Calendar.getInstance().apply {
            set(year, month - 1, 1)
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this is the number of blank
        // leading cells in a Sunday-first grid; a month starting on Wednesday gets 3.
        val firstDayOfWeek = firstDayCal.get(Calendar.DAY_OF_WEEK) - 1 // 0=Sunday
        val daysInMonth = firstDayCal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val todayCal = Calendar.getInstance()
        val isCurrentMonth = (todayCal.get(Calendar.YEAR) == year && todayCal.get(Calendar.MONTH) + 1 == month)
        val today = todayCal.get(Calendar.DAY_OF_MONTH)

        // Restores today's selection only for the current month, after navigation has set
        // selectedDay to 0.
        if (selectedDay == 0 && isCurrentMonth) selectedDay = today

        // 建立日期->记录的 Map
        val recordMap = HashMap<Int, MutableList<RecordEntry>>()
        // Dates are split on slashes and the third part is taken as the day; a date that fails to
        // parse is filed under 0, which no cell reads, so it is not drawn.
        for (r in records) {
            val parts = r.date.split("/")
            val day = if (parts.size >= 3) parts[2].toIntOrNull() ?: 0 else 0
            recordMap.getOrPut(day) { mutableListOf() }.add(r)
        }

        val vPad = dpToPx(6)
        val hPad = dpToPx(2)
        // 上一个月占位
        val totalCells = firstDayOfWeek + daysInMonth
        // The cell count rounded up to whole weeks. For example, an offset of 3 with 31 days gives
        // 34 cells, rounded up to 35.
        val gridCells = (totalCells + 6) / 7 * 7

        for (i in 0 until gridCells) {
            // Leading cells get day numbers below 1 and trailing cells numbers above daysInMonth;
            // with offset 3, index 0 gives -2 and index 3 gives 1. Such cells stay blank but still
            // hold their slot.
            val dayNum = i - firstDayOfWeek + 1
            val cellLayout = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                layoutParams = GridLayout.LayoutParams().apply {
                    // Zero width with a column weight of 1 makes the seven columns share the row
                    // width equally.
                    width = 0
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    columnSpec = GridLayout.spec(i % 7, 1f)
                    // The column is the index mod 7 and the row is the index divided by 7, so
                    // index 9 lands in row 1, column 2.
                    rowSpec = GridLayout.spec(i / 7)
                }
                setPadding(hPad, vPad, hPad, vPad)
                minimumHeight = dpToPx(60)
            }

            if (dayNum in 1..daysInMonth) {
                val dayRecords = recordMap[dayNum]
                val isSelected = (dayNum == selectedDay)
                val hasRecord = !dayRecords.isNullOrEmpty()
                val isToday = isCurrentMonth && dayNum == today

                if (hasRecord) {
                    // 有记录，显示双行
                    val r = dayRecords!!.first()
                    // A record counts as leave when it has rest hours but no worked time. Only the
                    // day's first record decides the colour and label, while the hours text below
                    // sums all of them.
                    val isLeave = (r.restHours > 0 && r.durationHours == 0 && r.durationMinutes == 0)
                    // The leave background takes precedence over the selected one, so a selected
                    // leave day keeps its leave look.
                    val cellBg = when {
                        isLeave -> R.drawable.bg_cal_leave
                        isSelected -> R.drawable.bg_cal_active_mark
                        else -> R.drawable.bg_cal_record
                    }

                    val cellFrame = FrameLayout(requireContext()).apply {
                        setBackgroundResource(cellBg)
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        setPadding(0, dpToPx(4), 0, dpToPx(4))
                    }

                    val innerLayout = LinearLayout(requireContext()).apply {
                        orientation = LinearLayout.VERTICAL
                        gravity = Gravity.CENTER_HORIZONTAL
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }

                    // 日期数字
                    val tvDay = TextView(requireContext()).apply {
                        text = dayNum.toString()
                        textSize = 15f
                        gravity = Gravity.CENTER
                        setTextColor(if (isLeave) Color.parseColor("#FF4D4D") else Color.parseColor("#01C7A6"))
                    }
                    innerLayout.addView(tvDay)

                    if (isLeave) {
                        val tvLeave = TextView(requireContext()).apply {
                            val leaveLabel = r.leaveType.label.first()
                            // Uses the first character of the leave label, and restHours is
                            // formatted as an integer with %02d, so 8 rest hours shows as 08.0h
                            // after that character.
                            text = String.format("$leaveLabel %02d.0h", r.restHours)
                            textSize = 8f
                            setTextColor(Color.parseColor("#FF4D4D"))
                            gravity = Gravity.CENTER
                        }
                        innerLayout.addView(tvLeave)
                    } else {
                        // Net hours per record are hours plus minutes as a fraction, minus rest.
                        // For example, 2 h 30 min with 1 rest hour gives 1.5, which %04.1f shows
                        // as 01.5h.
                        val totalHours = dayRecords.sumOf { entry ->
                            entry.durationHours + entry.durationMinutes / 60.0 - entry.restHours
                        }
                        val shiftLabel = r.shiftType.label.first()
                        val tvHours = TextView(requireContext()).apply {
                            text = String.format("$shiftLabel %04.1fh", totalHours)
                            textSize = 8f
                            setTextColor(Color.parseColor("#01C7A6"))
                            gravity = Gravity.CENTER
                        }
                        innerLayout.addView(tvHours)
                    }

                    cellFrame.addView(innerLayout)
                    cellLayout.addView(cellFrame)

                    // 点击日期单元格
                    cellLayout.setOnClickListener {
                        // Selecting a day redraws both the grid, to move the highlight, and the
                        // list, to show that day's entries.
                        selectedDay = dayNum
                        reloadMonth()
                    }
                } else {
                    // 无记录，简单显示日期数字
                    val tvDay = TextView(requireContext()).apply {
                        text = dayNum.toString()
                        textSize = 16f
                        gravity = Gravity.CENTER
                    }

                    // The selected style wins over the today style when both apply to the same
                    // day.
                    if (isSelected) {
                        tvDay.setTextColor(Color.parseColor("#01C7A6"))
                        tvDay.setBackgroundResource(R.drawable.bg_cal_active)
                        tvDay.layoutParams = LinearLayout.LayoutParams(dpToPx(32), dpToPx(32)).apply {
                            gravity = Gravity.CENTER_HORIZONTAL
                        }
                    } else if (isToday) {
                        tvDay.setTextColor(Color.WHITE)
                        tvDay.setBackgroundResource(R.drawable.bg_cal_today)
                        tvDay.layoutParams = LinearLayout.LayoutParams(dpToPx(32), dpToPx(32)).apply {
                            gravity = Gravity.CENTER_HORIZONTAL
                        }
                    } else {
                        tvDay.setTextColor(Color.parseColor("#181818"))
                    }

                    cellLayout.addView(tvDay)

                    // Days without records can be selected too; the list then stays empty.
                    cellLayout.setOnClickListener {
                        selectedDay = dayNum
                        reloadMonth()
                    }
                }
            }

            // Blank cells are added as well, so that later cells keep their grid positions.
            grid.addView(cellLayout)
        }
    }

    private fun renderRecordList(records: List<RecordEntry>) {
        val container = mViewBinding.recordListContainer
        container.removeAllViews()

        val dayRecords = if (selectedDay > 0) {
            // Matching is by exact string, so only dates stored zero-padded in year/month/day form
            // appear in the list.
            val dateStr = String.format("%04d/%02d/%02d", year, month, selectedDay)
            records.filter { it.date == dateStr }
        } else emptyList()

        if (dayRecords.isEmpty()) {
            // 无选中日期或当日无记录，留空
            return
        }

        // One hourly rate for the whole month is applied to every entry in the list.
        val hourlyRate = DataRepository.getMonthlyHourlyRate(year, month)

        for (entry in dayRecords) {
            val parts = entry.date.split("/")
            // Entries whose date lacks three slash-separated parts are skipped.
            if (parts.size < 3) continue
            val day = parts[2]
            val monthNum = parts[1]

            // Builds a Calendar from the stored date so that its weekday can be looked up.
            val cal = Calendar.getInstance().apply {
                set(parts[0].toInt(), parts[1].toInt() - 1, parts[2].toInt())
            }
            val weekDays = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
            // DAY_OF_WEEK minus 1 indexes the Sunday-first names, so Sunday, which is 1, maps to
            // index 0.
            val weekday = weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1]
            // Checks whether the entry's date equals the device's current day by comparing year,
            // month and day.
            val isToday = (cal.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
                    && cal.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)
                    && cal.get(Calendar.DAY_OF_MONTH) == Calendar.getInstance().get(Calendar.DAY_OF_MONTH))

            val income = DataRepository.calculateRecordIncome(entry, hourlyRate)
            val isLeave = (entry.restHours > 0 && entry.durationHours == 0 && entry.durationMinutes == 0)
            // For worked records, net hours are truncated to an Int, so 2 h 45 min minus 1 rest
            // hour, which is 1.75, shows as 1.
            val hours = if (isLeave) entry.restHours else (entry.durationHours + entry.durationMinutes / 60.0 - entry.restHours).toInt()

            val itemView = LayoutInflater.from(requireContext()).inflate(R.layout.item_dashboard_entry, container, false)

            itemView.findViewById<TextView>(R.id.tvDay).text = day
            itemView.findViewById<TextView>(R.id.tvDateInfo).text = "${monthNum}月 $weekday${if (isToday) "（今）" else ""}\n${entry.shiftType.label}"

            val tvIncome = itemView.findViewById<TextView>(R.id.tvIncome)
            val tvHours = itemView.findViewById<TextView>(R.id.tvHours)

            if (isLeave) {
                itemView.findViewById<TextView>(R.id.tvRecordType).text = entry.leaveType.label
                itemView.findViewById<TextView>(R.id.tvRecordRate).text = ""
                // Leave income is shown as the absolute value with a minus sign, whatever sign
                // calculateRecordIncome returns.
                tvIncome.text = String.format("-¥ %.2f", Math.abs(income))
                tvIncome.setTextColor(Color.parseColor("#FF4D4D"))
                tvHours.text = "${entry.restHours}小时"
            } else {
                itemView.findViewById<TextView>(R.id.tvRecordType).text = "白天工资"
                itemView.findViewById<TextView>(R.id.tvRecordRate).text = String.format("(%.2f元/小时)", hourlyRate)
                tvIncome.text = String.format("¥ %.2f", income)
                tvIncome.setTextColor(Color.parseColor("#01C7A6"))
                tvHours.text = "${hours}小时"
            }

            itemView.setOnClickListener { showRecordDetail(entry) }
            container.addView(itemView)
        }
    }

    private fun dpToPx(dp: Int): Int {
        // Truncates the result, so 6 dp at a density of 2.75, which is 16.5, becomes 16 px.
        return (dp * resources.displayMetrics.density).toInt()
    }

    private fun showRecordDetail(record: RecordEntry) {
        val dialog = BottomSheetDialog(requireContext())
        val dialogBinding = DialogEntryDetailBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(dialogBinding.root)

        // 解析日期
        val day = record.date.split("/").getOrNull(2)?.toIntOrNull() ?: 0
        // The weekday comes from the fragment's current year and month plus the parsed day, not
        // from the year and month stored in the record.
        val cal = Calendar.getInstance()
        cal.set(year, month - 1, day)
        val weekDays = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
        dialogBinding.tvRecordDate.text = String.format("%02d月%02d日 · %s", month, day, weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1])

        // As a when expression over the enum it must cover every ShiftType, so adding a constant
        // requires a branch here.
        dialogBinding.tvShiftTag.text = when(record.shiftType) {
            ShiftType.DAY -> "白"
            ShiftType.MORNING -> "早"
            ShiftType.MIDDLE -> "中"
            ShiftType.EVENING -> "晚"
            ShiftType.NIGHT -> "夜"
            ShiftType.REST -> "休"
        }

        dialogBinding.tvShiftLabel.text = "小时工资"
        // As in the list, a leave record shows its leave hours; others their worked hours less rest.
        val isLeave = record.restHours > 0 && record.durationHours == 0 && record.durationMinutes == 0
        // Kept as a Double and truncated only when displayed, so 1.75 hours shows as 1.
        val hours = if (isLeave) record.restHours.toDouble() else record.durationHours + record.durationMinutes / 60.0 - record.restHours
        val hourlyRate = DataRepository.getMonthlyHourlyRate(year, month)
        val income = DataRepository.calculateRecordIncome(record, hourlyRate)
        dialogBinding.tvRecordHours.text = "${hours.toInt()} 时"
        dialogBinding.tvRecordIncome.text = "%.2f 元".format(income)
        dialogBinding.tvHourlyRate.text = "%.2f/小时".format(hourlyRate)

        dialogBinding.btnClose.setOnClickListener {dialog.dismiss() }
        dialogBinding.btnDelete.setOnClickListener {
            // Deletes by id, closes the sheet, then reloads so that both the grid and the list
            // drop the record.
            DataRepository.deleteOvertime(record.id)
            dialog.dismiss()
            reloadMonth()
        }
        dialogBinding.btnEdit.setOnClickListener {
            // The sheet is closed before opening the editor; onResume reloads the month when this
            // fragment shows again.
            dialog.dismiss()
            RecordEditFragment.start(this, record.id)
        }

        dialog.show()
    }
}
