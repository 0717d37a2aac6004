/*
 * Binds one Skin into the vertical item layout and sends taps on its card to the given callback.
 */
package com.norretix.truckskins.ui.main.skins

import android.support.v7.widget.RecyclerView

import com.norretix.truckskins.databinding.ItemSkinVerticalBinding
import com.norretix.truckskins.model.entities.Skin

class VerticalSkinHolder(private val binding: ItemSkinVerticalBinding) :
    RecyclerView.ViewHolder(binding.root) {

    internal fun bind(skin: Skin, onClick: (Skin) -> Unit) {
        binding.skin = skin
        binding.cardSkin.setOnClickListener { onClick.invoke(skin) }
        // Flushes the bindings at once so a recycled row shows the new skin.
        binding.executePendingBindings()
    }
}
