/*
 * Defines the settings store that PrefsRepository implements: matching store and read calls for
 * the version, the info texts and the registered flag.
 */
package com.norretix.truckskins.model.sources.prefs

import com.norretix.truckskins.model.entities.Info
import com.norretix.truckskins.model.entities.PurchaseInfo

interface PrefsSource {
    fun getVersion(): String?

    fun storeVersion(version: String)

    fun storeInfo(info: Info, purchaseInfo: PurchaseInfo)

    fun getInfo(): Info

    fun getPurchaseInfo(): PurchaseInfo

    fun setRegistered(registered: Boolean)

    fun isRegistered(): Boolean
}
