/*
 * Starts Koin dependency injection with five modules once the process creates the application,
 * then plants a Timber debug tree so log calls produce output.
 */
package com.norretix.truckskins

import android.app.Application
import com.norretix.truckskins.injection.apiModule
import com.norretix.truckskins.injection.dbModule
import com.norretix.truckskins.injection.prefsModule
import com.norretix.truckskins.injection.repositoryModule
import com.norretix.truckskins.injection.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            // Registering the application here lets module definitions ask Koin for the Android
            // context.
            androidContext(this@BaseApplication)
            modules(listOf(repositoryModule, apiModule, dbModule, prefsModule, viewModelModule))
        }
        initTimber()
    }

    private fun initTimber() {
        Timber.plant(Timber.DebugTree())
    }
}
