/*
 * Storage contract for catalog data and usages. Writes replace whole tables, and lookups find
 * vehicles and skins by id, motor flag or image path.
 */
package com.norretix.truckskins.model.sources.db

import com.norretix.truckskins.model.entities.Content
import com.norretix.truckskins.model.entities.Skin
import com.norretix.truckskins.model.entities.Usage
import com.norretix.truckskins.model.entities.Vehicle

interface DbSource {
    fun storeContent(content: Content)
    fun storeUsages(usages: List<Usage>)
    fun getVehicles(hasMotor: Boolean): List<Vehicle>
    fun getSkins(vehicleId: Int): List<Skin>
    /**
     * Null when no stored skin image ends with the given segment.
     */
    fun getSkin(imgPathSegment: String): Skin?
    fun getVehicle(vehicleId: Int): Vehicle
    fun getVehicleFolder(vehicleId: Int): String
    /**
     * Leaves out the skin with ignoreId and returns at most limit skins.
     */
    fun getSuggestedSkins(vehicleId: Int, ignoreId: Int, limit: Int): List<Skin>
    fun getUsages(): List<Usage>
    fun clearData()
}
