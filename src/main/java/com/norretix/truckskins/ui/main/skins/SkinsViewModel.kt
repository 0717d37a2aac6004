/*
 * Loads a vehicle's skins from the data source on the IO scheduler and publishes them on the main
 * thread into an observable list that bound views watch.
 */
package com.norretix.truckskins.ui.main.skins

import android.app.Application
import android.databinding.ObservableArrayList

import com.norretix.truckskins.model.entities.Skin
import com.norretix.truckskins.model.sources.DataSource
import com.norretix.truckskins.ui.base.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SkinsViewModel(application: Application, dataSource: DataSource) :
    BaseViewModel(application, dataSource) {

    val skins = ObservableArrayList<Skin>()

    internal fun start(vehicleId: Int) {
        runDisposable {
            dataSource.getSkins(vehicleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Clearing first means the new result replaces the old one, so calling start
                    // again does not duplicate items.
                    skins.clear()
                    skins.addAll(it)
                }, {
                    // errors are ignored
                })
        }
    }
}
