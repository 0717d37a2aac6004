/*
 * Implements the DataSource contract by combining a network API, a local database and preferences.
 * Catalogue lookups are database reads deferred inside Rx types, while purchase, info and
 * registration state comes straight from preferences. prepareData has to fill the database before
 * those lookups return content: it loads from the network when the remote version differs from the
 * stored one, or from bundled raw JSON on a first run with no network. downloadFile streams a
 * remote file to disk and reports its progress.
 */
package com.norretix.truckskins.model.sources

import android.content.Context

import com.norretix.truckskins.R
import com.norretix.truckskins.model.entities.Info
import com.norretix.truckskins.model.entities.PurchaseInfo
import com.norretix.truckskins.model.entities.RegisterResult
import com.norretix.truckskins.model.entities.Root
import com.norretix.truckskins.model.entities.Skin
import com.norretix.truckskins.model.entities.Usage
import com.norretix.truckskins.model.entities.Vehicle
import com.norretix.truckskins.model.sources.api.ApiSource
import com.norretix.truckskins.model.sources.db.DbSource
import com.norretix.truckskins.model.sources.prefs.PrefsSource
import com.norretix.truckskins.util.copyInputStreamToFile
import com.norretix.truckskins.util.getTextFromRawResource

import com.google.gson.Gson

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer

import java.io.File

class DataRepository(
    private val apiSource: ApiSource,
    private val dbSource: DbSource,
    private val prefsSource: PrefsSource,
    private val context: Context
) : DataSource {
    /**
     * Resolves to true only when new content replaces an earlier stored version. For example,
     * stored "3" with remote "4" stores the content and yields true; stored null with remote "4"
     * stores it and yields false, as on a first install; equal versions yield false with no
     * writes.
     */
    override fun prepareData(uPath: String, cPath: String): Single<Boolean> {
        return apiSource.getUpdate(uPath).flatMap { uState ->
            if (uState.version != prefsSource.getVersion()) {
                apiSource.getContent(cPath).map { root ->
                    val upgrade =
                        prefsSource.getVersion() // if not null - need upgrade
                    dbSource.storeContent(root.content)
                    dbSource.storeUsages(root.usages)
                    // The version is saved only after the content, so if storing throws, the old
                    // version remains and the next call downloads again.
                    prefsSource.storeVersion(uState.version)
                    prefsSource.storeInfo(root.info, root.purchaseInfo)
                    upgrade != null
                }.onErrorResumeNext {
                    // The content download or storing failed. Bundled JSON seeds the data only
                    // when no version was ever stored, so an existing catalogue is left untouched.
                    Single.fromCallable {
                        if (prefsSource.getVersion().isNullOrEmpty()) {
                            val json = getTextFromRawResource(context, R.raw.content)
                            val root = Gson().fromJson(json, Root::class.java)
                            dbSource.storeContent(root.content)
                            dbSource.storeUsages(root.usages)
                            prefsSource.storeInfo(root.info, root.purchaseInfo)
                            // perform when version couldn't download
                        }
                        // No version is stored for bundled data, so a later call with network
                        // still treats the remote version as new and fetches it; the result is
                        // false either way.
                        false
                    }
                }
            } else {
                Single.just(false)
            }
        }.onErrorResumeNext {
            Single.fromCallable {
                if (prefsSource.getVersion().isNullOrEmpty()) {
                    val json = getTextFromRawResource(context, R.raw.content)
                    val root = Gson().fromJson(json, Root::class.java)
                    dbSource.storeContent(root.content)
                    dbSource.storeUsages(root.usages)
                    prefsSource.storeInfo(root.info, root.purchaseInfo)
                    // perform when version couldn't download
                }
                false
            }
        }
    }

    override fun getVehicles(hasMotor: Boolean): Single<List<Vehicle>> {
        // fromCallable defers the query until subscription, so it runs on whichever scheduler the
        // caller subscribes on.
        return Single.fromCallable { dbSource.getVehicles(hasMotor) }
    }

    override fun getSkins(vehicleId: Int): Single<List<Skin>> {
        return Single.fromCallable {
            dbSource.getSkins(vehicleId)
        }
    }

    override fun getSkin(imgPathSegment: String): Maybe<Skin> {
        // Emits the skin, or completes empty when no row matches, rather than signalling an error.
        return Maybe.create {
            val skin = dbSource.getSkin(imgPathSegment)
            if (skin != null) {
                it.onSuccess(skin)
            } else {
                it.onComplete()
            }
        }
    }

    override fun getVehicle(vehicleId: Int): Single<Vehicle> {
        return Single.fromCallable { dbSource.getVehicle(vehicleId) }
    }

    override fun getVehicleFolder(vehicleId: Int): Single<String> {
        return Single.fromCallable { dbSource.getVehicleFolder(vehicleId) }
    }

    /**
     * Unlike the catalogue methods, preference reads and writes run synchronously on the calling
     * thread.
     */
    override fun getPurchaseInfo(): PurchaseInfo {
        return prefsSource.getPurchaseInfo()
    }

    override fun isRegistered(): Boolean {
        return prefsSource.isRegistered()
    }

    override fun setRegistered(registered: Boolean) {
        prefsSource.setRegistered(registered)
    }

    /**
     * Progress values below 100 are emitted, and 100 itself never is; completion after the copy
     * marks the end.
     */
    override fun downloadFile(url: String, folder: File, customName: String): Observable<Int> {
        return Observable.create { emitter ->
            val file = File(folder, customName)
            // Completes once the file is written and closed. The request runs within subscribe, so
            // it is linked to the emitter as it starts: disposing cancels it.
            apiSource.downloadFile(url) { value ->
                if (value < 100) {
                    emitter.onNext(value)
                }
            }.doOnSubscribe {
                emitter.setDisposable(it)
            }.map { body ->
                val inputStream = body.byteStream()
                copyInputStreamToFile(file, inputStream)
            }.subscribe(Consumer {
                emitter.onComplete()
            }, Consumer { e ->
                if (file.exists()) {
                    // Removes a partly written file so no truncated copy stays under customName;
                    // tryOnError skips delivery when the subscriber has already disposed.
                    file.delete()
                }
                emitter.tryOnError(e)
            })
        }
    }

    override fun getSuggestedSkins(
        vehicleId: Int,
        ignoreId: Int,
        limit: Int
    ): Single<List<Skin>> {
        return Single.fromCallable { dbSource.getSuggestedSkins(vehicleId, ignoreId, limit) }
    }

    override fun getUsages(): Single<List<Usage>> {
        return Single.fromCallable {
            dbSource.getUsages()
        }
    }

    override fun getInfo(): Info {
        return prefsSource.getInfo()
    }

    /**
     * Passes straight through to the API with no fallback, so network errors reach the subscriber.
     */
    override fun register(id: String): Single<RegisterResult> {
        return apiSource.register(id)
    }
}
