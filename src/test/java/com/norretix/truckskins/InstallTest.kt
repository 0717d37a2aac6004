/*
 * Drives skin installs in PreviewActivity under Robolectric, with the content server and billing
 * faked through BillingStore. The setup stores the served catalogue in the database and the info
 * texts in preferences. It also creates the first truck's folder on external storage, which every
 * install writes into. Each test opens a preview through the preview helper, taps install and
 * waits for a snackbar. assertInstalled then compares the written file with the served one. The
 * last two tests cover the purchase dialog that MainActivity opens, and BillingManager's callback,
 * acknowledgement and connection lifecycle.
 */
package com.norretix.truckskins

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.os.Environment
import android.os.Looper
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStore
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.norretix.truckskins.model.entities.Skin
import com.norretix.truckskins.model.sources.db.DbSource
import com.norretix.truckskins.model.sources.db.SkinsDao
import com.norretix.truckskins.model.sources.prefs.PrefsSource
import com.norretix.truckskins.ui.main.MainActivity
import com.norretix.truckskins.ui.preview.PreviewActivity
import com.norretix.truckskins.util.billing.BillingManager
import com.norretix.truckskins.util.billing.PRODUCT_ID
import com.norretix.truckskins.util.billing.PRODUCT_TYPE
import contentserver.ContentServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Install behind the purchase check, the purchase dialog, billing. */
class InstallTest : AppTest() {
    /**
     * A getter rather than a stored instance, because tearDown stops Koin after every test and
     * each test needs the container that is current.
     */
    private val koin get() = GlobalContext.get().koin
    /**
     * The first served truck's folder. Installs write "name.scs" here, as assertInstalled checks,
     * and the folder must exist or writing fails (see the last case of
     * failedDownloadsReportTheirErrors).
     */
    private val folder get() = File(Environment.getExternalStorageDirectory(), served.content.trucks[0].folder)
    /**
     * The exact list and order the install requests; the first test compares the requested
     * permissions against it.
     */
    private val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    @Before
    fun store() {
        // Room refuses database work on the main thread, so the store goes through onIo.
        onIo { koin.get<DbSource>().storeContent(served.content) }
        koin.get<PrefsSource>().storeInfo(served.info, served.purchaseInfo)
        folder.mkdirs() // as the game made it
    }

    @Test
    fun unpaidInstallAsksForPermissionsShowsTheDialogAndSubscribingInstalls() {
        startServer()
        val preview = preview("red").get()
        preview.findViewById<View>(R.id.bt_install).performClick()
        // Without granted permissions, the tap only requests them and nothing downloads yet.
        val request = shadowOf(preview).lastRequestedPermission
        assertEquals(storage.toList(), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*storage)
        // Robolectric does not deliver the result by itself, so it is passed in by hand; 0 is
        // PackageManager.PERMISSION_GRANTED for both entries.
        preview.onRequestPermissionsResult(request.requestCode, storage, intArrayOf(0, 0))
        settle()
        // The user has not paid, so the purchase dialog shows instead of a download and no file is
        // written.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(served.purchaseInfo.title, dialog.text(R.id.text_title))
        assertFalse(File(folder, "red.scs").exists())

        BillingStore.recordPurchaseForTest(PRODUCT_ID, PRODUCT_TYPE) // the user buys in the flow
        // With a purchase now recorded, the action button closes the dialog and the install
        // carries on.
        dialog.findViewById<View>(R.id.bt_action).performClick()
        assertFalse(dialog.isShowing)
        assertInstalled(preview, "red")
    }

