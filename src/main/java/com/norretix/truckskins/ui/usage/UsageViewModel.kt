/*
 * Loads usage entries from the data source on an IO thread and publishes them on the main thread
 * into observable fields for data binding. The whole list in `usages` is replaced each time, and
 * `info` takes the first entry's text. Nothing loads until start() is called, and the subscription
 * is passed to runDisposable.
 */
package com.norretix.truckskins.ui.usage

import android.app.Application
import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import com.norretix.truckskins.model.entities.Usage
import com.norretix.truckskins.model.sources.DataSource
import com.norretix.truckskins.ui.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UsageViewModel(application: Application, dataSource: DataSource) : BaseViewModel(application, dataSource) {

    val usages = ObservableArrayList<Usage>()
    val info = ObservableField<String>()

    fun start() {
        runDisposable {
            dataSource.getUsages()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        usages.clear()
                        usages.addAll(it)

                        // On an empty list `info` keeps its previous value, and the empty error
                        // handler ignores load failures.
                        if (it.isNotEmpty()) info.set(usages[0].text)
                    }, {})
        }
    }
}
