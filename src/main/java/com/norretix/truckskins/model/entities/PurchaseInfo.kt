/*
 * Gson model of the purchase dialog's title, message, button label and gif text; missing keys stay
 * empty.
 */
package com.norretix.truckskins.model.entities

import com.google.gson.annotations.SerializedName

class PurchaseInfo(
    @SerializedName(value = "title")
    var title: String = "",
    @SerializedName(value = "message")
    var message: String = "",
    @SerializedName(value = "button")
    var button: String = "",
    @SerializedName(value = "gif")
    var gif: String = ""
)
