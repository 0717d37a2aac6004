/*
 * Binds one Skin into the horizontal item layout and sends taps on its card to the given callback.
 */
package com.norretix.truckskins.ui.main.skins

import android.support.v7.widget.RecyclerView

import com.norretix.truckskins.databinding.ItemSkinHorizontalBinding
import com.norretix.truckskins.model.entities.Skin

class HorizontalSkinHolder(private val binding: ItemSkinHorizontalBinding) :
    RecyclerView.ViewHolder(binding.root) {

    internal fun bind(skin: Skin, onClick: (Skin) -> Unit) {
        binding.skin = skin
        binding.cardSkin.setOnClickListener { onClick.invoke(skin) }
        // Applies the bindings right away so a reused row shows the new skin.
        binding.executePendingBindings()
    }
}
