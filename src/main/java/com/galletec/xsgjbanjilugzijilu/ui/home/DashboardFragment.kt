/*
 * Shows one month of work records: header totals, a horizontal strip with one cell per day, and
 * the records of the selected day, plus a month picker sheet and a per-record detail sheet. The
 * selected year, month and day and the cached month records are shared by every method.
 * reloadMonth queries DataRepository, caches the result and then renders the strip and the list.
 * Taps on a day re-render both from the cache without querying again. onResume calls reloadMonth,
 * so edits or deletions made in RecordEditFragment show up when the screen returns.
 */
package com.galletec.xsgjbanjilugzijilu.ui.home

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galletec.xsgjbanjilugzijilu.MainActivity
import com.galletec.xsgjbanjilugzijilu.R
import com.galletec.xsgjbanjilugzijilu.data.DataRepository
import com.galletec.xsgjbanjilugzijilu.data.RecordEntry
import com.galletec.xsgjbanjilugzijilu.data.ShiftType
import com.galletec.xsgjbanjilugzijilu.databinding.DialogEntryDetailBinding
import com.galletec.xsgjbanjilugzijilu.databinding.FragmentDashboardBinding
import com.ybkj.uibase.base.BaseFragment
import com.ybkj.uibase.utils.setOnSingleClickListener
import com.ybkj.uibaseads.YbAdTool
import java.util.Calendar

class DashboardFragment : BaseFragment<FragmentDashboardBinding>() {

    /**
     * The month is 1-based (Calendar.MONTH + 1), so every Calendar.set call below subtracts 1
     * again.
     */
    private var selectedYear = 0
    private var selectedMonth = 0
    // 当前选中的日（1 起）
    private var selectedDay = 0
    /**
     * Filled only by reloadMonth; selectDay re-renders from this list, so it must be assigned
     * before rendering.
     */
    private var monthRecords: List<RecordEntry> = emptyList()

    /**
     * Starts on today; onResume follows and does the first load, so nothing is rendered here.
     */
    override fun onFragmentCreated() {
        val now = Calendar.getInstance()
        selectedYear = now.get(Calendar.YEAR)
        selectedMonth = now.get(Calendar.MONTH) + 1
        selectedDay = now.get(Calendar.DAY_OF_MONTH)

        mViewBinding.btnViewDetail.setOnSingleClickListener { showMonthPicker() }
        mViewBinding.btnCalendarIcon.setOnSingleClickListener {
            (requireActivity() as? MainActivity)?.switchToTab(1)
        }
        mViewBinding.fabAdd.setOnSingleClickListener {
            val date = if (selectedDay > 0) {
                // Zero-padded year/month/day joined by slashes, the same shape the rest of this
                // class splits on "/".
                String.format("%04d/%02d/%02d", selectedYear, selectedMonth, selectedDay)
            } else ""
            // Passes id 0 with the selected date; the edit path in showDayDetail passes the
            // record's id instead.
            RecordEditFragment.start(this, 0, date)
        }
    }

    /**
     * Runs on every return to the screen, so records changed elsewhere are re-read from
     * DataRepository.
     */
    override fun onResume() {
        super.onResume()
        reloadMonth()
        // 底部广告位
        YbAdTool.showADNative("tabone", requireActivity(), mViewBinding.tabone)
    }

    /**
     * The order matters: monthRecords is set before rendering, the day fallback runs before
     * renderCalendar marks the selected cell, and the list is filtered by that same day.
     */
    private fun reloadMonth() {
        mViewBinding.btnViewDetail.text = String.format("%04d-%02d", selectedYear, selectedMonth)
        val totalIncome = DataRepository.monthlyTotalIncome(selectedYear, selectedMonth)
        val overtimeIncome = DataRepository.monthlyOvertimeIncome(selectedYear, selectedMonth)
        val records = DataRepository.getOvertimeByMonth(selectedYear, selectedMonth)
        monthRecords = records

        mViewBinding.tvTotalIncome.text = String.format("¥ %.2f", totalIncome)
        mViewBinding.tvMonthHours.text = String.format("%.2f", overtimeIncome)
        // Counts records, not distinct days: two records on one day add 2.
        mViewBinding.tvMonthDays.text = records.size.toString()

        val now = Calendar.getInstance()
        val isCurrent = now.get(Calendar.YEAR) == selectedYear && now.get(Calendar.MONTH) + 1 == selectedMonth
        // If no day is set, today is used in the current month and day 1 otherwise; day 1 also
        // covers any month shown away from today.
        if (selectedDay == 0 && isCurrent) selectedDay = now.get(Calendar.DAY_OF_MONTH)
        if (selectedDay == 0) selectedDay = 1

        renderCalendar(records)
        renderRecordList(records)
    }

