/*
 * Room queries on the vehicles table. The repository uses the row id returned by insert to link
 * skins to their vehicle.
 */
package com.norretix.truckskins.model.sources.db

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.norretix.truckskins.model.entities.Vehicle

@Dao
interface VehiclesDao {
    /**
     * A vehicle whose id already exists overwrites the old row, and the returned Long is the row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: Vehicle): Long

    @Query("select * from $TABLE_VEHICLES where $COLUMN_HAS_MOTOR=:hasMotor")
    fun getVehicles(hasMotor: Boolean): List<Vehicle>

    @Query("select * from $TABLE_VEHICLES where $COLUMN_ID=:vehicleId")
    fun getVehicle(vehicleId: Int): List<Vehicle>

    /**
     * Reads only the folder column, and returns an empty list when the id is absent.
     */
    @Query("select $COLUMN_FOLDER from $TABLE_VEHICLES where $COLUMN_ID=:vehicleId")
    fun getVehicleFolder(vehicleId: Int): List<String>

    @Query("delete from $TABLE_VEHICLES")
    fun deleteAll()
}
