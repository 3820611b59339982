/*
 * Seeds DataRepository through save, starts MainActivity and reads the home screen, its month
 * picker, the calendar grid and the report's overtime and leave tabs back as text and colours.
 * Months are computed relative to today, and days() picks weekday or weekend dates the repository
 * does not treat as holidays, so the expected pay multipliers do not depend on when the tests run.
 * Text is collected by walking view trees depth-first in child order. Picker items are reached by
 * scrolling the RecyclerView to a computed adapter position and idling before tapping. Each test
 * saves all its records before startMain.
 */
package com.galletec.xsgjbanjilugzijilu

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galletec.xsgjbanjilugzijilu.data.DataRepository
import com.galletec.xsgjbanjilugzijilu.data.LeaveType
import com.galletec.xsgjbanjilugzijilu.data.RecordEntry
import com.galletec.xsgjbanjilugzijilu.data.ShiftType
import com.galletec.xsgjbanjilugzijilu.ui.calendar.MonthViewFragment
import com.galletec.xsgjbanjilugzijilu.ui.home.DashboardFragment
import com.galletec.xsgjbanjilugzijilu.ui.statistics.ExtraHoursFragment
import com.galletec.xsgjbanjilugzijilu.ui.statistics.ReportFragment
import com.galletec.xsgjbanjilugzijilu.ui.statistics.ShiftReportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/**
 * Home, its month picker, the calendar and the statistics' overtime and leave tabs, on records put
 * straight into the repository. Hourly rate at the default 5000: r = 5000 / 21.75 / 8 ≈ 28.7356.
 */
class ScreensTest : AppTest() {

    /**
     * Teal marks work days and the highlighted picker month; red marks leave days.
     */
    private val teal = Color.parseColor("#01C7A6")
    private val red = Color.parseColor("#FF4D4D")