    // 日历条：每格星期名 + 日期胶囊（选中/有数据/休息态）
    private fun renderCalendar(records: List<RecordEntry>) {
        val strip = mViewBinding.calendarStrip
        strip.removeAllViews()

        // Day 1 of the month is set so getActualMaximum returns that month's length, for example
        // 29 for February of a leap year.
        val cal = Calendar.getInstance().apply { set(selectedYear, selectedMonth - 1, 1) }
        val daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val now = Calendar.getInstance()
        val isCurrent = now.get(Calendar.YEAR) == selectedYear && now.get(Calendar.MONTH) + 1 == selectedMonth
        val today = now.get(Calendar.DAY_OF_MONTH)
        // A later year, or the same year with a later month, makes the whole month future.
        val isFutureMonth = selectedYear > now.get(Calendar.YEAR) ||
            (selectedYear == now.get(Calendar.YEAR) && selectedMonth > now.get(Calendar.MONTH) + 1)

        // Keys records by the third slash-separated part of the date; an unparsable date gets key
        // 0, which no cell uses, so it is left out of the strip.
        val dayData = records.groupBy { rec ->
            rec.date.split("/").getOrNull(2)?.toIntOrNull() ?: 0
        }

        val weekNames = arrayOf("日", "一", "二", "三", "四", "五", "六")
        // workDays is numbered Monday 1 to Sunday 7, which is why the when at 110 remaps
        // Calendar's Sunday 1 to Saturday 7.
        val workDays = DataRepository.salarySettings.workDays
        val hourlyRate = DataRepository.getMonthlyHourlyRate(selectedYear, selectedMonth)

        // Sizes are in dp and converted with the truncating dpToPx.
        val cellW = dpToPx(39)
        val cellH = dpToPx(100)
        val margin = dpToPx(6)
        // Captured here and read later inside strip.post, after layout has positioned the cells.
        var selectedCell: View? = null

        for (day in 1..daysInMonth) {
            val dayCal = Calendar.getInstance().apply { set(selectedYear, selectedMonth - 1, day) }
            val dow = dayCal.get(Calendar.DAY_OF_WEEK)
            val weekName = weekNames[dow - 1]
            val workDow = when (dow) { Calendar.SUNDAY -> 7; Calendar.MONDAY -> 1; Calendar.TUESDAY -> 2; Calendar.WEDNESDAY -> 3; Calendar.THURSDAY -> 4; Calendar.FRIDAY -> 5; Calendar.SATURDAY -> 6; else -> 0 }
            val isWorkday = workDays.contains(workDow)
            val isSelected = day == selectedDay
            val dayRecords = dayData[day]
            val hasData = dayRecords != null && dayRecords.isNotEmpty()
            // Future days are days after today in the current month, or every day of a future
            // month. They get grey numbers, no rest label and no click listener.
            val isFuture = isFutureMonth || (isCurrent && day > today)

            val cell = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(cellW, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    marginStart = margin / 2; marginEnd = margin / 2
                }
            }

            //第1行：星期名（居中，非加粗）
            cell.addView(TextView(requireContext()).apply {
                text = weekName; textSize = 12f; gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#595959"))
                layoutParams = LinearLayout.LayoutParams(-1, -2)
            })

            //第2行：数字胶囊
            val numCell = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER_HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(-1, cellH).apply { topMargin = dpToPx(4) }
                setPadding(0, dpToPx(8), 0, dpToPx(8))
                // Selection wins over the data mark, so a selected day with records uses the
                // selected background.
                when {
                    isSelected -> setBackgroundResource(R.drawable.bg_week_on)
                    hasData -> setBackgroundResource(R.drawable.bg_week_mark)
                    else -> setBackgroundResource(R.drawable.bg_cell_empty)
                }
            }
            numCell.addView(TextView(requireContext()).apply {
                text = day.toString(); textSize = 16f; gravity = Gravity.CENTER
                setTypeface(null, Typeface.BOLD)
                setTextColor(Color.parseColor(if (isFuture) "#CCCCCC" else "#181818"))
                layoutParams = LinearLayout.LayoutParams(-1, -2).apply { topMargin = dpToPx(4) }
            })

