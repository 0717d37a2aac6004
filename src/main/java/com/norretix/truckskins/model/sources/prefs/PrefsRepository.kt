/*
 * Stores the app version, the info and purchase-dialog texts, and a registered flag in a
 * SharedPreferences that Koin injects, and reads them back. Koin resolves the preferences on first
 * access, so the Koin graph must provide a SharedPreferences binding before any method runs.
 * Writes use apply(), so later reads in the same process see new values at once while the disk
 * save happens in the background.
 */
package com.norretix.truckskins.model.sources.prefs

import android.content.SharedPreferences
import com.norretix.truckskins.model.entities.Info
import com.norretix.truckskins.model.entities.PurchaseInfo
import org.koin.core.KoinComponent
import org.koin.core.inject

class PrefsRepository : PrefsSource, KoinComponent {
    private val preferences: SharedPreferences by inject()

    /**
     * Returns null until storeVersion has run at least once.
     */
    override fun getVersion(): String? = preferences.getString("version", null)

    override fun storeVersion(version: String) {
        preferences.edit().putString("version", version).apply()
    }

    /**
     * All six texts go through one editor and one apply(), so they are committed together.
     */
    override fun storeInfo(info: Info, purchaseInfo: PurchaseInfo) {
        preferences.edit()
                .putString("privacy", info.privacy)
                .putString("terms", info.terms)
                .putString("title", purchaseInfo.title)
                .putString("message", purchaseInfo.message)
                .putString("button", purchaseInfo.button)
                .putString("gif", purchaseInfo.gif)
                .apply()
    }

    /**
     * Keys that were never stored read as empty strings, so an Info read before storeInfo holds
     * two empty fields.
     */
    override fun getInfo(): Info = Info(
            preferences.getString("privacy", "") ?: "",
            preferences.getString("terms", "") ?: ""
    )

    override fun getPurchaseInfo(): PurchaseInfo = PurchaseInfo(
            preferences.getString("title", "") ?: "",
            preferences.getString("message", "") ?: "",
            preferences.getString("button", "") ?: "",
            preferences.getString("gif", "") ?: ""
    )

    override fun setRegistered(registered: Boolean) {
       preferences.edit().putBoolean(KEY_REGISTERED, registered).apply()
    }

    override fun isRegistered(): Boolean {
        return preferences.getBoolean(KEY_REGISTERED, false)
    }

    companion object {
        private const val KEY_REGISTERED = "registered"
    }
}
