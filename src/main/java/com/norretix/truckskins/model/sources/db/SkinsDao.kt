/*
 * Room queries over the skins table. Insert replaces rows whose primary key clashes, and lookups
 * return lists that callers reduce to single items.
 */
package com.norretix.truckskins.model.sources.db

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.norretix.truckskins.model.entities.Skin

@Dao
interface SkinsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: List<Skin>)

    @Query("select * from $TABLE_SKINS")
    fun getAll(): List<Skin>

    @Query("select * from $TABLE_SKINS where $COLUMN_VEHICLE_ID=:vehicleId")
    fun getSkins(vehicleId: Int): List<Skin>

    /**
     * Suffix match: "a.png" matches "skins/a.png". Any % or _ inside the segment also acts as a
     * wildcard.
     */
    @Query("select * from $TABLE_SKINS where $COLUMN_IMAGE like '%' || :imgPathSegment")
    fun getSkin(imgPathSegment: String): List<Skin>

    @Query("select * from $TABLE_SKINS where $COLUMN_ID=:id")
    fun getSkin(id: Int): List<Skin>

    /**
     * Other skins of the same vehicle, used as the pool for suggestions.
     */
    @Query("select * from $TABLE_SKINS where $COLUMN_VEHICLE_ID=:vehicleId and $COLUMN_ID!=:ignoreId")
    fun getSuggested(vehicleId: Int, ignoreId: Int): List<Skin>
}
