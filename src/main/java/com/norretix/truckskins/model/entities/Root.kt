/*
 * Top-level Gson model: every parameter has a default, so Gson can use the no-arg constructor and
 * keep the defaults for missing keys.
 */
package com.norretix.truckskins.model.entities

import com.google.gson.annotations.SerializedName

class Root(
    @SerializedName(value = "info")
    var info: Info = Info(),
    @SerializedName(value = "content")
    var content: Content = Content(),
    @SerializedName(value = "usages")
    var usages: List<Usage> = ArrayList(),
    @SerializedName(value = "dialog_purchase")
    var purchaseInfo: PurchaseInfo = PurchaseInfo()
)
