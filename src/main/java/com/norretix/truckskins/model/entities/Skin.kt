/*
 * A skin is parsed from JSON, stored by Room in the skins table, and passed between Android
 * components as a Parcelable.
 */
package com.norretix.truckskins.model.entities

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity(
    tableName = "skins",
    foreignKeys = [ForeignKey(entity = Vehicle::class, parentColumns = ["_id"],
        childColumns = ["vehicle_id"], onDelete = ForeignKey.CASCADE)])
data class Skin(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int = 0,
    @SerializedName(value = "title")
    @ColumnInfo(name = "title")
    var title: String = "",
    @SerializedName(value = "image")
    @ColumnInfo(name = "image")
    var image: String = "",
    @SerializedName(value = "preview")
    @ColumnInfo(name = "preview")
    var preview: String = "",
    @SerializedName(value = "resource")
    @ColumnInfo(name = "resource")
    var resource: String = "",
    @ColumnInfo(name = "vehicle_id")
    var vehicleId: Int = -1,
    @Ignore
    @Transient
    var isSelected: Boolean = false
): Parcelable
