package com.galletec.xsgjbanjilugzijilu.ui.statistics

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galletec.xsgjbanjilugzijilu.data.NamedAmount
import com.galletec.xsgjbanjilugzijilu.databinding.DialogLabelEditBinding
import com.galletec.xsgjbanjilugzijilu.databinding.ItemOptionRowBinding
import com.ybkj.uibase.base.BaseFragment
import com.ybkj.uibase.base.BaseTitleLayout
import com.ybkj.uibase.utils.IntentStarter
import com.ybkj.uibase.utils.setOnSingleClickListener
import java.util.Calendar

/**
 * One month's subsidy or deduction items: tick to enable, add a custom item, tap a row to set its
 * amount in ValueInputFragment. The subclasses supply their views and the repository calls.
 */
abstract class MonthItemsFragment<VB : ViewBinding>(
    private val itemType: String,
    private val titleSuffix: String,
    private val amountLabel: String,
    private val loadItems: (Int, Int) -> MutableList<NamedAmount>,
    private val saveItems: (Int, Int, List<NamedAmount>) -> Unit
) : BaseFragment<VB>() {

    protected abstract val titleLayout: BaseTitleLayout
    protected abstract val recyclerView: RecyclerView
    protected abstract val btnAddCustom: TextView

    private var year = 0
    private var month = 0
    private var items: MutableList<NamedAmount> = mutableListOf()

    override fun onFragmentCreated() {
        // Missing extras fall back to the current month, as in ValueInputFragment.
        val intent = requireActivity().intent
        year = intent.getStringExtra("year")?.toIntOrNull() ?: Calendar.getInstance().get(Calendar.YEAR)
        month = intent.getStringExtra("month")?.toIntOrNull()
            ?: (Calendar.getInstance().get(Calendar.MONTH) + 1)

        titleLayout.setTitle("$month$titleSuffix")
        titleLayout.setBackClick { requireActivity().finish() }

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = ItemAdapter()
        btnAddCustom.setOnSingleClickListener { showAddDialog() }

        reload()
    }

    override fun onResume() {
        super.onResume()
        // Picks up the amount saved by the keypad screen.
        reload()
    }

    private fun reload() {
        items = loadItems(year, month)
        recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun openKeypad(item: NamedAmount) {
        // ValueInputFragment reads only string extras and finds the item by name.
        IntentStarter.create(this)
            .putString("item_type", itemType)
            .putString("item_name", item.name)
            .putString("item_amount", item.amount.toString())
            .putString("label_text", amountLabel)
            .putString("year", year.toString())
            .putString("month", month.toString())
            .startFragment(ValueInputFragment::class.java)
    }

    private fun showAddDialog() {
        val dialogBinding = DialogLabelEditBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .create()

        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnConfirm.setOnClickListener {
            val name = dialogBinding.etName.text.toString().trim()
            // A blank name adds nothing and the dialog stays open for another try.
            if (name.isEmpty()) {
                Toast.makeText(requireContext(), "请输入名称", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // New items start enabled with a zero amount.
            items.add(NamedAmount(name, 0.0, true))
            saveItems(year, month, items)
            reload()
            dialog.dismiss()
        }
        dialog.show()
    }

    private class RowHolder(val binding: ItemOptionRowBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class ItemAdapter : RecyclerView.Adapter<RowHolder>() {

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
            RowHolder(ItemOptionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val item = items[position]
            val b = holder.binding
            b.tvName.text = item.name
            b.tvAmount.text = String.format("%.2f", item.amount)

            // The listener is removed first, so setting the recycled box's state saves nothing.
            b.checkBox.setOnCheckedChangeListener(null)
            b.checkBox.isChecked = item.enabled
            b.checkBox.setOnCheckedChangeListener { _, isChecked ->
                item.enabled = isChecked
                saveItems(year, month, items)
            }

            // The checkbox takes its own taps; the rest of the row opens the keypad.
            b.root.setOnSingleClickListener { openKeypad(item) }
        }
    }
}
