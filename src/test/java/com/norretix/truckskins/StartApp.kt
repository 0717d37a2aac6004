/*
 * Launches SplashActivity against the content server and follows the intent it starts into
 * MainActivity. It waits until the vehicle list has rows, then saves the screen as
 * target/start.png through screenshot.
 */
package com.norretix.truckskins

import com.norretix.truckskins.ui.main.MainActivity
import com.norretix.truckskins.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The start: SplashActivity, the manifest's launcher, against the stand-in server, handing over to
 * MainActivity; saves target/start.png. Run by the README's start command only.
 */
class StartApp : AppTest() {
    @Test
    fun start() {
        startServer()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val intent = startedIntent(splash)
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The list or its adapter may not exist yet, which counts as zero rows.
        idleUntil { main.findViewById<android.support.v7.widget.RecyclerView>(R.id.recycler_vehicles)?.adapter?.itemCount ?: 0 > 0 }
        screenshot(main, "start")
    }
}
