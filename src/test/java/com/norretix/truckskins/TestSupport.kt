/*
 * Shared Robolectric base class and helpers for the app's tests. AppTest gives each test the
 * application and Koin's DataSource, and collects RxJava errors that no subscriber took.
 * Afterwards it stops the server, clears billing and stops Koin. The top-level helpers drive the
 * main looper by hand: idleUntil polls a condition with a 20 s limit, settle runs ten short idle
 * rounds, and onIo runs database work on a single background thread.
 */
package com.norretix.truckskins

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingStore
import com.google.gson.Gson
import com.norretix.truckskins.model.entities.Root
import com.norretix.truckskins.model.sources.DataSource
import com.norretix.truckskins.ui.main.MainActivity
import com.norretix.truckskins.ui.main.RootFragment
import com.norretix.truckskins.ui.preview.PreviewActivity
import com.norretix.truckskins.ui.preview.PreviewFragment
import contentserver.ContentServer
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors

/** The app as BaseApplication starts it: its own Koin modules, Room, preferences and Retrofit. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Kept so that tearDown stops only a server this test started.
     */
    private var server: ContentServer? = null

    val app: Application get() = RuntimeEnvironment.getApplication()

    val dataSource: DataSource get() = GlobalContext.get().koin.get()

    /** Errors that RxJava could hand to no subscriber: on a device they crash the app. */
    val undelivered = mutableListOf<Throwable>()

    fun startServer() = ContentServer().start().also { server = it }

    @Before
    fun catchUndelivered() = RxJavaPlugins.setErrorHandler { undelivered += it }

    @After
    fun tearDown() {
        // Reset first so that later tests' errors do not land in this list.
        RxJavaPlugins.reset()
        server?.stop()
        BillingStore.clearForTest()
        // Koin is global, so it is stopped here to let the next test start it afresh.
        stopKoin()
    }
}

/**
 * Parsed once from paths relative to the working directory, so tests must run from the module
 * directory.
 */
val served: Root = Gson().fromJson(File("stubs/server/files/content.json").readText(), Root::class.java)
val bundled: Root = Gson().fromJson(File("src/main/res/raw/content.json").readText(), Root::class.java)

/** Runs the main looper, its clock moving on, until the condition holds. */
fun idleUntil(condition: () -> Boolean) {
    // Real time bounds the wait. Each round sleeps 10 ms for background threads, then moves the
    // looper clock 50 ms so that delayed posts fire too.
    val end = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

/** Lets answers still on their way arrive. */
fun settle() = repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }

/**
 * One thread runs all onIo work in order; a failure in the block comes back from get() wrapped in
 * ExecutionException.
 */
private val io = Executors.newSingleThreadExecutor()

/** Runs the block off the main thread, as Room asks. */
fun <T> onIo(block: () -> T): T = io.submit(block).get()

/** The intent the activity starts, once it has started one. */
fun startedIntent(from: Activity): Intent {
    // Peeks first so that the intent is consumed only once it exists.
    idleUntil { shadowOf(from).peekNextStartedActivity() != null }
    return shadowOf(from).nextStartedActivity
}

/** The shown rows of a list, once the list has loaded. */
fun Activity.rowViews(listId: Int): List<View> {
    // Waits until at least one child is laid out; only the rows currently attached are returned.
    idleUntil { (findViewById<RecyclerView>(listId)?.childCount ?: 0) > 0 }
    val list = findViewById<RecyclerView>(listId)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

fun Activity.rows(listId: Int, textId: Int) = rowViews(listId).map { it.findViewById<TextView>(textId).text.toString() }

/** Taps a vehicle of the shown list and waits for its skins. */
fun MainActivity.openSkins(vehicle: Int) {
    rowViews(R.id.recycler_vehicles)[vehicle].findViewById<View>(R.id.card_vehicle).performClick()
    idleUntil {
        (supportFragmentManager.findFragmentById(R.id.frame_container) as RootFragment)
            .childFragmentManager.findFragmentByTag("skins")?.isResumed == true
    }
}

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/**
 * The cast fails if the container holds anything but PreviewFragment.
 */
fun PreviewActivity.fragment() = supportFragmentManager.findFragmentById(R.id.frame_container) as PreviewFragment

fun screenshot(activity: Activity, name: String) {
    val view = activity.window.decorView
    // The view must already be laid out, because createBitmap rejects a width or height of zero.
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