    @Test
    fun paidInstallDownloadsOnceIntoTheVehicleFolder() {
        // Purchase and permissions are in place before the preview opens, so the tap downloads at
        // once.
        val server = startServer().server
        BillingStore.recordPurchaseForTest(PRODUCT_ID, PRODUCT_TYPE)
        shadowOf(app).grantPermissions(*storage)
        val preview = preview("blue").get()
        preview.findViewById<View>(R.id.bt_install).performClick()
        // A second tap while the first download runs must not start another request.
        preview.findViewById<View>(R.id.bt_install).performClick()
        assertInstalled(preview, "blue")
        // Drains the recorded requests until none arrives within 100 ms, then counts fetches of
        // this skin file; exactly one may exist.
        val paths = generateSequence { server.takeRequest(100, TimeUnit.MILLISECONDS) }.map { it.path }
        assertEquals(1, paths.count { it == "/files/skins/blue.scs" })
    }

    @Test
    fun failedDownloadsReportTheirErrors() {
        BillingStore.recordPurchaseForTest(PRODUCT_ID, PRODUCT_TYPE)
        shadowOf(app).grantPermissions(*storage)
        // No server has been started, so the connection fails and the network error text is
        // expected.
        val offline = preview("red").get()
        offline.findViewById<View>(R.id.bt_install).performClick()
        idleUntil { offline.snackbar() != null }
        assertEquals(app.getString(R.string.network_error), offline.snackbar())

        startServer()
        val skin = onIo { koin.get<DbSource>().getSkin("/files/images/camo.png")!! }
        // Rewrites the camo row so that its resource names a file the server does not serve.
        onIo { koin.get<SkinsDao>().insert(listOf(skin.copy(resource = skin.resource.replace("camo", "gone")))) }
        // A leftover partial file that the failed install must remove.
        val part = File(folder, "gone.scs").apply { writeText("part") }
        val missing = preview("camo").get()
        missing.findViewById<View>(R.id.bt_install).performClick()
        idleUntil { missing.snackbar() != null }
        assertEquals(app.getString(R.string.install_error), missing.snackbar())
        assertFalse(part.exists())

        folder.deleteRecursively() // no vehicle folder: the file can't be written
        val unwritable = preview("gold").get()
        unwritable.findViewById<View>(R.id.bt_install).performClick()
        idleUntil { unwritable.snackbar() != null }
        // A write failure is reported with the network error text, not install_error, and no Rx
        // error may go undelivered.
        assertEquals(app.getString(R.string.network_error), unwritable.snackbar())
        assertEquals(emptyList<Throwable>(), undelivered)
    }

    @Test
    fun aDownloadWithoutALengthCompletesAndClosingThePreviewCancelsOne() {
        BillingStore.recordPurchaseForTest(PRODUCT_ID, PRODUCT_TYPE)
        shadowOf(app).grantPermissions(*storage)
        val content = startServer()
        content.serveSkins { setChunkedBody(body, 8) } // no Content-Length, so no progress
        val chunked = preview("gold").get()
        chunked.findViewById<View>(R.id.bt_install).performClick()
        assertInstalled(chunked, "gold")

        content.serveSkins { throttleBody(4, 3, TimeUnit.SECONDS) } // stalls after each 4 bytes
        val closed = preview("silver")
        closed.get().findViewById<View>(R.id.bt_install).performClick()
        val file = File(folder, "silver.scs")
        // Waiting for the part file proves the download has started before the preview closes.
        idleUntil { file.exists() }
        closed.get().finish()
        // Calling finish alone does not run the lifecycle under Robolectric, so it is driven
        // through to destroy by hand.
        closed.pause().stop().destroy()
        settle()
        assertFalse(file.exists()) // the request is cancelled at once and the part deleted
        assertEquals(emptyList<Throwable>(), undelivered)
    }

