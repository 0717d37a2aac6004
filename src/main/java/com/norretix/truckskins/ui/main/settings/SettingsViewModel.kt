/*
 * Holds the settings screen's observable purchase state and reads privacy, terms and purchase text
 * from the DataSource. start fills the title and picks the message from the purchased flag, so
 * that flag must be set first. setPremium later switches the flag and message without reading the
 * data source again.
 */
package com.norretix.truckskins.ui.main.settings

import android.app.Application
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.norretix.truckskins.R
import com.norretix.truckskins.model.entities.PurchaseInfo
import com.norretix.truckskins.model.sources.DataSource
import com.norretix.truckskins.ui.base.BaseViewModel

class SettingsViewModel(application: Application, dataSource: DataSource) : BaseViewModel(application, dataSource) {

    val purchased = ObservableBoolean(false)

    val purchaseTitle = ObservableField<String>()
    val purchaseMessage = ObservableField<String>()

    fun start() {
        val purchaseInfo = dataSource.getPurchaseInfo()
        purchaseTitle.set(purchaseInfo.title)
        // For example, purchased true shows the premium string, while false shows the message from
        // the purchase info.
        purchaseMessage.set(if (purchased.get()) getString(R.string.you_are_premium) else purchaseInfo.message)
    }

    fun getPrivacy(): String {
        return dataSource.getInfo().privacy
    }

    fun getTerms(): String {
        return dataSource.getInfo().terms
    }

    fun getPurchaseInfo(): PurchaseInfo {
        return dataSource.getPurchaseInfo()
    }

    fun setPremium() {
        purchased.set(true)
        purchaseMessage.set(getString(R.string.you_are_premium))
    }

}
