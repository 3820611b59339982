/*
 * Lets the user type an amount on an on-screen keypad and writes it into one named subsidy or
 * deduction item for a given month. The item name, starting amount, label, item type, year and
 * month all come from the hosting activity's intent extras, and the current year and month are
 * used when those are missing. Each key press edits the text buffer amountText and then calls
 * refreshDisplay. saveAmount parses that buffer, updates the matching item through DataRepository
 * and closes the activity.
 */
package com.galletec.xsgjbanjilugzijilu.ui.statistics

import com.galletec.xsgjbanjilugzijilu.data.DataRepository
import com.galletec.xsgjbanjilugzijilu.databinding.FragmentValueInputBinding
import com.ybkj.uibase.base.BaseFragment
import com.ybkj.uibase.utils.setOnSingleClickListener
import java.util.Calendar
import java.util.Locale

class ValueInputFragment : BaseFragment<FragmentValueInputBinding>() {

    private var itemName: String = ""
    /**
     * Raw typed text, kept as a string so partial input such as "12." can be shown; empty means
     * nothing has been typed and is displayed as 0.00.
     */
    private var amountText: String = ""

    override fun onFragmentCreated() {
        itemName = requireActivity().intent.getStringExtra("item_name") ?: ""
        val initialAmount = requireActivity().intent.getStringExtra("item_amount") ?: "0"
        val labelText = requireActivity().intent.getStringExtra("label_text") ?: "金额（元/月）"

        val monthStr = requireActivity().intent.getStringExtra("month")
        val month = monthStr?.toIntOrNull() ?: (Calendar.getInstance().get(Calendar.MONTH) + 1)
        mViewBinding.titleLayout.setTitle(month.toString() + "月份的" + itemName)

        mViewBinding.titleLayout.setBackClick {
            requireActivity().finish()
        }

        mViewBinding.tvLabel.text = labelText

        // A zero, negative or unparseable amount starts the buffer empty. Otherwise it is
        // formatted to two decimals and the trailing zeros and dot are trimmed, so 12.50 becomes
        // "12.5" and 100 becomes "100.00", then "100.", then "100".
        val initialValue = initialAmount.toDoubleOrNull()?.takeIf { it > 0 }
        amountText = if (initialValue != null) {
            String.format(Locale.US, "%.2f", initialValue).trimEnd('0').trimEnd('.')
        } else {
            ""
        }
        refreshDisplay()

        mapOf(
            mViewBinding.key0 to "0",
            mViewBinding.key1 to "1",
            mViewBinding.key2 to "2",
            mViewBinding.key3 to "3",
            mViewBinding.key4 to "4",
            mViewBinding.key5 to "5",
            mViewBinding.key6 to "6",
            mViewBinding.key7 to "7",
            mViewBinding.key8 to "8",
            mViewBinding.key9 to "9"
        ).forEach { (tv, digit) ->
            tv.setOnSingleClickListener { appendInput(digit) }
        }

        mViewBinding.keyDot.setOnSingleClickListener { appendDot() }
        mViewBinding.keyClear.setOnSingleClickListener { clearInput() }
        mViewBinding.keyBackspace.setOnSingleClickListener { deleteLastInput() }

        mViewBinding.keySave.setOnSingleClickListener { saveAmount() }
    }

    private fun appendInput(digit: String) {
        // Input stops once two digits follow the dot, so "3.25" ignores any further digits.
        if (amountText.contains(".") && amountText.substringAfter(".").length >= 2) return
        // A lone "0" is never followed by another 0 and is replaced by the next digit, so "0" then
        // 5 gives "5".
        if (amountText == "0" && digit == "0") return
        if (amountText == "0" && digit != ".") amountText = ""
        amountText += digit
        refreshDisplay()
    }

    private fun appendDot() {
        if (amountText.contains(".")) return
        // A dot typed first yields "0." rather than a bare dot.
        if (amountText.isEmpty()) amountText = "0"
        amountText += "."
        refreshDisplay()
    }

    private fun deleteLastInput() {
        if (amountText.isNotEmpty()) {
            amountText = amountText.dropLast(1)
            refreshDisplay()
        }
    }

    private fun clearInput() {
        amountText = ""
        refreshDisplay()
    }

    private fun refreshDisplay() {
        mViewBinding.tvAmount.text = if (amountText.isEmpty()) "0.00" else amountText
    }

    private fun saveAmount() {
        // An empty buffer is saved as 0.0.
        val value = amountText.toDoubleOrNull() ?: 0.0
        val itemType = requireActivity().intent.getStringExtra("item_type") ?: ""
        val year = requireActivity().intent.getStringExtra("year")?.toIntOrNull()
            ?: Calendar.getInstance().get(Calendar.YEAR)
        val month = requireActivity().intent.getStringExtra("month")?.toIntOrNull()
            ?: (Calendar.getInstance().get(Calendar.MONTH) + 1)

        // The item type selects the subsidy or deduction list, and for any other type nothing is
        // written but the activity still finishes. The list is read, the first item whose name
        // equals itemName is changed in place, and the whole list is saved back; if no name
        // matches, the list is saved unchanged.
        if (itemType == "subsidy") {
            val items = DataRepository.getMonthlySubsidyItems(year, month)
            items.find { it.name == itemName }?.amount = value
            DataRepository.saveMonthlySubsidyItems(year, month, items)
        } else if (itemType == "deduction") {
            val items = DataRepository.getMonthlyDeductionItems(year, month)
            items.find { it.name == itemName }?.amount = value
            DataRepository.saveMonthlyDeductionItems(year, month, items)
        }

        requireActivity().finish()
    }
}
