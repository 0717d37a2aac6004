/*
 * Room database over the skins, vehicles and usages tables at schema version 1, exposing one DAO
 * per table.
 */
package com.norretix.truckskins.model.sources.db

import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context
import com.norretix.truckskins.model.entities.Skin
import com.norretix.truckskins.model.entities.Usage
import com.norretix.truckskins.model.entities.Vehicle

@Database(entities = [Skin::class, Vehicle::class, Usage::class], version = 1)
abstract class DataBase: RoomDatabase() {
    companion object {
        /**
         * Builds a new database on the named file on each call; destructive fallback means a
         * version change without a migration drops and recreates the tables, losing their rows.
         */
        fun getInstance(context: Context): DataBase = Room.databaseBuilder(
            context,
            DataBase::class.java, DATABASE_NAME
        ).fallbackToDestructiveMigration().build()
    }

    abstract fun vehiclesDao(): VehiclesDao
    abstract fun skinsDao(): SkinsDao
    abstract fun usagesDao(): UsagesDao
}
