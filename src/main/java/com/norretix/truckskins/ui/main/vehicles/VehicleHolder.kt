/*
 * Shows one Vehicle in a list row through data binding and sends taps on its card to a callback
 * supplied by the caller.
 */
package com.norretix.truckskins.ui.main.vehicles

import android.support.v7.widget.RecyclerView
import com.norretix.truckskins.databinding.ItemVehicleBinding
import com.norretix.truckskins.model.entities.Vehicle

class VehicleHolder(
    private val binding: ItemVehicleBinding
) : RecyclerView.ViewHolder(binding.root) {
    internal fun bind(
        vehicle: Vehicle,
        onClick: (vehicle: Vehicle) -> Unit
    ) {
        binding.vehicle = vehicle
        binding.cardVehicle.setOnClickListener {
            onClick(vehicle)
        }
        // Applies the bindings right away, so a recycled row does not briefly show its previous
        // vehicle.
        binding.executePendingBindings()
    }
}
