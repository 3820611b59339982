/*
 * Drives the app under Robolectric to check the record editor end to end. Each test starts
 * MainActivity through startMain and reaches the chosen Thursday on home or on the calendar. It
 * then opens RecordEditFragment through a button or a detail sheet, works its controls, and checks
 * both DataRepository.overtimeRecords and the rows and totals shown after backTo. The fields fix
 * that day once per test instance. `night` is both the record the add test expects and the seed
 * for the other tests. Dialogs are read with ShadowDialog.getLatestDialog right after the click
 * that opens them, so that click must come first.
 */
package com.galletec.xsgjbanjilugzijilu

import android.app.AlertDialog
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galletec.xsgjbanjilugzijilu.data.DataRepository
import com.galletec.xsgjbanjilugzijilu.data.LeaveType
import com.galletec.xsgjbanjilugzijilu.data.RecordEntry
import com.galletec.xsgjbanjilugzijilu.data.ShiftType
import com.galletec.xsgjbanjilugzijilu.ui.calendar.MonthViewFragment
import com.galletec.xsgjbanjilugzijilu.ui.home.DashboardFragment
import com.galletec.xsgjbanjilugzijilu.ui.home.RecordEditFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/**
 * Adding, editing, deleting and cancelling records, on the second Thursday of last month: a past
 * weekday whatever today is, and never a listed holiday (none falls on a Thursday from the 8th to
 * the 14th). Hourly rate 5000 / 21.75 / 8 = 28.7356; weekday pay = rate x normal + rate x 1.5 x extra.
 */
class RecordEditTest : AppTest() {

    /**
     * Steps forward from the 8th until DAY_OF_WEEK is Thursday; any seven days in a row hold one
     * Thursday, so the result is from the 8th to the 14th, e.g. an 8th on a Saturday takes five
     * steps to the 13th.
     */
    private val day: Calendar = Calendar.getInstance().apply {
        add(Calendar.MONTH, -1)
        set(Calendar.DAY_OF_MONTH, 8)
        while (get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY) add(Calendar.DAY_OF_MONTH, 1)
    }
    private val y = day.get(Calendar.YEAR)
    /**
     * Calendar.MONTH counts from zero, so one is added to get the month number used in dates and
     * labels.
     */
    private val m = day.get(Calendar.MONTH) + 1
    private val d = day.get(Calendar.DAY_OF_MONTH)
    /**
     * Slash-separated and zero-padded, the form RecordEntry.date takes throughout these tests.
     */
    private val date = String.format("%04d/%02d/%02d", y, m, d)
    private val mm = String.format("%02d", m)
    private val dd = String.format("%02d", d)

    /** Night shift, 7 normal + 2 extra hours, 30 minutes: 28.7356 x (7 + 1.5 x 2) = 287.36. */
    private val night = RecordEntry(date = date, shiftType = ShiftType.NIGHT, durationHours = 9, durationMinutes = 30,
        notes = "带班", normalHours = 7, extraOvertimeHours = 2)

    /** Home, moved to last month through the month picker, with the Thursday tapped in the day strip. */
    private fun homeOnDay(main: MainActivity): DashboardFragment {
        // Month picker flow: open the sheet from btnViewDetail, tap last month's label in its
        // list, confirm, then tap the day in the strip.
        val home = shownTab(main) as DashboardFragment
        click(home.mViewBinding.btnViewDetail)
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<RecyclerView>(R.id.cycleList)!!
        val label = String.format("%04d-%02d", y, m)
        // single fails unless exactly one child the RecyclerView has already laid out carries the
        // label, so last month must be among the bound items without scrolling.
        click((0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text == label })
        click(sheet.findViewById<View>(R.id.btnConfirm)!!)
        // Checks that the confirm took effect before the strip is used, since the strip's cells
        // belong to the month shown.
        assertEquals(label, home.mViewBinding.btnViewDetail.text.toString())
        // The strip has one cell per day in order, so day d is child d - 1; the tap goes to the
        // second child of that cell.
        click((home.mViewBinding.calendarStrip.getChildAt(d - 1) as ViewGroup).getChildAt(1))
        return home
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id)!!.text.toString()

