package com.norretix.truckskins.ui.main

import android.app.Application
import com.norretix.truckskins.model.entities.PurchaseInfo
import com.norretix.truckskins.model.sources.DataSource
import com.norretix.truckskins.ui.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MainViewModel(application: Application,
                    dataSource: DataSource) : BaseViewModel(application, dataSource) {

    /**
     * Start work
     */
    internal fun start() {
        // Emitted values and errors are dropped. The work runs on the io scheduler, and results
        // are delivered on the main thread.
        runDisposable {
            dataSource.getVehicles(true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({}, {})
        }
    }

    /**
     * Getter of [PurchaseInfo]
     */
    fun getPurchaseInfo(): PurchaseInfo = dataSource.getPurchaseInfo()
}
