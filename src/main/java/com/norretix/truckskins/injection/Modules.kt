/*
 * Koin definitions wire the app's data layer and screens: API, database and preference sources
 * feed one DataRepository, which is exposed as DataSource. Each `get()` is resolved by type when a
 * definition is first requested, so all modules must be loaded together, but their order does not
 * matter.
 */
package com.norretix.truckskins.injection

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.norretix.truckskins.model.sources.DataRepository
import com.norretix.truckskins.model.sources.DataSource
import com.norretix.truckskins.model.sources.api.ApiRepository
import com.norretix.truckskins.model.sources.api.ApiService
import com.norretix.truckskins.model.sources.api.ApiSource
import com.norretix.truckskins.model.sources.api.RetrofitFactory
import com.norretix.truckskins.model.sources.db.DataBase
import com.norretix.truckskins.model.sources.db.DbRepository
import com.norretix.truckskins.model.sources.db.DbSource
import com.norretix.truckskins.model.sources.db.SkinsDao
import com.norretix.truckskins.model.sources.db.UsagesDao
import com.norretix.truckskins.model.sources.db.VehiclesDao
import com.norretix.truckskins.model.sources.prefs.PrefsRepository
import com.norretix.truckskins.model.sources.prefs.PrefsSource
import com.norretix.truckskins.ui.main.MainViewModel
import com.norretix.truckskins.ui.main.settings.SettingsViewModel
import com.norretix.truckskins.ui.main.skins.SkinsViewModel
import com.norretix.truckskins.ui.main.vehicles.VehiclesViewModel
import com.norretix.truckskins.ui.preview.PreviewViewModel
import com.norretix.truckskins.ui.splash.SplashViewModel
import com.norretix.truckskins.ui.usage.UsageViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

val repositoryModule = module {
    // Exposed only as the DataSource interface, so consumers asking for DataRepository by its
    // concrete type would not resolve.
    single<DataSource> {
        DataRepository(
            get<ApiSource>(),
            get<DbSource>(),
            get<PrefsSource>(),
            get<Context>()
        )
    }
}

val apiModule = module {
    single<ApiSource> { ApiRepository() }
    single<Retrofit> { RetrofitFactory.create() }
    // Built from the single Retrofit instance, so every ApiService consumer shares one configured
    // client.
    single<ApiService> { get<Retrofit>().create(ApiService::class.java) }
}

val dbModule = module {
    single<DbSource> { DbRepository() }
    // The DAO singles below are all taken from this one DataBase instance.
    single<DataBase> { DataBase.getInstance(get()) }
    single<SkinsDao> { get<DataBase>().skinsDao() }
    single<VehiclesDao> { get<DataBase>().vehiclesDao() }
    single<UsagesDao> { get<DataBase>().usagesDao() }
}

val prefsModule = module {
    single<PrefsSource> { PrefsRepository() }
    // The default preferences file for whatever `get()` resolves here.
    single<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(get()) }
}

/**
 * ViewModels are created through the Android ViewModel machinery, so an instance lives with its
 * owner rather than as an app-wide single; both arguments are resolved by constructor parameter
 * type.
 */
val viewModelModule = module {
    viewModel { SplashViewModel(get(), get()) }
    viewModel { MainViewModel(get(), get()) }
    viewModel { VehiclesViewModel(get(), get()) }
    viewModel { SkinsViewModel(get(), get()) }
    viewModel { SettingsViewModel(get(), get()) }
    viewModel { PreviewViewModel(get(), get()) }
    viewModel { UsageViewModel(get(), get()) }
}