            if (hasData) {
                val tc = if (isSelected) Color.WHITE else Color.parseColor("#595959")
                // Minutes become fractional hours: 2 h 30 min gives 2.5. Net is total minus rest,
                // so 2.5 with 0.5 rest shows 2.0h.
                val total = dayRecords!!.sumOf { it.durationHours.toDouble() + it.durationMinutes / 60.0 }
                val rest = dayRecords.sumOf { it.restHours.toDouble() }
                val net = total - rest
                val money = dayRecords.sumOf { DataRepository.calculateRecordIncome(it, hourlyRate) }

                // A record with no duration but some rest counts as leave, so only the rest hours
                // are shown, without income.
                if (total == 0.0 && rest > 0) {
                    // 纯请假/休息日：只显示休息时长，不显示收入
                    numCell.addView(TextView(requireContext()).apply {
                        text = String.format("%.1fh", rest); textSize = 10f; gravity = Gravity.CENTER
                        setTextColor(tc); layoutParams = LinearLayout.LayoutParams(-1, -2).apply { topMargin = dpToPx(4) }
                    })
                } else {
                    numCell.addView(TextView(requireContext()).apply {
                        text = String.format("%.1fh", net); textSize = 10f; gravity = Gravity.CENTER
                        setTextColor(tc); layoutParams = LinearLayout.LayoutParams(-1, -2).apply { topMargin = dpToPx(4) }
                    })
                    numCell.addView(TextView(requireContext()).apply {
                        text = String.format("%.2f", money); textSize = 10f; gravity = Gravity.CENTER
                        setTextColor(tc); layoutParams = LinearLayout.LayoutParams(-1, -2).apply { topMargin = dpToPx(2) }
                    })
                }
            } else if (!isWorkday && !isFuture) {
                numCell.addView(TextView(requireContext()).apply {
                    text = "休息"; textSize = 10f; gravity = Gravity.CENTER
                    setTextColor(if (isSelected) Color.WHITE else Color.parseColor("#01C7A6"))
                    layoutParams = LinearLayout.LayoutParams(-1, -2).apply { topMargin = dpToPx(6) }
                })
            }

            // Without a listener a future cell cannot become selected.
            if (!isFuture) {
                numCell.setOnClickListener { selectDay(day) }
            }

