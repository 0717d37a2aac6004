/*
 * Provides binding adapters that let layouts set images, GIFs and list data through custom app:
 * attributes. Image URLs are loaded by Glide using the view's context. The list setters pass data
 * to the RecyclerView's adapter only when the adapter has the expected type.
 */
package com.norretix.truckskins.ui.base

import android.databinding.BindingAdapter
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.norretix.truckskins.model.entities.Skin
import com.norretix.truckskins.model.entities.Usage
import com.norretix.truckskins.model.entities.Vehicle
import com.norretix.truckskins.ui.main.skins.SkinsAdapter
import com.norretix.truckskins.ui.main.vehicles.VehiclesAdapter
import com.norretix.truckskins.ui.usage.adapter.UsageAdapter

/**
 * Static images cross-fade in once they are loaded.
 */
@BindingAdapter("app:image")
fun ImageView.setImageUrl(url: String?) {
    Glide.with(context)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(this)
}

@BindingAdapter("app:gif")
fun ImageView.setGifUrl(url: String?) {
    // asGif() decodes the source as an animated GIF rather than a single frame.
    Glide.with(context).asGif().load(url).into(this)
}

/**
 * If there is no adapter, or the adapter is of another type, the as? cast yields null and the list
 * is dropped. The adapter must therefore be set before binding runs.
 */
@BindingAdapter("app:vehicles")
fun RecyclerView.setVehicles(vehicles: ArrayList<Vehicle>) {
    (adapter as? VehiclesAdapter)?.setupData(vehicles)
}

@BindingAdapter("app:skins")
fun RecyclerView.setSkins(skins: ArrayList<Skin>) {
    (adapter as? SkinsAdapter)?.setupData(skins)
}

@BindingAdapter("app:usages")
fun RecyclerView.setUsages(items: ArrayList<Usage>) {
    (adapter as? UsageAdapter)?.setupData(items)
}