    /** A listed record row: day, date info, type, rate, income, hours. */
    private fun row(list: ViewGroup, i: Int) = list.getChildAt(i).let { r ->
        listOf(R.id.tvDay, R.id.tvDateInfo, R.id.tvRecordType, R.id.tvRecordRate, R.id.tvIncome, R.id.tvHours).map { text(r, it) }
    }

    /**
     * Month income, the middle figure and the count shown; in these tests the middle figure
     * carries the month's overtime pay, as the assertions show.
     */
    private fun totals(home: DashboardFragment) = home.mViewBinding.let {
        listOf(it.tvTotalIncome.text.toString(), it.tvMonthHours.text.toString(), it.tvMonthDays.text.toString())
    }

    /**
     * Taps a button in the latest dialog, normally a record's detail sheet, and waits until the
     * activity started from main shows RecordEditFragment.
     */
    private fun openEditor(main: ActivityController<MainActivity>, button: Int): RecordEditFragment {
        click(ShadowDialog.getLatestDialog().findViewById<View>(button)!!)
        return openStarted(main.get(), RecordEditFragment::class.java)
    }

    @Test
    fun recordAddedFromHomeIsStoredForTheSelectedDayAndListedWithTheMonthTotals() {
        val main = startMain()
        val home = homeOnDay(main.get())
        // The editor is opened for the day selected in the strip, and the saved date comes from
        // that selection.
        click(home.mViewBinding.fabAdd)
        val edit = openStarted(main.get(), RecordEditFragment::class.java)
        val e = edit.mViewBinding
        click(e.chipNight)
        // Two decrements and one increment give a net change of -1; the assert pins the result at
        // 7.
        click(e.btnNormalMinus); click(e.btnNormalMinus); click(e.btnNormalPlus)
        assertEquals("7", e.tvNormalHours.text.toString())
        // Overtime 2 h 30 min with 7 normal hours is stored as durationHours 9 and durationMinutes
        // 30; on a weekday pay follows normal and extra hours, so the 30 minutes add nothing.
        e.pickerOvertimeHours.value = 2
        e.pickerOvertimeMinutes.value = 30
        e.etNotes.setText("带班")
        click(e.btnSave)
        // Saving finishes the editor's activity.
        assertTrue(edit.requireActivity().isFinishing)
        val saved = DataRepository.overtimeRecords.single()
        // Ids are assigned by the repository, so the expected record borrows the saved one's id.
        assertEquals(night.copy(id = saved.id), saved)

        backTo(main)
        val list = home.mViewBinding.recordListContainer
        assertEquals(1, list.childCount)
        // The rate is shown to two decimals (28.7356 to 28.74), and the hours show only
        // durationHours.
        assertEquals(listOf(dd, "${mm}月 周四\n夜班", "白天工资", "(28.74元/小时)", "¥ 287.36", "9小时"), row(list, 0))
        // Overtime pay: 28.7356 x 1.5 x 2 = 86.21
        assertEquals(listOf("¥ 287.36", "86.21", "1"), totals(home))
    }

