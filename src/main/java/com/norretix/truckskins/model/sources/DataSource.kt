/*
 * Defines the app's data layer. Catalogue queries come back as Rx types, while purchase, info and
 * registration state are plain synchronous calls. prepareData initialises the local data and
 * reports whether an upgrade took place.
 */
package com.norretix.truckskins.model.sources

import com.norretix.truckskins.model.entities.Info
import com.norretix.truckskins.model.entities.PurchaseInfo
import com.norretix.truckskins.model.entities.RegisterResult
import com.norretix.truckskins.model.entities.Skin
import com.norretix.truckskins.model.entities.Usage
import com.norretix.truckskins.model.entities.Vehicle

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

interface DataSource {
    fun getVehicles(hasMotor: Boolean): Single<List<Vehicle>>
    fun getSkins(vehicleId: Int): Single<List<Skin>>
    fun getSkin(imgPathSegment: String): Maybe<Skin>
    fun getVehicle(vehicleId: Int): Single<Vehicle>
    fun getVehicleFolder(vehicleId: Int): Single<String>
    fun getPurchaseInfo(): PurchaseInfo
    fun isRegistered(): Boolean
    fun setRegistered(registered: Boolean)
    fun downloadFile(url: String, folder: File, customName: String): Observable<Int>
    /**
     * Callers get five suggestions unless they pass a limit; ignoreId is handed on along with the
     * vehicle. Kotlin forbids an override from redeclaring the default, so implementations inherit
     * the value of five.
     */
    fun getSuggestedSkins(
        vehicleId: Int,
        ignoreId: Int,
        limit: Int = 5
    ): Single<List<Skin>>

    fun getUsages(): Single<List<Usage>>
    fun getInfo(): Info
    fun prepareData(uPath: String, cPath: String): Single<Boolean>
    fun register(id: String): Single<RegisterResult>
}
