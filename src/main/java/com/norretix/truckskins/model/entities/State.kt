/*
 * Gson model carrying only a version string, empty when absent.
 */
package com.norretix.truckskins.model.entities

import com.google.gson.annotations.SerializedName

class State(
    @SerializedName(value = "version")
    var version: String = ""
)