    @Test
    fun editingFromTheCalendarSheetKeepsTheIdAndChangesTheValues() {
        // Seeded before startMain, so the calendar has the record to list when it is opened.
        val id = DataRepository.saveOvertime(night).id
        val main = startMain()
        // Tab 1 is the calendar; idle lets the tab switch finish before the fragment is read.
        main.get().switchToTab(1)
        idle()
        val cal = shownTab(main.get()) as MonthViewFragment
        click(cal.mViewBinding.btnPrevMonth)
        // DAY_OF_WEEK is 1 for Sunday, so this is how many cells come before the 1st; e.g. a month
        // starting on Wednesday gives 3, putting day 10 at child 12.
        val first = Calendar.getInstance().apply { set(y, m - 1, 1) }.get(Calendar.DAY_OF_WEEK) - 1
        // A lambda, so the cell is looked up again after the editor returns instead of holding a
        // view from before.
        val cell = { cal.mViewBinding.calendarGrid.getChildAt(first + d - 1) as ViewGroup }
        click(cell())
        click(cal.mViewBinding.recordListContainer.getChildAt(0))

        val sheet = ShadowDialog.getLatestDialog()
        // The sheet shows only whole hours ("9 时") and the same 287.36 income computed for the
        // night record.
        assertEquals(listOf("${mm}月${dd}日 · 周四", "夜", "9 时", "287.36 元", "28.74/小时"),
            listOf(R.id.tvRecordDate, R.id.tvShiftTag, R.id.tvRecordHours, R.id.tvRecordIncome, R.id.tvHourlyRate)
                .map { text(sheet.window!!.decorView, it) })
        val edit = openEditor(main, R.id.btnEdit)
        assertFalse(sheet.isShowing)
        val e = edit.mViewBinding
        // The editor opens filled from the stored record.
        assertEquals(listOf("7", "2", "30", "带班"), listOf(e.tvNormalHours.text, e.pickerOvertimeHours.value,
            e.pickerOvertimeMinutes.value, e.etNotes.text).map { it.toString() })
        click(e.chipMorning)
        // Normal hours go from 7 to 8; with 3 h overtime the stored duration becomes 11 h 0 min.
        click(e.btnNormalPlus)
        e.pickerOvertimeHours.value = 3
        e.pickerOvertimeMinutes.value = 0
        click(e.btnSave)
        // Comparing the whole list shows the id was kept and no second record was added.
        assertEquals(listOf(night.copy(id = id, shiftType = ShiftType.MORNING, durationHours = 11, durationMinutes = 0,
            normalHours = 8, extraOvertimeHours = 3)), DataRepository.overtimeRecords)

        backTo(main)
        // Calendar cells hold a frame whose first child groups the day number and the mark text.
        val mark = (cell().getChildAt(0) as FrameLayout).getChildAt(0) as ViewGroup
        assertEquals("早 11.0h", (mark.getChildAt(1) as TextView).text.toString())
        // 28.7356 x (8 + 1.5 x 3) = 359.20
        assertEquals(listOf(dd, "${mm}月 周四\n早班", "白天工资", "(28.74元/小时)", "¥ 359.20", "11小时"),
            row(cal.mViewBinding.recordListContainer, 0))
    }

    @Test
    fun leaveFromTheLeaveTabShowsAsLeaveOnHomeAndOnTheCalendar() {
        val main = startMain()
        val home = homeOnDay(main.get())
        click(home.mViewBinding.fabAdd)
        val edit = openStarted(main.get(), RecordEditFragment::class.java)
        val e = edit.mViewBinding
        // The leave tab hides the overtime inputs and shows the leave inputs.
        click(e.tabLeave)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(e.layoutOvertimeMode.visibility, e.layoutLeaveMode.visibility))
        click(e.btnLeaveTypeSelector)
        // Item 1 of the leave-type list is the one the next assert shows as 事假 and the record
        // stores as PERSONAL.
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(1)
        assertEquals("事假", e.tvLeaveTypeCurrent.text.toString())
        e.pickerLeaveHours.value = 4
        click(e.btnSave)
        val saved = DataRepository.overtimeRecords.single()
        // Matching a RecordEntry built from defaults shows the overtime fields keep their defaults
        // when leave is saved.
        assertEquals(RecordEntry(id = saved.id, date = date, restHours = 4, leaveType = LeaveType.PERSONAL), saved)

        // Personal leave deducts the hourly rate per hour: 28.7356 x 4 = 114.94
        val leaveRow = listOf(dd, "${mm}月 周四\n白班", "事假", "", "-¥ 114.94", "4小时")
        backTo(main)
        assertEquals(leaveRow, row(home.mViewBinding.recordListContainer, 0))
        // The row puts the minus sign before ¥, the total after it; overtime pay is 0.00 and the
        // day still counts as 1.
        assertEquals(listOf("¥ -114.94", "0.00", "1"), totals(home))

