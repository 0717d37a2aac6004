/*
 * Checks the launch path: SplashActivity and SplashViewModel prepare the catalogue through
 * DataSource, register the install once, and hand over to MainActivity. prepareData takes an
 * update URL and a content URL. The version string stored in the default preferences decides
 * whether content is fetched and what it returns. assertStored compares that version and every
 * catalogue part, read back through DataSource, with a parsed Root.
 */
package com.norretix.truckskins

import android.preference.PreferenceManager
import com.norretix.truckskins.model.entities.Root
import com.norretix.truckskins.model.sources.DataSource
import com.norretix.truckskins.ui.main.MainActivity
import com.norretix.truckskins.ui.splash.SplashActivity
import com.norretix.truckskins.ui.splash.SplashViewModel
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.util.concurrent.TimeUnit

/** The launch prepares the data and registers the install. */
class LaunchTest : AppTest() {
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * Both URLs come from system properties set for the test run, while missing names a file the
     * server does not serve.
     */
    private val update = System.getProperty("truckskins.update.url")
    private val content = System.getProperty("truckskins.content.url")
    private val missing = "http://localhost:6658/files/missing.json"

    @Test
    fun launchStoresTheServedContentThenOpensMain() {
        startServer()
        launch()
        assertStored(served, "2")
    }

    @Test
    fun firstLaunchWithTheServerDownStoresTheBundledCatalogue() {
        // With no server running, the catalogue bundled in the raw resources is stored and no
        // version is recorded.
        launch()
        assertStored(bundled, null)
    }

    @Test
    fun prepareDataBranches() {
        val server = startServer().server
        // The same version: no content request, and false.
        dataSource.prepareOnIo(missing, content) // first run: bundled catalogue
        // The stored version now equals the served one, so only the update request is made:
        // exactly one more request.
        prefs.edit().putString("version", "2").apply()
        val before = server.requestCount
        assertFalse(dataSource.prepareOnIo(update, content))
        assertEquals(before + 1, server.requestCount)
        assertStored(bundled, "2")
        // The content request fails with a version stored: the old data stays, and false.
        prefs.edit().putString("version", "1").apply()
        assertFalse(dataSource.prepareOnIo(update, missing))
        assertStored(bundled, "1")
        // A new version over a stored one: the content is stored, and true.
        assertTrue(dataSource.prepareOnIo(update, content))
        assertStored(served, "2")
    }

    @Test
    fun registrationSetsTheFlagOnceAndTheNextStartSendsNothing() {
        val server = startServer().server
        // The first start posts the package name as the bundle form field.
        start(app.packageName)
        val first = server.takeRequests()
        assertEquals("bundle=${app.packageName}", first.single { it.method == "POST" }.body.readUtf8())
        // The flag is set asynchronously after the post, hence the wait.
        idleUntil { dataSource.isRegistered() }
        start(app.packageName)
        assertTrue(server.takeRequests().none { it.method == "POST" })
    }

    @Test
    fun aFailedRegistrationLeavesTheFlagUnset() {
        val server = startServer().server
        // An empty id still posts to the analytics path, but registration must count as failed.
        start("")
        assertEquals("/analytics", server.takeRequests().single { it.method == "POST" }.path)
        settle()
        assertFalse(dataSource.isRegistered())
    }

    @Test
    fun aFailedPreparationStillFinishesTheSplash() {
        // Delegates everything to the real source except prepareData, which errors; the test
        // passes if finishEvent still fires within idleUntil's limit.
        start(app.packageName, object : DataSource by dataSource {
            override fun prepareData(uPath: String, cPath: String) = Single.error<Boolean>(IllegalStateException("no data"))
        })
    }

    private fun launch() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, startedIntent(splash).component!!.className)
        assertTrue(splash.isFinishing)
    }

    private fun start(id: String, source: DataSource = dataSource) {
        var finished = false
        // observeForever needs no lifecycle owner, so the view model is driven without any
        // activity.
        SplashViewModel(app, source).apply { finishEvent.observeForever { finished = true } }.start(id)
        idleUntil { finished }
    }

    /**
     * Collects requests until none arrives within 200 ms.
     */
    private fun okhttp3.mockwebserver.MockWebServer.takeRequests() =
        generateSequence { takeRequest(200, TimeUnit.MILLISECONDS) }.toList()

    private fun DataSource.prepareOnIo(u: String, c: String) =
        onIo { prepareData(u, c).blockingGet() }

    private fun assertStored(root: Root, version: String?) {
        assertEquals(version, prefs.getString("version", null))
        val trucks = onIo { dataSource.getVehicles(true).blockingGet() }
        assertEquals(root.content.trucks.map { it.title }, trucks.map { it.title })
        assertEquals(root.content.trailers.map { it.title },
            onIo { dataSource.getVehicles(false).blockingGet() }.map { it.title })
        assertEquals(root.content.trucks[0].skins.map { it.title },
            onIo { dataSource.getSkins(trucks[0].id).blockingGet() }.map { it.title })
        assertEquals(root.usages.map { it.text }, onIo { dataSource.getUsages().blockingGet() }.map { it.text })
        assertEquals(root.info.privacy, dataSource.getInfo().privacy)
        assertEquals(root.purchaseInfo.title, dataSource.getPurchaseInfo().title)
    }
}