    @Test
    fun mainOpensThePurchaseDialogSoonAfterBillingReportsUnpaid() {
        startServer()
        Robolectric.buildActivity(MainActivity::class.java).setup() // billing reports unpaid on the way
        settle()
        // Right after setup no dialog exists; it appears only once the main looper's clock has
        // moved 400 ms.
        assertNull(ShadowDialog.getLatestDialog())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(served.purchaseInfo.title, dialog.text(R.id.text_title))
        assertEquals(served.purchaseInfo.message, dialog.text(R.id.text_message))
        assertEquals(served.purchaseInfo.button, dialog.text(R.id.bt_action))
        // The image loads asynchronously, so the test waits for a GifDrawable before closing the
        // dialog.
        idleUntil { dialog.findViewById<android.widget.ImageView>(R.id.image_gif).drawable is GifDrawable }
        dialog.findViewById<View>(R.id.image_close).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun billingManagerRules() {
        // A plain AppCompatActivity hosts the manager, so only BillingManager's own behaviour is
        // under test.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        var reported: Boolean? = null
        // A purchase of a different product does not count, so the callback must report false.
        BillingStore.recordPurchaseForTest("another.product", PRODUCT_TYPE)
        BillingManager(controller.get()) { reported = it }
        settle()
        assertEquals(false, reported)

        BillingStore.recordPurchaseForTest(PRODUCT_ID, PRODUCT_TYPE)
        val manager = BillingManager(controller.get()) { reported = it }
        settle()
        assertEquals(true, reported)
        // A separate client reading the same BillingStore shows that the manager acknowledged the
        // purchase it found.
        val client = BillingClient.newBuilder(app).setListener { _, _ -> }.build()
        assertTrue(client.queryPurchases(PRODUCT_TYPE).purchasesList.all { it.isAcknowledged })

        manager.subscribe { reported = it }
        settle()
        assertEquals(true, reported)
        // A null purchase update reports false at once, without any settle.
        manager.onPurchasesUpdated(null, null)
        assertEquals(false, reported)
        // With the store cleared, a fresh subscribe reports false.
        BillingStore.clearForTest()
        manager.subscribe { reported = it }
        settle()
        assertEquals(false, reported)

        // The client is private, so it is read by reflection; this field name must follow
        // BillingManager.
        val connection = BillingManager::class.java.getDeclaredField("mBillingClient").apply { isAccessible = true }
        assertTrue((connection.get(manager) as BillingClient).isReady)
        // Destroying the host activity ends the client's connection.
        controller.pause().stop().destroy()
        assertFalse((connection.get(manager) as BillingClient).isReady)
    }

    /**
     * Finds the skin by its image path and starts the preview through PreviewActivity.start from a
     * throwaway host, so the real intent extras are used. It then builds the preview from that
     * intent and lets pending loads settle.
     */
    private fun preview(name: String): ActivityController<PreviewActivity> {
        val skin: Skin = onIo { koin.get<DbSource>().getSkin("/files/images/$name.png")!! }
        val host = Robolectric.buildActivity(Activity::class.java).create().get()
        PreviewActivity.start(host, skin, served.content.trucks[0].title, true)
        return Robolectric.buildActivity(PreviewActivity::class.java, shadowOf(host).nextStartedActivity).setup()
            .also { settle() }
    }

    /** Serves the skin files changed by [change], the rest as before. */
    private fun ContentServer.serveSkins(change: MockResponse.() -> Unit) =
        server.setDispatcher(object : Dispatcher() {
            // Delegates to the server's own dispatch and alters only skin file responses, leaving
            // content and images unchanged.
            override fun dispatch(request: RecordedRequest) =
                this@serveSkins.dispatch(request).apply { if (request.path.startsWith("/files/skins/")) change() }
        })

    private fun assertInstalled(preview: PreviewActivity, name: String) {
        // Waits for any snackbar, then requires the success text.
        idleUntil { preview.snackbar() != null }
        assertEquals(app.getString(R.string.install_success), preview.snackbar())
        // Reported once the file is whole and closed.
        assertEquals(File("stubs/server/files/skins/$name.scs").readText(), File(folder, "$name.scs").readText())
    }

    /**
     * Gives null while no snackbar is shown, which is what idleUntil polls for.
     */
    private fun Activity.snackbar() =
        window.decorView.findViewById<TextView>(android.support.design.R.id.snackbar_text)?.text?.toString()

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()
}