        main.get().switchToTab(1)
        idle()
        val cal = shownTab(main.get()) as MonthViewFragment
        click(cal.mViewBinding.btnPrevMonth)
        // Same cell index as in the edit test: leading cells before the 1st, then d - 1.
        val first = Calendar.getInstance().apply { set(y, m - 1, 1) }.get(Calendar.DAY_OF_WEEK) - 1
        val cell = cal.mViewBinding.calendarGrid.getChildAt(first + d - 1) as ViewGroup
        val frame = cell.getChildAt(0) as FrameLayout
        assertEquals(R.drawable.bg_cal_leave, shadowOf(frame.background).createdFromResId)
        val mark = frame.getChildAt(0) as ViewGroup
        val dayText = mark.getChildAt(0) as TextView
        // The leave mark pads its hours to two digits before the decimal point.
        assertEquals(listOf(d.toString(), "事 04.0h"), listOf(dayText.text, (mark.getChildAt(1) as TextView).text).map { it.toString() })
        assertEquals(Color.parseColor("#FF4D4D"), dayText.currentTextColor)
        click(cell)
        assertEquals(leaveRow, row(cal.mViewBinding.recordListContainer, 0))
    }

    @Test
    fun deleteInTheHomeSheetRemovesThatRecordFromStorageListAndTotals() {
        val nightId = DataRepository.saveOvertime(night).id
        // A plain 8-hour record with default shift, saved after the night one.
        val dayShift = DataRepository.saveOvertime(RecordEntry(date = date, durationHours = 8, normalHours = 8))
        val main = startMain()
        val home = homeOnDay(main.get())
        val list = home.mViewBinding.recordListContainer
        assertEquals(2, list.childCount)
        // Newest first: the night record is the second row
        assertEquals("${mm}月 周四\n夜班", row(list, 1)[1])
        // Tapping the night row opens the detail sheet for that record.
        click(list.getChildAt(1))
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("夜", text(sheet.window!!.decorView, R.id.tvShiftTag))
        // One click deletes: no confirmation dialog comes between this click and the checks.
        click(sheet.findViewById<View>(R.id.btnDelete)!!)

        assertFalse(sheet.isShowing)
        assertEquals(listOf(dayShift), DataRepository.overtimeRecords)
        // A deleted id reads back as null.
        assertEquals(null, DataRepository.getOvertime(nightId))
        assertEquals(1, list.childCount)
        // 28.7356 x 8 = 229.89
        assertEquals(listOf(dd, "${mm}月 周四\n白班", "白天工资", "(28.74元/小时)", "¥ 229.89", "8小时"), row(list, 0))
        // Totals now hold only the day-shift record, with no overtime pay.
        assertEquals(listOf("¥ 229.89", "0.00", "1"), totals(home))
    }

    @Test
    fun cancelBackAndSystemBackInTheEditorChangeNothing() {
        // copy() keeps a separate instance, so a change made in place to the repository's object
        // would show as a mismatch.
        val stored = DataRepository.saveOvertime(night).copy()
        val main = startMain()
        val home = homeOnDay(main.get())
        val list = home.mViewBinding.recordListContainer
        // Row and totals as shown before any edit, compared after each way out.
        val shown = row(list, 0) + totals(home)
        // Three ways to leave the editor; the system back is dispatched through the activity's
        // dispatcher, then idle lets its callback run.
        val leaveWays = listOf<(RecordEditFragment) -> Unit>(
            { click(it.mViewBinding.btnCancel) },
            { click(it.mViewBinding.btnBack) },
            { it.requireActivity().onBackPressedDispatcher.onBackPressed(); idle() })
        for (leave in leaveWays) {
            click(list.getChildAt(0))
            val edit = openEditor(main, R.id.btnEdit)
            val e = edit.mViewBinding
            // Shift, normal hours, overtime, notes and leave hours are all changed, so any save on
            // the way out would show in the checks below.
            click(e.chipRest)
            click(e.btnNormalMinus)
            e.pickerOvertimeHours.value = 5
            e.etNotes.setText("改")
            click(e.tabLeave)
            e.pickerLeaveHours.value = 3
            leave(edit)
            // Each way out finishes the editor's activity.
            assertTrue(edit.requireActivity().isFinishing)
            assertEquals(listOf(stored), DataRepository.overtimeRecords)
            backTo(main)
            assertEquals(shown, row(list, 0) + totals(home))
        }
    }
}
