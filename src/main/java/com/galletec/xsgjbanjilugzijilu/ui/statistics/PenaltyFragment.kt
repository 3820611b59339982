/*
 * Deduction version of the shared month item screen. It hands MonthItemsFragment the item type,
 * title suffix, amount label and DataRepository's deduction load and save calls, and supplies the
 * three views from its own binding. start passes year and month as string extras, which the base
 * class parses back, using the current month when they are missing.
 */
package com.galletec.xsgjbanjilugzijilu.ui.statistics

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galletec.xsgjbanjilugzijilu.data.DataRepository
import com.galletec.xsgjbanjilugzijilu.databinding.FragmentPenaltyBinding
import com.ybkj.uibase.base.BaseTitleLayout
import com.ybkj.uibase.utils.IntentStarter

/**
 * 月度扣款项目：勾选启用、添加自定义项目、点击进入金额输入
 */
class PenaltyFragment : MonthItemsFragment<FragmentPenaltyBinding>(
    itemType = "deduction",
    titleSuffix = "月份扣款",
    amountLabel = "扣款金额（元/月）",
    loadItems = DataRepository::getMonthlyDeductionItems,
    saveItems = DataRepository::saveMonthlyDeductionItems
) {

    companion object {
        fun start(fragment: Fragment, year: Int, month: Int) {
            IntentStarter.create(fragment)
                .putString("year", year.toString())
                .putString("month", month.toString())
                .startFragment(PenaltyFragment::class.java)
        }
    }

    /**
     * These getters read the binding on each use, so they are valid only once the view binding
     * exists.
     */
    override val titleLayout: BaseTitleLayout get() = mViewBinding.titleLayout
    override val recyclerView: RecyclerView get() = mViewBinding.recyclerView
    override val btnAddCustom: TextView get() = mViewBinding.btnAddCustom
}
