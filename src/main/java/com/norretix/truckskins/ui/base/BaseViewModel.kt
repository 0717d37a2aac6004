/*
 * Serves as the base for view models that hold a DataSource and the Rx subscriptions they start.
 * runDisposable calls the factory immediately and keeps the Disposable it returns. onCleared
 * disposes every kept subscription, so none outlives the view model. Resource lookups go through
 * the Application context.
 */
package com.norretix.truckskins.ui.base

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.support.v4.content.ContextCompat
import com.norretix.truckskins.model.sources.DataSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel(application: Application,
                             val dataSource: DataSource) : AndroidViewModel(application) {

    private val compositeDisposable = CompositeDisposable()

    protected fun runDisposable(disposable: () -> Disposable) {
        compositeDisposable.add(disposable())
    }

    override fun onCleared() {
        super.onCleared()

        compositeDisposable.clear()
    }

    fun getString(resId: Int): String = getApplication<Application>().getString(resId)

    protected fun getInteger(resId: Int) = getApplication<Application>().resources.getInteger(resId)

    protected fun getColor(resId: Int) = ContextCompat.getColor(getApplication<Application>(), resId)
}
