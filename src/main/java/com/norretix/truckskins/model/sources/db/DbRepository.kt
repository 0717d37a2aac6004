/*
 * Implements DbSource on top of the three DAOs, which Koin injects lazily on first use. Content
 * writes clear the vehicles table first. Each vehicle is inserted to get its row id, which is then
 * stamped onto its skins. Reads pass through to DAO queries and reduce list results to single
 * values with fallbacks.
 */
package com.norretix.truckskins.model.sources.db

import com.norretix.truckskins.model.entities.Content
import com.norretix.truckskins.model.entities.Skin
import com.norretix.truckskins.model.entities.Usage
import com.norretix.truckskins.model.entities.Vehicle
import org.koin.core.KoinComponent
import org.koin.core.inject

class DbRepository: DbSource, KoinComponent {
    private val skinsDao by inject<SkinsDao>()
    private val vehiclesDao by inject<VehiclesDao>()
    private val usagesDao by inject<UsagesDao>()

    override fun storeContent(content: Content) {
        vehiclesDao.deleteAll()
        // Trucks and trailers share one table, and this flag is what lets getVehicles tell them
        // apart later; apply changes the passed-in objects themselves.
        val trucks = content.trucks.map { v -> v.apply { hasMotor = true } }
        val trailers = content.trailers.map { v -> v.apply { hasMotor = false } }
        val vehicles = trucks + trailers
        for (v in vehicles) {
            // The skins need this row id as their vehicleId, so they are inserted only after their
            // vehicle.
            val rowId = vehiclesDao.insert(v).toInt()
            v.skins.forEach { it.vehicleId = rowId }
            skinsDao.insert(v.skins)
        }
    }

    override fun storeUsages(usages: List<Usage>) {
        usagesDao.deleteAll()
        usagesDao.insert(usages)
    }

    override fun getVehicles(hasMotor: Boolean): List<Vehicle> = vehiclesDao.getVehicles(hasMotor)

    override fun getSkins(vehicleId: Int): List<Skin> = skinsDao.getSkins(vehicleId)

    override fun getSkin(imgPathSegment: String): Skin? =
        skinsDao.getSkin(imgPathSegment).firstOrNull()

    override fun getVehicle(vehicleId: Int): Vehicle =
        vehiclesDao.getVehicle(vehicleId).firstOrNull() ?: Vehicle()

    override fun getVehicleFolder(vehicleId: Int): String =
        vehiclesDao.getVehicleFolder(vehicleId).firstOrNull() ?: ""

    override fun getSuggestedSkins(vehicleId: Int, ignoreId: Int, limit: Int): List<Skin> =
        skinsDao.getSuggested(vehicleId, ignoreId).shuffled()
            .run { if (size > limit) subList(0, limit) else this }

    override fun getUsages(): List<Usage> = usagesDao.getUsages()

    override fun clearData() {
        vehiclesDao.deleteAll()
        usagesDao.deleteAll()
    }
}
