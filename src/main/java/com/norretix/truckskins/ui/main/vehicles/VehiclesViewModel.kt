/*
 * Loads the vehicles with or without a motor from the DataSource and keeps them in an observable
 * list that data-bound views can follow. The query runs on the io scheduler, results arrive on the
 * main thread, and the subscription is handed to runDisposable.
 */
package com.norretix.truckskins.ui.main.vehicles

import android.app.Application
import android.databinding.ObservableArrayList
import com.norretix.truckskins.model.entities.Vehicle
import com.norretix.truckskins.model.sources.DataSource
import com.norretix.truckskins.ui.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VehiclesViewModel(application: Application, dataSource: DataSource) :
    BaseViewModel(application, dataSource) {

    val vehicles = ObservableArrayList<Vehicle>()

    internal fun start(hasMotor: Boolean) {
        runDisposable {
            dataSource.getVehicles(hasMotor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Clearing before adding makes a repeated start replace the list instead of
                    // appending to it.
                    vehicles.clear()
                    vehicles.addAll(it)
                }, {
                    // Do nothing
                })
        }
    }
}
