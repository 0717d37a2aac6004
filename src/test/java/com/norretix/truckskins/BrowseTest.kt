/*
 * Robolectric tests that drive MainActivity through its bottom navigation, vehicle list, skin list
 * and Back handling. Each test starts with served.content stored in the DbSource from Koin, and
 * with the activity built and set up. Helpers read the fragment currently shown, switch tabs
 * through the navigation view, and check the three parts of the title bar.
 */
package com.norretix.truckskins

import android.support.design.widget.BottomNavigationView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.norretix.truckskins.model.entities.Vehicle
import com.norretix.truckskins.model.sources.DataSource
import com.norretix.truckskins.model.sources.db.DbSource
import com.norretix.truckskins.ui.main.MainActivity
import com.norretix.truckskins.ui.main.MainViewModel
import com.norretix.truckskins.ui.main.settings.SettingsFragment
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import java.io.IOException

/** The tabs, the vehicle lists, the skin lists, and Back. */
class BrowseTest : AppTest() {
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * This is a getter rather than a stored value, so after controller.recreate() it returns the
     * new activity instance.
     */
    private val main get() = controller.get()

    @Before
    fun openMain() {
        // Content is stored before the activity is built, so the first list load already finds it.
        onIo { GlobalContext.get().koin.get<DbSource>().storeContent(served.content) }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @Test
    fun theTabsShowTheirListsAndTitles() {
        assertTitles("Trucks", "", homeShown = false)
        assertEquals(served.content.trucks.map { it.title }, main.rows(R.id.recycler_vehicles, R.id.text_vehicle))
        select(R.id.navigation_trailers)
        assertTitles("Trailers", "", homeShown = false)
        assertEquals(served.content.trailers.map { it.title }, main.rows(R.id.recycler_vehicles, R.id.text_vehicle))
        val trailers = current()
        select(R.id.navigation_settings)
        assertTrue(current() is SettingsFragment)
        assertTitles("Settings", "", homeShown = false)
        select(R.id.navigation_trailers)
        // Leaving the tab and coming back must give the same instance, so tab fragments are kept
        // rather than rebuilt.
        assertSame(trailers, current())
    }

    @Test
    fun aVehicleOpensItsSkins() {
        main.openSkins(0)
        val truck = served.content.trucks[0]
        assertTitles("Skins", truck.title, homeShown = true)
        val shown = main.rows(R.id.recycler_skins, R.id.text_skin)
        // shown may hold fewer titles than the truck has skins, so it is compared with that many
        // leading skins, while the adapter count checks the full list. For example, with 7 skins
        // and 4 rows shown, the first 4 titles are compared and itemCount must be 7.
        assertEquals(truck.skins.map { it.title }.take(shown.size), shown)
        assertEquals(truck.skins.size, main.findViewById<RecyclerView>(R.id.recycler_skins).adapter!!.itemCount)
    }

    @Test
    fun backGoesToTheVehiclesThenThePreviousTabThenFinishes() {
        main.openSkins(0)
        main.findViewById<View>(R.id.image_home).performClick()
        // The fragment swap may finish later, so the test waits for the list to exist before
        // checking titles.
        idleUntil { main.findViewById<RecyclerView>(R.id.recycler_vehicles) != null }
        assertTitles("Trucks", "", homeShown = false)
        main.openSkins(0)
        main.onBackPressed()
        idleUntil { main.findViewById<RecyclerView>(R.id.recycler_vehicles) != null }
        assertTitles("Trucks", "", homeShown = false)
        select(R.id.navigation_trailers)
        // Back from a second tab returns to the first tab; Back on the first tab with no skins
        // open finishes the activity.
        main.onBackPressed()
        idleUntil { main.findViewById<TextView>(R.id.text_title).text == "Trucks" }
        assertTitles("Trucks", "", homeShown = false)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aRecreatedMainKeepsTheSkinsShown() {
        main.openSkins(0)
        controller.recreate()
        settle()
        assertTitles("Skins", served.content.trucks[0].title, homeShown = true)
    }

    @Test
    fun aFailedVehicleLoadOnStartReachesNoErrorHandler() {
        // Kotlin delegation forwards every DataSource member to dataSource except getVehicles,
        // which fails with an IOException.
        MainViewModel(app, object : DataSource by dataSource {
            override fun getVehicles(hasMotor: Boolean) = Single.error<List<Vehicle>>(IOException("offline"))
        }).start()
        settle()
        // After the failed Single settles, undelivered must still be empty.
        assertEquals(emptyList<Throwable>(), undelivered)
    }

    private fun current() = main.supportFragmentManager.findFragmentById(R.id.frame_container)

    private fun select(itemId: Int) {
        // Setting selectedItemId runs the navigation view's selection as a tap would, and settle
        // lets the resulting fragment change finish.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = itemId
        settle()
    }

    private fun assertTitles(title: String, secondary: String, homeShown: Boolean) {
        assertEquals(title, main.findViewById<TextView>(R.id.text_title).text.toString())
        assertEquals(secondary, main.findViewById<TextView>(R.id.text_secondary).text.toString())
        // The home image counts as shown only when it is exactly VISIBLE; INVISIBLE and GONE both
        // count as hidden.
        assertEquals(homeShown, main.findViewById<View>(R.id.image_home).visibility == View.VISIBLE)
    }
}
