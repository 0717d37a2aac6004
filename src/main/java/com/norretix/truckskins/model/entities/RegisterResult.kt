package com.norretix.truckskins.model.entities

import com.google.gson.annotations.SerializedName

/**
 * The stats host's answer to a registration; an absent "success" key reads as false.
 */
class RegisterResult(
    @SerializedName(value = "success")
    var isSuccess: Boolean = false
)
