/*
 * Holds a divider row with no bound data, placed between usage rows by the adapter.
 */
package com.norretix.truckskins.ui.usage.adapter

import android.support.v7.widget.RecyclerView
import com.norretix.truckskins.databinding.ItemDividerBinding

class DividerHolder(binding: ItemDividerBinding) : RecyclerView.ViewHolder(binding.root)
