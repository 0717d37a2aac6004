/*
 * Gson model for the privacy and terms strings, empty when absent.
 */
package com.norretix.truckskins.model.entities

import com.google.gson.annotations.SerializedName

class Info(
    @SerializedName(value = "privacy")
    var privacy: String = "",
    @SerializedName(value = "terms")
    var terms: String = ""
)
