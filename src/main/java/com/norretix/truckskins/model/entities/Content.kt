/*
 * Gson model holding the trailer and truck vehicle lists of a parsed document.
 */
package com.norretix.truckskins.model.entities

import com.google.gson.annotations.SerializedName

class Content(
    @SerializedName(value = "trailers")
    var trailers: List<Vehicle> = ArrayList(),
    @SerializedName(value = "trucks")
    var trucks: List<Vehicle> = ArrayList()
)
