/*
 * Robolectric tests that drive the statistics screen end to end. Each opens the main screen,
 * switches to the statistics tab and its salary tab, and opens the subsidy or deduction screen the
 * way the app starts it. It then ticks rows, types on the keypad, saves, comes back, and checks
 * the income tab's text and the stored amounts. AppTest clears the repository after every test, so
 * each test starts empty and the month's only income comes from items.
 */
package com.galletec.xsgjbanjilugzijilu

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galletec.xsgjbanjilugzijilu.data.DataRepository
import com.galletec.xsgjbanjilugzijilu.data.NamedAmount
import com.galletec.xsgjbanjilugzijilu.databinding.ItemOptionRowBinding
import com.galletec.xsgjbanjilugzijilu.ui.statistics.AllowanceFragment
import com.galletec.xsgjbanjilugzijilu.ui.statistics.IncomeReportFragment
import com.galletec.xsgjbanjilugzijilu.ui.statistics.PenaltyFragment
import com.galletec.xsgjbanjilugzijilu.ui.statistics.ReportFragment
import com.galletec.xsgjbanjilugzijilu.ui.statistics.ValueInputFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.Locale

class IncomeItemsTest : AppTest() {

    // The statistics screen opens on the current month; no records, so its income is items only.
    private val year = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Calendar.MONTH counts from 0; the +1 matches the month the statistics screen opens on.
     */
    private val month = Calendar.getInstance().get(Calendar.MONTH) + 1

    private fun incomeTab(main: ActivityController<MainActivity>): IncomeReportFragment {
        // Index 2 is the statistics tab in NavBuilder's order.
        main.get().switchToTab(2)
        idle()
        val report = shownTab(main.get()) as ReportFragment
        // After the salary tab tap, the income fragment is the report's only child, which single()
        // checks.
        click(report.mViewBinding.tabSalary)
        return report.childFragmentManager.fragments.single() as IncomeReportFragment
    }

    /** The item screen's rows, after a layout pass that lets the RecyclerView create them. */
    private fun rows(screen: Fragment): List<ItemOptionRowBinding> {
        val root = screen.requireView()
        // A RecyclerView creates no rows until it is measured and laid out. Only rows fitting in
        // 1080 by 1920 exist, so the lookups see just those.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)!!
        return (0 until list.childCount).map { ItemOptionRowBinding.bind(list.getChildAt(it)) }
    }

    /**
     * single() fails the test if no row, or more than one, carries the name.
     */
    private fun row(screen: Fragment, name: String) = rows(screen).single { it.tvName.text.toString() == name }

    /** Taps the row named [name] and opens the keypad it starts. */
    private fun keypad(screen: Fragment, name: String): ValueInputFragment {
        click(row(screen, name).root)
        // The row tap starts the keypad's host activity, which openStarted then builds.
        return openStarted(screen.requireActivity(), ValueInputFragment::class.java)
    }

    /** Digits, '.' dot, '<' backspace, 'C' clear. */
    private fun type(pad: ValueInputFragment, keys: String) {
        val b = pad.mViewBinding
        val digits = listOf(b.key0, b.key1, b.key2, b.key3, b.key4, b.key5, b.key6, b.key7, b.key8, b.key9)
        // Subtracting '0' gives the digit's index, e.g. '7' - '0' = 7 picks key7.
        for (k in keys) click(when (k) { '.' -> b.keyDot; '<' -> b.keyBackspace; 'C' -> b.keyClear; else -> digits[k - '0'] })
    }

    private fun shown(pad: ValueInputFragment) = pad.mViewBinding.tvAmount.text.toString()

    private fun save(pad: ValueInputFragment) {
        click(pad.mViewBinding.keySave)
        // Saving must finish the keypad's activity, so a save that does nothing fails here.
        assertTrue(pad.requireActivity().isFinishing)
    }