            cell.addView(numCell)
            if (isSelected) selectedCell = cell
            strip.addView(cell)
        }

        //选中项居中滚动
        strip.post {
            if (selectedCell != null) {
                val sv = mViewBinding.dateScrollView
                // Centers the cell in the scroll view, clamped at 0: a cell at left 500 with width
                // 120 in a 360-wide view scrolls to 500 − 180 + 60 = 380.
                val scrollX = (selectedCell!!.left - sv.width / 2 + selectedCell!!.width / 2).coerceAtLeast(0)
                sv.smoothScrollTo(scrollX, 0)
            }
        }
    }

    /**
     * The whole strip is rebuilt just to move the highlight, because renderCalendar removes all
     * views first.
     */
    private fun selectDay(day: Int) {
        selectedDay = day
        renderCalendar(monthRecords)   //刷新 strip 选中态
        renderRecordList(monthRecords) //按当日过滤列表
    }

    // 当日记录列表（按 selectedDay 过滤）
    private fun renderRecordList(records: List<RecordEntry>) {
        // Cleared on every call, so re-rendering never stacks duplicate rows.
        val container = mViewBinding.recordListContainer
        container.removeAllViews()

        val dayRecords = records.filter { rec ->
            (rec.date.split("/").getOrNull(2)?.toIntOrNull() ?: 0) == selectedDay
        }
        // With no records for the day, the empty state is shown and the container stays empty.
        if (dayRecords.isEmpty()) {
            mViewBinding.emptyState.visibility = View.VISIBLE
            return
        }
        mViewBinding.emptyState.visibility = View.GONE

        val hourlyRate = DataRepository.getMonthlyHourlyRate(selectedYear, selectedMonth)
        val inflater = LayoutInflater.from(requireContext())

        for (rec in dayRecords) {
            val parts = rec.date.split("/")
            // Dates with fewer than three parts are skipped rather than shown.
            if (parts.size < 3) continue
            val dayNum  = parts[2]
            val monthNum = parts[1]

            val recCal = Calendar.getInstance().apply {
                set(parts[0].toInt(), parts[1].toInt() - 1, parts[2].toInt())
            }
            val weekStr = arrayOf("周日","周一","周二","周三","周四","周五","周六")[recCal.get(Calendar.DAY_OF_WEEK) - 1]
            // Compares the record's date with the current date, field by field.
            val isToday = recCal.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) &&
                          recCal.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH) &&
                          recCal.get(Calendar.DAY_OF_MONTH) == Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            val recIncome = DataRepository.calculateRecordIncome(rec, hourlyRate)
            // Same leave rule as the strip: rest hours with zero duration.
            val isLeave = rec.restHours > 0 && rec.durationHours == 0 && rec.durationMinutes == 0
            // Net hours are truncated to a whole number: 8 h 45 min with 1 rest hour is 7.75,
            // shown as 7.
            val recDisplayHours = if (isLeave) rec.restHours else
                (rec.durationHours + rec.durationMinutes / 60.0 - rec.restHours).toInt()

            val item = inflater.inflate(R.layout.item_dashboard_entry, container, false)
            item.findViewById<TextView>(R.id.tvDay).text = dayNum
            val todayTag = if (isToday) "（今）" else ""
            item.findViewById<TextView>(R.id.tvDateInfo).text =
                "${monthNum}月 ${weekStr}${todayTag}\n${rec.shiftType.label}"

            val tvIncome = item.findViewById<TextView>(R.id.tvIncome)
            val tvHours = item.findViewById<TextView>(R.id.tvHours)

            if (isLeave) {
                item.findViewById<TextView>(R.id.tvRecordType).text = rec.leaveType.label
                item.findViewById<TextView>(R.id.tvRecordRate).text = ""
                // Leave is shown as a minus sign before the absolute income, in red.
                tvIncome.text = String.format("-¥ %.2f", kotlin.math.abs(recIncome))
                tvIncome.setTextColor(Color.parseColor("#FF4D4D"))
                tvHours.text = "${rec.restHours}小时"
            } else {
                item.findViewById<TextView>(R.id.tvRecordType).text = "白天工资"
                item.findViewById<TextView>(R.id.tvRecordRate).text = String.format("(%.2f元/小时)", hourlyRate)
                tvIncome.text = String.format("¥ %.2f", recIncome)
                tvIncome.setTextColor(Color.parseColor("#01C7A6"))
                tvHours.text = "${recDisplayHours}小时"
            }

            // Opens the detail sheet for this one record, not for the whole day.
            item.setOnClickListener { onRecordClicked(dayNum, rec) }
            container.addView(item)
        }
    }

    private fun onRecordClicked(dayNum: String, rec: RecordEntry) {
        // A non-numeric day string returns without opening anything.
        showDayDetail(dayNum.toIntOrNull() ?: return, listOf(rec))
    }

    /**
     * Truncates: 39 dp at density 2.75 is 107.25, giving 107 px.
     */
    private fun dpToPx(dp: Int): Int =
        (dp * resources.displayMetrics.density).toInt()

    // 月份选择器（BottomSheetDialog 列表）
    private fun showMonthPicker() {
        val sheet = BottomSheetDialog(requireContext())
        val picker = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_range_pick, null)
        sheet.setContentView(picker)

        picker.findViewById<View>(R.id.btnCancel)?.setOnClickListener { sheet.dismiss() }

        val listView = picker.findViewById<RecyclerView>(R.id.cycleList)
        val months = mutableListOf<Pair<Int, Int>>()
        val now = Calendar.getInstance()
        for (y in now.get(Calendar.YEAR) - 2..now.get(Calendar.YEAR) + 1) {
            for (m in 1..12) months.add(Pair(y, m))
        }
        // This is -1 when the current selection is outside the listed years; confirm then changes
        // nothing.
        var selectedIdx = months.indexOfFirst { it.first == selectedYear && it.second == selectedMonth }

        listView?.layoutManager = LinearLayoutManager(requireContext())
        listView?.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = months.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val tv = TextView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(-1, dpToPx(48))
                    gravity = Gravity.CENTER
                    textSize = 16f
                }
                return object : RecyclerView.ViewHolder(tv) {}
            }
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val (y, m) = months[position]
                val tv = holder.itemView as TextView
                tv.text = String.format("%04d-%02d", y, m)
                if (position == selectedIdx) {
                    tv.setTextColor(Color.parseColor("#01C7A6"))
                    tv.setTypeface(null, Typeface.BOLD)
                } else {
                    tv.setTextColor(Color.parseColor("#333333"))
                    tv.setTypeface(null, Typeface.NORMAL)
                }
                // adapterPosition is read at click time, so the highlight follows the row even
                // after rebinding; both rows are re-bound to swap the styles.
                tv.setOnClickListener {
                    val old = selectedIdx
                    selectedIdx = holder.adapterPosition
                    notifyItemChanged(old); notifyItemChanged(holder.adapterPosition)
                }
            }
        }
        // Puts the selected month about two rows from the top; maxOf keeps -1 and the first rows
        // at 0, and index 30 scrolls to 28.
        listView?.scrollToPosition(maxOf(0, selectedIdx - 2))

        picker.findViewById<View>(R.id.btnConfirm)?.setOnClickListener {
            if (selectedIdx >= 0) {
                selectedYear = months[selectedIdx].first
                selectedMonth = months[selectedIdx].second
                // Setting day 1 here means reloadMonth's today fallback does not run after picking
                // a month.
                selectedDay = 1
                reloadMonth()
            }
            sheet.dismiss()
        }

        sheet.show()
    }

    //日详情 BottomSheet
    private fun showDayDetail(day: Int, records: List<RecordEntry>) {
        val sheet = BottomSheetDialog(requireContext())
        val binding = DialogEntryDetailBinding.inflate(LayoutInflater.from(requireContext()))
        sheet.setContentView(binding.root)

        val entry = records.first()
        // The weekday is taken from the shown month and the given day, not from the record's own
        // date string.
        val cal = Calendar.getInstance().apply { set(selectedYear, selectedMonth - 1, day) }
        val weekNames = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

        binding.tvRecordDate.text = String.format("%02d月%02d日 · %s",
            selectedMonth, day, weekNames[cal.get(Calendar.DAY_OF_WEEK) - 1])

        //头行：班次徽章 + 标签
        val shiftShort = when (entry.shiftType) {
            ShiftType.DAY     -> "白"
            ShiftType.MORNING -> "早"
            ShiftType.MIDDLE  -> "中"
            ShiftType.EVENING -> "晚"
            ShiftType.NIGHT   -> "夜"
            ShiftType.REST    -> "休"
        }
        binding.tvShiftTag.text = shiftShort
        binding.tvShiftLabel.text = "小时工资"

        //三列：时长 / 收入 / 时薪
        val isLeave = entry.restHours > 0 && entry.durationHours == 0 && entry.durationMinutes == 0
        // Leave shows its rest hours; otherwise hours are computed as in the list.
        val netHours = if (isLeave) entry.restHours.toDouble() else entry.durationHours + entry.durationMinutes / 60.0 - entry.restHours
        val hourlyRate = DataRepository.getMonthlyHourlyRate(selectedYear, selectedMonth)
        val income = DataRepository.calculateRecordIncome(entry, hourlyRate)
        // Net hours are truncated here, and a leave record shows its leave hours, as in the list.
        binding.tvRecordHours.text = "${netHours.toInt()} 时"
        binding.tvRecordIncome.text = String.format("%.2f 元", income)
        binding.tvHourlyRate.text = String.format("%.2f/小时", hourlyRate)

        binding.btnClose.setOnClickListener { sheet.dismiss() }
        // Deleting reloads the month so the strip, totals and list drop the record.
        binding.btnDelete.setOnClickListener { deleteRecord(entry, sheet) }
        binding.btnEdit.setOnClickListener {
            //画面：记录编辑
            sheet.dismiss()
            // The sheet is closed first; the change shows up through onResume when editing
            // returns.
            RecordEditFragment.start(this@DashboardFragment, entry.id)
        }

        sheet.show()
    }

    /**
     * Dismisses the sheet before reloading, so the refreshed screen is not covered by a stale
     * sheet.
     */
    private fun deleteRecord(rec: RecordEntry, sheet: BottomSheetDialog) {
        DataRepository.deleteOvertime(rec.id)
        sheet.dismiss()
        reloadMonth()
    }
}
