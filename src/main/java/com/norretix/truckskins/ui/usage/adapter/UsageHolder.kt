/*
 * Binds one Usage and its step label to an item row.
 */
package com.norretix.truckskins.ui.usage.adapter

import android.support.v7.widget.RecyclerView
import com.norretix.truckskins.R
import com.norretix.truckskins.databinding.ItemUsageBinding
import com.norretix.truckskins.model.entities.Usage

class UsageHolder(private val binding: ItemUsageBinding) : RecyclerView.ViewHolder(binding.root) {

    internal fun bind(usage: Usage) {
        binding.usage = usage
        // Step numbers count only usage rows, skipping dividers. For example, adapter row 4 gives
        // 4 / 2 + 1 = step 3.
        binding.step = binding.root.context.getString(R.string.step, adapterPosition / 2 + 1)
        binding.executePendingBindings()
    }
}
