/*
 * Covers the settings tab of MainActivity, the help list of UsageActivity, the privacy and terms
 * pages in WebActivity, and the stroke drawn by OutlineTextView. Setup stores the served usage
 * steps and the info and purchase texts. settings() opens MainActivity, switches the bottom
 * navigation to settings and waits for its message text. Premium shows either through
 * SettingsFragment's view model or through a purchase recorded in BillingStore before the activity
 * starts.
 */
package com.norretix.truckskins

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.support.design.widget.BottomNavigationView
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.webkit.WebView
import com.android.billingclient.api.BillingStore
import com.norretix.truckskins.model.sources.db.DbSource
import com.norretix.truckskins.model.sources.prefs.PrefsSource
import com.norretix.truckskins.ui.base.widget.OutlineTextView
import com.norretix.truckskins.ui.main.MainActivity
import com.norretix.truckskins.ui.main.settings.SettingsFragment
import com.norretix.truckskins.ui.usage.UsageActivity
import com.norretix.truckskins.ui.usage.adapter.UsageAdapter
import com.norretix.truckskins.ui.web.WebActivity
import com.norretix.truckskins.util.billing.PRODUCT_ID
import com.norretix.truckskins.util.billing.PRODUCT_TYPE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settings, help, the web page, outlined text. */
class SettingsTest : AppTest() {

    @Before
    fun store() {
        onIo { GlobalContext.get().koin.get<DbSource>().storeUsages(served.usages) }
        GlobalContext.get().koin.get<PrefsSource>().storeInfo(served.info, served.purchaseInfo)
    }

    @Test
    fun settingsShowThePurchaseTextsOrPremium() {
        val main = settings()
        assertEquals("Settings", main.text(R.id.text_title))
        // The home icon is hidden on this tab but keeps its space.
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.image_home).visibility)
        assertEquals(served.purchaseInfo.title, main.text(R.id.text_premium))
        assertEquals(served.purchaseInfo.message, main.text(R.id.text_message))
        (main.supportFragmentManager.findFragmentById(R.id.frame_container) as SettingsFragment).viewModel.setPremium()
        settle()
        assertEquals(app.getString(R.string.you_are_premium), main.text(R.id.text_message))

        BillingStore.recordPurchaseForTest(PRODUCT_ID, PRODUCT_TYPE)
        // With a purchase recorded, a fresh settings screen shows premium through billing alone.
        assertEquals(app.getString(R.string.you_are_premium), settings().text(R.id.text_message))
    }

    @Test
    fun settingsButtonsOpenHelpThePagesShareAndSubscribe() {
        val main = settings()
        main.findViewById<View>(R.id.bt_help).performClick()
        assertEquals(UsageActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Each legal button opens WebActivity with its own title and loads its URL from the stored
        // info.
        for ((button, title, url) in listOf(Triple(R.id.bt_policy, R.string.privacy, served.info.privacy),
                Triple(R.id.bt_terms, R.string.terms_of_use, served.info.terms))) {
            main.findViewById<View>(button).performClick()
            val web = shadowOf(main).nextStartedActivity
            assertEquals(WebActivity::class.java.name, web.component!!.className)
            val page = Robolectric.buildActivity(WebActivity::class.java, web).setup().get()
            assertEquals(app.getString(title), page.text(R.id.text_title))
            assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.web)).lastLoadedUrl)
        }
        // Share wraps the store page link in a chooser, and EXTRA_INTENT holds the send intent.
        main.findViewById<View>(R.id.image_arrows).performClick()
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", share.getStringExtra(Intent.EXTRA_TEXT))

        main.findViewById<View>(R.id.image_premium).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        BillingStore.recordPurchaseForTest(PRODUCT_ID, PRODUCT_TYPE) // the user buys in the flow
        // With the purchase recorded first, the action closes the dialog and the message switches
        // to premium.
        dialog.findViewById<View>(R.id.bt_action).performClick()
        settle()
        assertFalse(dialog.isShowing)
        assertEquals(app.getString(R.string.you_are_premium), main.text(R.id.text_message))
    }

    @Test
    fun helpListsTheStepsWithDividersBetween() {
        assertEquals(0, UsageAdapter().itemCount) // no steps yet: no rows
        val help = Robolectric.buildActivity(UsageActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.help), help.text(R.id.text_title))
        val rows = help.rowViews(R.id.recycler_usages)
        // Rows and dividers alternate, so n steps give 2n - 1 items; for example, 3 steps give 5.
        assertEquals(served.usages.size * 2 - 1, help.findViewById<RecyclerView>(R.id.recycler_usages).adapter!!.itemCount)
        for (index in 0..1) {
            // Step rows sit at even positions and are numbered from 1.
            assertEquals("Step ${index + 1}", rows[index * 2].text(R.id.text_step))
            assertEquals(served.usages[index].text, rows[index * 2].text(R.id.text_usage))
        }
        // Odd positions are dividers, which have no step text.
        assertNull(rows[1].findViewById<View>(R.id.text_step))
    }

    @Test
    fun outlineTextViewStrokesInItsColourAndFont() {
        // A red 6 px outline given as attributes; the builder takes the values as strings.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.outlineColor, "#FFFF0000").addAttribute(R.attr.outlineWidth, "6px").build()
        val outlined = OutlineTextView(app, attrs)
        // The font is applied from resources whatever the attributes say.
        assertSame(ResourcesCompat.getFont(app, R.font.font_astro), outlined.typeface)
        assertTrue(drawn(outlined).any { it == Color.RED })
        // Without attributes no red pixel is drawn, so the red comes only from the outline colour
        // and not the black text.
        assertFalse(drawn(OutlineTextView(app)).any { it == Color.RED })
    }

    /**
     * Renders "WM" at size 40 in black onto a bitmap of the view's natural size and returns its
     * ARGB pixels.
     */
    private fun drawn(view: OutlineTextView): IntArray {
        view.text = "WM"
        view.textSize = 40f
        view.setTextColor(Color.BLACK)
        // Specs of 0 are UNSPECIFIED, so the view measures to its content.
        view.measure(0, 0)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
    }

    private fun settings(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // Setting the selected item runs the navigation listener just as a tap would; the fragment
        // then loads asynchronously.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_settings
        idleUntil { main.findViewById<View>(R.id.text_message) != null }
        settle()
        return main
    }

    private fun View.text(id: Int) = findViewById<android.widget.TextView>(id).text.toString()
}
