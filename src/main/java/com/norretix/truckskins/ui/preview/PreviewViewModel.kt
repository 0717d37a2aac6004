/*
 * Drives a skin preview screen by holding the shown skin, its vehicle title and motor flag, and a
 * list of suggested skins as observable fields for data binding. A screen starts it either with a
 * skin and title it already has, or with a shared link whose "p" parameter is decoded back into an
 * image path to look the skin up. Each data source call runs on the io scheduler and delivers its
 * result on the main thread inside runDisposable. install looks up the vehicle folder and then
 * downloads the skin resource into it, with downloadActive preventing overlapping installs.
 * Results reach the screen through one-shot snackbar and share events.
 */
package com.norretix.truckskins.ui.preview

import android.app.Application
import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.webkit.URLUtil

import com.norretix.truckskins.BaseApplication
import com.norretix.truckskins.R
import com.norretix.truckskins.model.entities.PurchaseInfo
import com.norretix.truckskins.model.entities.Skin
import com.norretix.truckskins.model.sources.DataSource
import com.norretix.truckskins.ui.base.BaseViewModel
import com.norretix.truckskins.ui.base.SingleLiveEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

class PreviewViewModel(application: Application, dataSource: DataSource) :
        BaseViewModel(application, dataSource) {

    /**
     * Read from the data source on every access, not kept here.
     */
    internal val purchaseInfo: PurchaseInfo
        get() = dataSource.getPurchaseInfo()

    val skin = ObservableField<Skin>()
    val title = ObservableField<String>()
    val suggested = ObservableArrayList<Skin>()
    val hasMotor = ObservableBoolean(true)
    val loading = ObservableBoolean(true)

    /**
     * Set true by install and cleared on folder lookup failure, download error or download
     * completion.
     */
    internal var downloadActive = false
    internal val snackBarEvent = SingleLiveEvent<String>()
    internal val shareEvent = SingleLiveEvent<String>()

    /**
     * The skin may be null, in which case loadSkins queries with vehicle id 0 and skin id 0.
     */
    internal fun start(skin: Skin?, title: String, hasMotor: Boolean) {
        this.skin.set(skin)
        this.hasMotor.set(hasMotor)
        this.title.set(title)
        loadSkins()
    }

    internal fun start(uri: Uri) {

        val encodedImagePath = uri.getQueryParameter("p")

        // fall back to "-" when the link carries no parameter
        val imagePathBytes = Base64.decode(encodedImagePath ?: "-", Base64.DEFAULT)

        // The decoded bytes are the image path that share() encodes; the skin is found by it.
        val imagePath = String(imagePathBytes)

        // Lookup errors are swallowed, so a link that matches no skin leaves every field unchanged
        // and loading stays true.
        runDisposable {
            dataSource.getSkin(imagePath)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({

                        skin.set(it)
                        // The vehicle title and the suggestions load independently once the skin
                        // is known.
                        loadTitle(it.vehicleId)
                        loadSkins()

                    }, {

                    })
        }
    }

    /**
     * Failures are ignored and the previous title and motor flag remain.
     */
    internal fun loadTitle(vehicleId: Int) {

        runDisposable {
            dataSource.getVehicle(vehicleId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({

                        hasMotor.set(it.hasMotor)
                        title.set(it.title)

                    }, {

                    })
        }
    }

    internal fun install() {

        // Calls made while a download is running do nothing.
        if (!downloadActive) {

            runDisposable {

                // Falls back to vehicle id 0 when no skin is set.
                dataSource.getVehicleFolder(skin.get()?.vehicleId ?: 0)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({

                            downloadFile(it)

                        }, {

                            downloadActive = false

                        })
            }

            // Set after subscribing, so repeated taps are ignored until a callback clears it.
            downloadActive = true
        }
    }

    internal fun downloadFile(vehicleFolder: String) {
        // The target folder is the vehicle folder name under the external storage root.
        val path = Environment.getExternalStorageDirectory().path
        val location = File(path, vehicleFolder)
        // The name is guessed from the resource URL, so a URL ending in /paint.scs gives
        // paint.scs.
        val fileName = URLUtil.guessFileName(skin.get()?.resource, null, null)

        runDisposable {
            dataSource.downloadFile(skin.get()?.resource ?: "", location, fileName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // do nothing
                    }, {

                        downloadActive = false

                        // Network failures arrive as IOException and get the network message; any
                        // other error gets the generic install error.
                        if (it is IOException) {
                            snackBarEvent.value = getString(R.string.network_error)
                        } else {
                            snackBarEvent.value = getString(R.string.install_error)
                        }

                    }, {

                        // Completion without error means the file is saved, so the guard is reset
                        // and success is reported.
                        downloadActive = false
                        snackBarEvent.value = getString(R.string.install_success)

                    })
        }
    }

    internal fun share() {

        // No skin or no image falls back to an empty string.
        val image = skin.get()?.image ?: ""

        val imageUri = Uri.parse(image)

        // the parsed uri may have no path
        val imagePath = imageUri.path ?: ""

        // The encoded image path becomes the "p" query parameter, URL-encoded, which start(Uri)
        // decodes back into the image path.
        val shareLinkPath = Uri.encode(Base64.encodeToString(imagePath.toByteArray(), Base64.NO_WRAP))

        val host = getString(R.string.app_host)
        val packageName = getApplication<BaseApplication>().packageName
        val shareUrl = "https://$host/v1/google_play?id=$packageName&p=$shareLinkPath"

        // The screen observes this event to send the link once.
        shareEvent.value = shareUrl
    }

    /**
     * Rebuilds the list with the current skin first, marked selected, followed by the returned
     * suggestions.
     */
    internal fun loadSkins() {

        runDisposable {

            dataSource.getSuggestedSkins(skin.get()?.vehicleId ?: 0, skin.get()?.id ?: 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({

                        // Loading ends only on success; errors leave the spinner state as it was.
                        loading.set(false)
                        suggested.clear()
                        skin.get()?.isSelected = true

                        suggested.add(skin.get())
                        suggested.addAll(it)

                    }, {

                    })
        }
    }

    /**
     * Replaces the shown skin without reloading the title or suggestions.
     */
    fun setSkin(skin: Skin) {
        this.skin.set(skin)
    }
}
