/*
 * Shows Usage entries in a RecyclerView with a divider row between each pair of neighbours, so n
 * entries give 2n − 1 rows. The row kind comes from position parity in getItemViewType.
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder maps even positions back
 * to entries. setupData swaps the list and redraws every row.
 */
package com.norretix.truckskins.ui.usage.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norretix.truckskins.databinding.ItemDividerBinding
import com.norretix.truckskins.databinding.ItemUsageBinding
import com.norretix.truckskins.model.entities.Usage

class UsageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = ArrayList<Usage>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_USAGE) {
            val usageBinding = ItemUsageBinding.inflate(inflater, parent, false)

            UsageHolder(usageBinding)
        } else {
            val dividerBinding = ItemDividerBinding.inflate(inflater, parent, false)

            DividerHolder(dividerBinding)
        }
    }

    // Usage items are interleaved with dividers; no items, no rows
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else items.size * 2 - 1

    /**
     * Even positions are usages and odd ones are dividers. For example, 3 items give 5 rows, and
     * rows 0, 2 and 4 are usages.
     */
    override fun getItemViewType(position: Int): Int = if (position % 2 == 0) TYPE_USAGE else TYPE_DIVIDER

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dividers need no binding. Row 4 maps to items[2].
        if (holder.itemViewType == TYPE_USAGE) (holder as UsageHolder).bind(items[position / 2])
    }

    fun setupData(items: ArrayList<Usage>) {
        // The caller's list is kept by reference, so later changes to it show only after another
        // notify.
        this.items = items
        notifyDataSetChanged()
    }

    companion object {
        private const val TYPE_USAGE = 1
        private const val TYPE_DIVIDER = 2
    }

}
