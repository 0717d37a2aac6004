/*
 * Feeds a RecyclerView from a list of Vehicle items that can be replaced. Each row gets a
 * VehicleHolder built on a fresh item binding, and all rows share the one click callback passed in
 * at construction.
 */
package com.norretix.truckskins.ui.main.vehicles

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norretix.truckskins.databinding.ItemVehicleBinding
import com.norretix.truckskins.model.entities.Vehicle

class VehiclesAdapter(private val onClick: (vehicle: Vehicle) -> Unit) : RecyclerView.Adapter<VehicleHolder>() {

    private var items: List<Vehicle> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemVehicleBinding.inflate(layoutInflater, parent, false)
        return VehicleHolder(binding)
    }

    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(holder: VehicleHolder, position: Int) {
        holder.bind(items[position], onClick)
    }

    internal fun setupData(vehicles: List<Vehicle>) {
        items = vehicles
        // There is no diffing, so every visible row is rebound after a swap.
        notifyDataSetChanged()
    }
}