    /** Year and month [offset] months from now. */
    private fun month(offset: Int): Pair<Int, Int> {
        // Day 1 is set first so the result depends only on year and month.
        val c = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, offset) }
        return c.get(Calendar.YEAR) to c.get(Calendar.MONTH) + 1
    }

    private fun label(ym: Pair<Int, Int>) = "%04d-%02d".format(ym.first, ym.second)
    private fun date(ym: Pair<Int, Int>, day: Int) = "%04d/%02d/%02d".format(ym.first, ym.second, day)
    /**
     * clear() drops today's time and date fields; getActualMaximum then gives the month's length,
     * e.g. 29 for February 2024.
     */
    private fun length(ym: Pair<Int, Int>) =
        Calendar.getInstance().apply { clear(); set(ym.first, ym.second - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)

    /** Days of [ym] that are Saturday or Sunday ([weekend]) or Monday to Friday, leaving out listed holidays. */
    private fun days(ym: Pair<Int, Int>, weekend: Boolean) = (1..length(ym)).filter { d ->
        val dow = Calendar.getInstance().apply { clear(); set(ym.first, ym.second - 1, d) }.get(Calendar.DAY_OF_WEEK)
        (dow == Calendar.SATURDAY || dow == Calendar.SUNDAY) == weekend &&
            DataRepository.getDayType(date(ym, d)) != DataRepository.DayType.HOLIDAY
    }

    /**
     * Every record is a DAY shift; leave defaults to VACATION and the rate to 1.5.
     */
    private fun save(
        date: String, hours: Int = 0, normal: Int = 0, extra: Int = 0, rest: Int = 0,
        leave: LeaveType = LeaveType.VACATION, rate: Double = 1.5,
    ) = DataRepository.saveOvertime(
        RecordEntry(date = date, shiftType = ShiftType.DAY, durationHours = hours, normalHours = normal,
            extraOvertimeHours = extra, restHours = rest, leaveType = leave, overtimeRate = rate)
    )

    /**
     * Buttons are TextView subclasses in Android, so their text is collected too; other leaf views
     * add nothing.
     */
    private fun textViews(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { textViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(v: View) = textViews(v).map { it.text.toString() }

    /** Type, income and hours of each row of a day's record list (item_dashboard_entry). */
    private fun rows(list: LinearLayout) = (0 until list.childCount).map { i ->
        val row = list.getChildAt(i)
        // A set, so the order rows are drawn in does not matter.
        listOf(R.id.tvRecordType, R.id.tvIncome, R.id.tvHours).joinToString(" ") { row.findViewById<TextView>(it)!!.text }
    }.toSet()

    private fun openPicker(home: DashboardFragment): Pair<android.app.Dialog, RecyclerView> {
        click(home.mViewBinding.btnViewDetail)
        val sheet = ShadowDialog.getLatestDialog()
        return sheet to sheet.findViewById<RecyclerView>(R.id.cycleList)!!
    }

    /** Place of [ym] in the picker's list, which runs from January two years back. */
    private fun position(ym: Pair<Int, Int>) = (ym.first - Calendar.getInstance().get(Calendar.YEAR) + 2) * 12 + ym.second - 1

    /** Scrolls the picker's list to [ym] and taps it. */
    private fun tapMonth(list: RecyclerView, ym: Pair<Int, Int>): TextView {
        val index = position(ym)
        // Scrolling then idling lets the list bind the item; without it
        // findViewHolderForAdapterPosition can return null and the !! fails.
        list.scrollToPosition(index)
        idle()
        val item = list.findViewHolderForAdapterPosition(index)!!.itemView as TextView
        click(item)
        return item
    }

    @Test
    fun homeShowsTheMonthTotalsMarksTheStripAndListsTheSelectedDay() {
        val prev = month(-1)
        // a is the first plain weekday and b the first non-holiday weekend day; `empty` is any
        // other day, with no records.
        val a = days(prev, weekend = false).first()
        val b = days(prev, weekend = true).first()
        val empty = (1..length(prev)).first { it != a && it != b }
        save(date(prev, a), hours = 10, normal = 8, extra = 2)                    // 8r + 2*1.5r = 11r
        save(date(prev, a), rest = 4, leave = LeaveType.PERSONAL)                 // -4r
        save(date(prev, b), hours = 5, normal = 5)                                // weekend 5*2r = 10r
        val main = startMain()
        val home = shownTab(main.get()) as DashboardFragment
        val b0 = home.mViewBinding
        // The current month has no records before the picker moves home to last month.
        assertEquals("0", b0.tvMonthDays.text.toString())

        val (_, list) = openPicker(home)
        tapMonth(list, prev)
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm)!!)

        // 11r - 4r + 10r = 17r, 17 x 28.7356 = 488.51; the hours figure is the overtime pay, 3r on
        // a plus 10r on b; the count 3 matches the records, which fall on two dates.
        assertEquals("¥ 488.51", b0.tvTotalIncome.text.toString())                // 17r
        assertEquals("373.56", b0.tvMonthHours.text.toString())                   // 13r
        assertEquals("3", b0.tvMonthDays.text.toString())
        val strip = b0.calendarStrip
        assertEquals(length(prev), strip.childCount)
        // Each strip cell lists day, hours net of rest and net income after a first text that is
        // dropped: day a has 10 - 4 = 6.0 h and 11r - 4r = 7r = 201.15, day b 10r = 287.36.
        assertEquals(listOf("$a", "6.0h", "201.15"), texts(strip.getChildAt(a - 1)).drop(1))
        assertEquals(listOf("$b", "5.0h", "287.36"), texts(strip.getChildAt(b - 1)).drop(1))

        // Both of day a's records are listed: 11r = 316.09 and the leave row.
        click((strip.getChildAt(a - 1) as ViewGroup).getChildAt(1))
        assertEquals(View.GONE, b0.emptyState.visibility)
        assertEquals(setOf("白天工资 ¥ 316.09 10小时", "事假 -¥ 114.94 4小时"), rows(b0.recordListContainer))

        click((strip.getChildAt(empty - 1) as ViewGroup).getChildAt(1))
        assertEquals(View.VISIBLE, b0.emptyState.visibility)
        assertEquals(0, b0.recordListContainer.childCount)
    }

    @Test
    fun homeMonthPickerCancelKeepsTheMonthAndConfirmReloadsTheChosenOne() {
        val now = month(0)
        val lastYear = month(-12)
        save(date(now, 1), hours = 8, normal = 8)
        save(date(lastYear, days(lastYear, weekend = false).first()), hours = 9, normal = 8, extra = 1)
        val home = shownTab(startMain().get()) as DashboardFragment
        val b = home.mViewBinding
        assertEquals(label(now), b.btnViewDetail.text.toString())
        assertEquals("1", b.tvMonthDays.text.toString())

        var (sheet, list) = openPicker(home)
        // 48 items: four years of months, from January two years back to December next year.
        assertEquals(48, list.adapter!!.itemCount)
        assertEquals(label(lastYear), tapMonth(list, lastYear).text.toString())
        // Cancel drops the tapped month and leaves home on the current one.
        click(sheet.findViewById<View>(R.id.btnCancel)!!)
        assertFalse(sheet.isShowing)
        assertEquals(label(now), b.btnViewDetail.text.toString())

        openPicker(home).let { sheet = it.first; list = it.second }
        tapMonth(list, lastYear)
        // The tapped month is rebound highlighted.
        assertEquals(teal, (list.findViewHolderForAdapterPosition(position(lastYear))!!.itemView as TextView).currentTextColor)
        click(sheet.findViewById<View>(R.id.btnConfirm)!!)
        assertFalse(sheet.isShowing)
        assertEquals(label(lastYear), b.btnViewDetail.text.toString())
        // 8r + 1.5r = 9.5r = 272.99.
        assertEquals("¥ 272.99", b.tvTotalIncome.text.toString())                 // 8r + 1.5r
        assertEquals("43.10", b.tvMonthHours.text.toString())                     // 1.5r
        assertEquals("1", b.tvMonthDays.text.toString())
        assertEquals(length(lastYear), b.calendarStrip.childCount)
    }

    @Test
    fun calendarSwitchesMonthsMarksWorkAndLeaveDaysAndListsTheSelectedDay() {
        val prev = month(-1)
        val a = days(prev, weekend = false).first()
        val leaveDay = if (a == 1) 2 else 1
        save(date(prev, a), hours = 10, normal = 8, extra = 2)                    // 11r
        // Extra hours only: 2 x 1.5r = 3r on the same day a.
        save(date(prev, a), hours = 2, extra = 2)                                 // 3r
        save(date(prev, leaveDay), rest = 4, leave = LeaveType.PERSONAL)
        val main = startMain()
        main.get().switchToTab(1)
        idle()
        val cal = shownTab(main.get()) as MonthViewFragment
        val b = cal.mViewBinding
        assertEquals(label(month(0)), b.tvMonth.text.toString())

        click(b.btnPrevMonth)
        assertEquals(label(prev), b.tvMonth.text.toString())
        // Cells are matched by their first text, so leading cells before the 1st are skipped;
        // single needs exactly one match.
        fun cell(day: Int) = (0 until b.calendarGrid.childCount).map { b.calendarGrid.getChildAt(it) }
            .single { texts(it).firstOrNull() == "$day" }
        val work = textViews(cell(a))
        // The work mark sums the day's durations, 10 + 2 = 12.0 h.
        assertEquals(listOf("$a", "白 12.0h"), work.map { it.text.toString() })
        assertEquals(listOf(teal, teal), work.map { it.currentTextColor })
        val leave = textViews(cell(leaveDay))
        assertEquals(listOf("$leaveDay", "事 04.0h"), leave.map { it.text.toString() })
        assertEquals(listOf(red, red), leave.map { it.currentTextColor })

        click(cell(a))
        // 11r = 316.09 and 3r = 86.21.
        assertEquals(setOf("白天工资 ¥ 316.09 10小时", "白天工资 ¥ 86.21 2小时"), rows(b.recordListContainer))

        click(b.btnNextMonth)
        assertEquals(label(month(0)), b.tvMonth.text.toString())
        // Moving month clears the selected day's list.
        assertEquals(0, b.recordListContainer.childCount)
        // Twelve more steps cross one December-January boundary, whatever the month.
        repeat(12) { click(b.btnNextMonth) }
        assertEquals(label(month(12)), b.tvMonth.text.toString())
        // Twenty-four steps back undo the twelve forward and go twelve beyond now.
        repeat(24) { click(b.btnPrevMonth) }
        assertEquals(label(month(-12)), b.tvMonth.text.toString())
    }

    @Test
    fun overtimeTabShowsTheMonthFiguresAndOneBarPerDayWithExtraHours() {
        val prev = month(-1)
        // The first two plain weekdays of last month; c carries only normal hours at rate 1.0, so
        // it adds no overtime.
        val (a, c) = days(prev, weekend = false).take(2)
        val w = days(prev, weekend = true).first()
        save(date(prev, a), hours = 10, normal = 8, extra = 2)                    // 2*1.5r
        save(date(prev, a), hours = 1, extra = 1)                                 // 1.5r
        save(date(prev, w), hours = 4, extra = 4, rate = 2.0)                     // weekend 4*2r
        save(date(prev, c), hours = 8, normal = 8, rate = 1.0)                    // no overtime
        // A current-month record, so the tab first shows 5 overtime hours before moving back.
        save(date(month(0), 1), hours = 5, extra = 5)
        val main = startMain()
        main.get().switchToTab(2)
        idle()
        val report = shownTab(main.get()) as ReportFragment
        // The overtime tab is the only child fragment when the report opens.
        val extra = report.childFragmentManager.fragments.single() as ExtraHoursFragment
        val b = extra.mViewBinding
        assertEquals("5", b.tvOvertimeTime.text.toString())

        click(report.mViewBinding.btnPrevMonth)
        assertEquals(label(prev), report.mViewBinding.tvMonth.text.toString())
        // 3r + 1.5r + 8r = 12.5r = 359.20.
        assertEquals("359.20", b.tvOvertimeSalary.text.toString())                // 12.5r
        assertEquals("359.20", b.tvOvertimeIncome.text.toString())
        // 2 + 1 + 4 extra hours; the two overtime days are a and w.
        assertEquals("7", b.tvOvertimeTime.text.toString())
        assertEquals("7", b.tvTotalHours.text.toString())
        assertEquals("2", b.tvOvertimeDays.text.toString())
        assertEquals("1.7", b.tvOvertimeRate.text.toString())                     // (1.5 + 1.5 + 2) / 3
        // The hourly figure uses the unrounded average 5/3, not the shown 1.7: 28.7356 x 5/3 =
        // 47.89.
        assertEquals("47.89", b.tvOvertimeHourly.text.toString().trim())          // r * 5/3

        val chart = b.chartContainer
        assertEquals(length(prev), chart.childCount)
        // One column per day; columns whose first child is a TextView are dropped, leaving only
        // days with a bar, which the expected map shows are a and w.
        val bars = (1..length(prev)).associateWith { (chart.getChildAt(it - 1) as ViewGroup).getChildAt(0) }
            .filterValues { it !is TextView }.mapValues { it.value.layoutParams.height }
        val density = extra.resources.displayMetrics.density
        // Bars scale to the busiest day (4 h) at 150dp.
        assertEquals(mapOf(a to (3.0 / 4 * 150 * density).toInt(), w to (150 * density).toInt()), bars)
    }

    @Test
    fun leaveTabCountsRecordsAndHoursPerLeaveTypeForTheShownMonth() {
        val now = month(0)
        // Rest hours with the default leave type count as vacation.
        save(date(now, 1), rest = 8)
        save(date(now, 2), hours = 4, normal = 4, rest = 4)
        save(date(now, 1), rest = 3, leave = LeaveType.PERSONAL)
        save(date(now, 2), hours = 8, normal = 8, leave = LeaveType.SICK)         // no rest hours: not leave
        save(date(now, 2), hours = 6, normal = 6, rest = 2, leave = LeaveType.COMPENSATORY)
        save(date(month(1), 1), rest = 5, leave = LeaveType.SICK)
        val main = startMain()
        main.get().switchToTab(2)
        idle()
        val report = shownTab(main.get()) as ReportFragment
        click(report.mViewBinding.tabShift)
        val shift = report.childFragmentManager.fragments.single() as ShiftReportFragment
        val b = shift.mViewBinding
        fun figures() = listOf(b.tvVacationDays, b.tvVacationHours, b.tvPersonalDays, b.tvPersonalHours,
            b.tvSickDays, b.tvSickHours, b.tvCompensatoryDays, b.tvCompensatoryHours).map { it.text.toString() }
        // Vacation has two records of 8 + 4 = 12 h; the sick record has no rest hours, so sick
        // shows 0; personal 3 h and compensatory 2 h each come from one record.
        assertEquals(listOf("2", "12h", "1", "3h", "0", "0h", "1", "2h"), figures())

        click(report.mViewBinding.btnNextMonth)
        assertEquals(label(month(1)), report.mViewBinding.tvMonth.text.toString())
        // Only next month's sick record, 5 h, is counted.
        assertEquals(listOf("0", "0h", "0", "0h", "1", "5h", "0", "0h"), figures())
    }
}
