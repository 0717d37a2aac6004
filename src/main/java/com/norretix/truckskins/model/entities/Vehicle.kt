/*
 * A vehicle is parsed from JSON together with its nested skins and stored by Room in the vehicles
 * table, while the skins go to their own table.
 */
package com.norretix.truckskins.model.entities

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "vehicles")
class Vehicle(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int = 0,
    @SerializedName(value = "title")
    @ColumnInfo(name = "title")
    var title: String = "",
    @SerializedName(value = "image")
    @ColumnInfo(name = "image")
    var image: String = "",
    @SerializedName(value = "folder")
    @ColumnInfo(name = "folder")
    var folder: String = "",
    @Transient
    @ColumnInfo(name = "has_motor")
    var hasMotor: Boolean = false,
    @Ignore
    @SerializedName(value = "skins")
    var skins: List<Skin> = ArrayList()
)