    /** Name and amount of each row listed on the income tab. */
    private fun listed(container: ViewGroup) = (0 until container.childCount).map {
        // Reads the row layout that fillItems builds: child 0 is the name, child 1 the amount.
        val r = container.getChildAt(it) as ViewGroup
        (r.getChildAt(0) as TextView).text.toString() to (r.getChildAt(1) as TextView).text.toString()
    }

    @Test
    fun keypadAmountsOfEnabledItemsRaiseAndLowerTheMonthIncome() {
        val main = startMain()
        val b = incomeTab(main).mViewBinding
        assertEquals("0.00", b.tvMonthIncome.text.toString())

        click(b.btnAddSubsidyItem)
        val subsidies = openStarted(main.get(), AllowanceFragment::class.java)
        // The tap ticks the box, which starts unticked; without it the item would stay out of the
        // totals and the listed rows.
        click(row(subsidies, "夜班补贴").checkBox)
        val pad = keypad(subsidies, "夜班补贴")
        type(pad, "120.5")
        save(pad)
        // Coming back resumes the main screen, and IncomeReportFragment's onResume redraws from
        // the repository.
        backTo(main)
        assertEquals("120.50", b.tvMonthIncome.text.toString())
        assertEquals("120.50", b.tvSubsidyTotal.text.toString())
        assertEquals(listOf("夜班补贴" to "120.50"), listed(b.subsidyContainer))

        click(b.btnAddDeductionItem)
        val deductions = openStarted(main.get(), PenaltyFragment::class.java)
        click(row(deductions, "住宿费").checkBox)
        val pad2 = keypad(deductions, "住宿费")
        type(pad2, "20")
        save(pad2)
        backTo(main)
        // 120.50 of subsidy less the 20.00 deduction gives 100.50.
        assertEquals("100.50", b.tvMonthIncome.text.toString())
        assertEquals("20.00", b.tvDeductionTotal.text.toString())
        assertEquals(listOf("住宿费" to "20.00"), listed(b.deductionContainer))
    }

    @Test
    fun untickingAnItemTakesItsAmountOutOfTheTotals() {
        // Two enabled items of 200 and 50 make the month income 250.00 before anything is
        // unticked.
        DataRepository.saveMonthlySubsidyItems(year, month,
            listOf(NamedAmount("全勤奖", 200.0, true), NamedAmount("伙食补贴", 50.0, true)))
        val main = startMain()
        val b = incomeTab(main).mViewBinding
        assertEquals("250.00", b.tvMonthIncome.text.toString())

        click(b.btnAddSubsidyItem)
        val screen = openStarted(main.get(), AllowanceFragment::class.java)
        val box = row(screen, "全勤奖").checkBox
        assertTrue(box.isChecked)
        // The untick is saved by the checkbox listener itself; nothing else is pressed before
        // coming back.
        click(box)
        backTo(main)
        assertEquals("50.00", b.tvMonthIncome.text.toString())
        assertEquals("50.00", b.tvSubsidyTotal.text.toString())
        assertEquals(listOf("伙食补贴" to "50.00"), listed(b.subsidyContainer))
    }

    @Test
    fun customItemIsAddedByNameAndKeptAfterReloadButBlankNameAddsNothing() {
        val main = startMain()
        click(incomeTab(main).mViewBinding.btnAddSubsidyItem)
        val screen = openStarted(main.get(), AllowanceFragment::class.java)
        // A month with no stored list shows the default names, in their order.
        assertEquals(DataRepository.defaultSubsidyNames, rows(screen).map { it.tvName.text.toString() })

        click(screen.mViewBinding.btnAddCustom)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val name = dialog.findViewById<EditText>(R.id.etName)!!
        val confirm = dialog.findViewById<TextView>(R.id.btnConfirm)!!
        // Spaces alone trim to an empty name, so the dialog stays open, a toast asks for a name
        // and the list keeps its 14 items.
        name.setText("   ")
        click(confirm)
        assertTrue(dialog.isShowing)
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast())
        assertEquals(14, DataRepository.getMonthlySubsidyItems(year, month).size)

