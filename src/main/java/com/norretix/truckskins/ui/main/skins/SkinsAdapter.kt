/*
 * Shows a list of Skin items as either vertical or horizontal rows; the choice is made once, at
 * construction. Vertical rows pass taps straight to onClick. Horizontal rows first move a
 * selection flag to the tapped item and then call onClick. Items arrive through setupData, which
 * also takes any skin already flagged as the starting selection.
 */
package com.norretix.truckskins.ui.main.skins

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.norretix.truckskins.databinding.ItemSkinHorizontalBinding
import com.norretix.truckskins.databinding.ItemSkinVerticalBinding
import com.norretix.truckskins.model.entities.Skin

class SkinsAdapter(
    private val isVertical: Boolean = true,
    private val onClick: (Skin) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Skin> = listOf()

    private var selected: Int = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (isVertical) {
            val binding = ItemSkinVerticalBinding.inflate(inflater, parent, false)
            VerticalSkinHolder(binding)
        } else {
            val binding = ItemSkinHorizontalBinding.inflate(inflater, parent, false)
            HorizontalSkinHolder(binding)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isVertical) {
            (holder as VerticalSkinHolder).bind(items[position], onClick)
        } else {
            (holder as HorizontalSkinHolder).bind(items[position]) {
                // Unflags and redraws the previously selected row before marking the tapped one,
                // so the old row stops showing as selected.
                if (selected != RecyclerView.NO_POSITION) {
                    items[selected].isSelected = false
                    notifyItemChanged(selected)
                }
                // Uses the holder's position at tap time, not the position it was bound at,
                // because rows may have moved since binding.
                selected = holder.adapterPosition
                items[selected].isSelected = true
                notifyItemChanged(selected)
                onClick(it)
            }
        }
    }

    internal fun setupData(skins: List<Skin>) {
        // If several skins are flagged, the last one flagged becomes the selection.
        skins.forEachIndexed { index, skin ->
            if (skin.isSelected) selected = index
        }
        items = skins
        notifyDataSetChanged()
    }
}
