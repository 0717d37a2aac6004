/*
 * Room access to the usages table, used only as a whole: bulk insert that replaces on key
 * conflict, read all rows, or delete all.
 */
package com.norretix.truckskins.model.sources.db

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.norretix.truckskins.model.entities.Usage

@Dao
interface UsagesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: List<Usage>)

    @Query("select * from $TABLE_USAGES")
    fun getUsages(): List<Usage>

    /**
     * The repository runs this before each insert.
     */
    @Query("delete from $TABLE_USAGES")
    fun deleteAll()
}