        // Surrounding spaces are trimmed, and the dialog closes once the item is added.
        name.setText(" 夜宵补贴 ")
        click(confirm)
        assertFalse(dialog.isShowing)
        val last = rows(screen).last()
        assertEquals("夜宵补贴", last.tvName.text.toString())
        assertTrue(last.checkBox.isChecked)

        // Clearing memory and initialising again reads from storage, so this checks the item was
        // written out, not only held in memory.
        forgetRepository()
        DataRepository.initialize(app)
        val stored = DataRepository.getMonthlySubsidyItems(year, month)
        assertEquals(DataRepository.defaultSubsidyNames + "夜宵补贴", stored.map { it.name })
        assertEquals(NamedAmount("夜宵补贴", 0.0, true), stored.last())
    }

    @Test
    fun keypadKeepsTwoDecimalsOneDotNoLeadingZeroAndSavesEmptyAsZero() {
        val main = startMain()
        val b = incomeTab(main).mViewBinding
        click(b.btnAddSubsidyItem)
        val pad = keypad(openStarted(main.get(), AllowanceFragment::class.java), "全勤奖")
        // An item with no amount set opens showing "0.00".
        assertEquals("0.00", shown(pad))
        // "00" shows "0", since leading zeros are dropped. "5.." replaces the 0 and keeps one dot.
        // "123" keeps two decimals, giving "5.12". '<' drops the last digit.
        type(pad, "00")
        assertEquals("0", shown(pad))
        type(pad, "5..")
        assertEquals("5.", shown(pad))
        type(pad, "123")
        assertEquals("5.12", shown(pad))
        type(pad, "<")
        assertEquals("5.1", shown(pad))
        save(pad)
        assertEquals(5.1, DataRepository.getMonthlyItemAmount(year, month, "subsidies", "全勤奖"), 0.0)

        // Opened again, the keypad starts from the saved amount; cleared, it saves 0.
        click(b.btnAddSubsidyItem)
        val again = keypad(openStarted(main.get(), AllowanceFragment::class.java), "全勤奖")
        // The row passes the amount as Double.toString, so 5.1 comes back as "5.1" rather than
        // "5.10".
        assertEquals("5.1", shown(again))
        type(again, "C")
        assertEquals("0.00", shown(again))
        // After a clear, a dot starts "0.". Two backspaces empty it again, which shows as "0.00"
        // and saves as 0.
        type(again, ".")
        assertEquals("0.", shown(again))
        type(again, "<<")
        assertEquals("0.00", shown(again))
        save(again)
        assertEquals(0.0, DataRepository.getMonthlyItemAmount(year, month, "subsidies", "全勤奖"), 0.0)
    }

    @Test
    fun keypadKeepsAFractionalAmountUnderACommaDecimalLocale() {
        DataRepository.saveMonthlySubsidyItems(year, month, listOf(NamedAmount("全勤奖", 12.5, true)))
        val main = startMain()
        click(incomeTab(main).mViewBinding.btnAddSubsidyItem)
        val screen = openStarted(main.get(), AllowanceFragment::class.java)
        val saved = Locale.getDefault()
        // The locale changes after the item screen is open and before the keypad opens, so only
        // the keypad's reading and saving of the amount run under the comma locale.
        Locale.setDefault(Locale.GERMANY)
        try {
            val pad = keypad(screen, "全勤奖")
            assertEquals("12.5", shown(pad))
            save(pad)
        } finally {
            // Restored in finally, so later tests do not inherit the comma locale even when an
            // assertion fails.
            Locale.setDefault(saved)
        }
        assertEquals(12.5, DataRepository.getMonthlyItemAmount(year, month, "subsidies", "全勤奖"), 0.0)
    }
}
