/*
 * Exercises PreviewActivity in three ways: opening a skin from the main list, its suggestions with
 * a selection marker that moves between them, and sharing a link that opens back into a preview.
 * Setup stores the served catalogue. Each test reaches a preview either through MainActivity's
 * started intent or through PreviewActivity.start from a throwaway host. The skin and suggestions
 * are then read from PreviewFragment's view model through fragment().
 */
package com.norretix.truckskins

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.util.Base64
import android.view.View
import com.norretix.truckskins.model.entities.Skin
import com.norretix.truckskins.model.sources.db.DbSource
import com.norretix.truckskins.model.sources.db.SkinsDao
import com.norretix.truckskins.ui.main.MainActivity
import com.norretix.truckskins.ui.preview.PreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The preview and its suggestions, sharing a skin, opening a shared link. */
class PreviewTest : AppTest() {

    @Before
    fun store() = onIo { GlobalContext.get().koin.get<DbSource>().storeContent(served.content) }

    @Test
    fun aTappedSkinShowsWithItsSuggestionsAndTheSelectionMoves() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openSkins(0)
        // Taps the second skin of the first truck.
        main.rowViews(R.id.recycler_skins)[1].findViewById<View>(R.id.card_skin).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, intent.component!!.className)
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, intent).setup().get()
        val truck = served.content.trucks[0]
        // Suggestions load after the chosen skin, so the test waits for more than one.
        idleUntil { preview.suggested().size > 1 }
        assertEquals(truck.skins[1].title, preview.text(R.id.text_skin))
        assertEquals(truck.title, preview.text(R.id.text_secondary))
        assertEquals(app.getString(R.string.suggested_truck), preview.text(R.id.text_suggested))
        val suggested = preview.suggested()
        // Six suggestions: the chosen skin first, then other skins of the same vehicle.
        assertEquals(6, suggested.size)
        assertEquals(truck.skins[1].title, suggested[0].title)
        assertTrue(suggested.drop(1).all { it.id != suggested[0].id && it.vehicleId == suggested[0].vehicleId })
        // Only the first three rows are checked; the chosen skin's row carries the marker.
        assertEquals(listOf(true, false, false), preview.selectionShown())

        // Tapping the third row shows that skin and moves the marker to it.
        preview.rowViews(R.id.recycler_skins)[2].findViewById<View>(R.id.card_skin).performClick()
        settle()
        assertEquals(suggested[2].title, preview.text(R.id.text_skin))
        assertEquals(listOf(false, false, true), preview.selectionShown())
    }

    @Test
    fun shareSendsTheSkinLinkThatOpensTheSameSkin() {
        val trailer = served.content.trailers[0]
        // Its image path's Base64 holds a '+', which a query reads back as a space unless escaped.
        val skin = onIo {
            val logo = GlobalContext.get().koin.get<DbSource>().getSkin("/files/images/logo.png")!!
            // The altered copy is inserted so the shared link can later be resolved back to it.
            logo.copy(image = logo.image.replace("logo", "~logo")).also { GlobalContext.get().koin.get<SkinsDao>().insert(listOf(it)) }
        }
        val host = Robolectric.buildActivity(Activity::class.java).create().get()
        PreviewActivity.start(host, skin, trailer.title, false)
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Registers a text/plain ACTION_SEND handler so that the share chooser has a target.
        shadowOf(app.packageManager).apply {
            val sharer = ComponentName("org.example.sharer", "org.example.sharer.Share")
            addActivityIfNotPresent(sharer)
            addIntentFilterForActivity(sharer, IntentFilter(Intent.ACTION_SEND).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataType("text/plain")
            })
        }
        preview.findViewById<View>(R.id.bt_share).performClick()
        val chooser = shadowOf(preview).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The link is the text of the send intent wrapped inside the chooser.
        val link = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val p = "L2ZpbGVzL2ltYWdlcy9%2BbG9nby5wbmc%3D" // Base64 of /files/images/~logo.png, URL-encoded
        assertEquals("https://truckskins.norretix.com/v1/google_play?id=${app.packageName}&p=$p", link)

        // The link must resolve to PreviewActivity as a browsable VIEW intent.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(PreviewActivity::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        val opened = Robolectric.buildActivity(PreviewActivity::class.java, view).setup().get()
        // The opened preview loads from the link asynchronously, so the test waits for both the
        // secondary text and the suggestions.
        idleUntil { opened.text(R.id.text_secondary).isNotEmpty() && opened.suggested().isNotEmpty() }
        assertEquals(skin.title, opened.text(R.id.text_skin))
        assertEquals(app.getString(R.string.trailer, trailer.title), opened.text(R.id.text_secondary))
        assertEquals(app.getString(R.string.suggested_trailer), opened.text(R.id.text_suggested))
        // The trailer's suggestions are this skin and the one whose id is one lower.
        assertEquals(listOf(skin.id, skin.id - 1), opened.suggested().map { it.id })

        // A link to an image path that is not in the database leaves the skin null and the title
        // empty.
        val none = Base64.encodeToString("/files/images/none.png".toByteArray(), Base64.DEFAULT)
        val empty = Robolectric.buildActivity(PreviewActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://truckskins.norretix.com/v1/google_play?p=$none"))).setup().get()
        settle()
        assertNull(empty.fragment().viewModel.skin.get())
        assertEquals("", empty.text(R.id.text_skin))
    }

    private fun PreviewActivity.suggested(): List<Skin> = fragment().viewModel.suggested

    /**
     * Reads only the first three rows, in list order.
     */
    private fun PreviewActivity.selectionShown() =
        rowViews(R.id.recycler_skins).take(3).map { it.findViewById<View>(R.id.view_selected).visibility == View.VISIBLE }
}
