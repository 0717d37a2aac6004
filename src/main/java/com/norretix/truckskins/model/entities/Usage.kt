/*
 * A usage entry is parsed from JSON and stored by Room in the usages table.
 */
package com.norretix.truckskins.model.entities

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "usages")
class Usage(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    @Transient var id: Int = 0,
    @SerializedName(value = "text")
    @ColumnInfo(name = "text")
    var text: String = "",
    @SerializedName(value = "image")
    @ColumnInfo(name = "image")
    var image: String = ""
)
