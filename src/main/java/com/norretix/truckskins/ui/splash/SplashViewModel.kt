/*
 * Registers the given id with the data source unless it is already registered, then has the data
 * source prepare data with two strings returned by native functions. Both requests run on the IO
 * scheduler and report back on the main thread.
 */
package com.norretix.truckskins.ui.splash

import android.app.Application
import com.norretix.truckskins.model.sources.DataSource
import com.norretix.truckskins.ui.base.BaseViewModel
import com.norretix.truckskins.ui.base.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SplashViewModel(
    application: Application,
    dataSource: DataSource
) : BaseViewModel(application, dataSource) {

    internal val finishEvent = SingleLiveEvent<Unit>()

    init {
        launch()
    }

    fun start(id: String) {
        register(id)
        // Success and error both fire finishEvent, so a failed preparation still lets the splash
        // screen move on.
        runDisposable {
            dataSource.prepareData(getKey(), getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ finishEvent.call() }, { finishEvent.call() })
        }
    }

    private external fun launch()
    external fun getKey(): String
    external fun getValue(): String

    private fun register(id: String) {
        if (dataSource.isRegistered().not())
            runDisposable {
                dataSource.register(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Only a successful result marks the id registered; errors are ignored, so
                        // the next start() tries again.
                        if (it.isSuccess) {
                            dataSource.setRegistered(true)
                        }
                    }, {})
            }
    }

    companion object {

        init {
            System.loadLibrary("native-lib")
        }

    }
}
