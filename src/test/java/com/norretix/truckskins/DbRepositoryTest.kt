/*
 * Checks DbSource against both content sets, taken from Koin: storing new content replaces what
 * was there, and the suggestion query filters and limits its results.
 */
package com.norretix.truckskins

import com.norretix.truckskins.model.sources.db.DbSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** The storage rules that the launch, the lists and the preview rest on. */
class DbRepositoryTest : AppTest() {
    /**
     * Looked up on each access, so it reads whatever DbSource the current Koin context holds.
     */
    private val db: DbSource get() = GlobalContext.get().koin.get()

    @Test
    fun storeContentReplacesTheVehiclesAndLinksEachSkinToItsVehicle() {
        onIo { db.storeContent(bundled.content) }
        // Storing served over bundled must leave only the served vehicles, in the same order,
        // because the zip below pairs stored rows with the JSON by position.
        onIo { db.storeContent(served.content) }
        val trucks = onIo { db.getVehicles(true) }
        val trailers = onIo { db.getVehicles(false) }
        assertEquals(served.content.trucks.map { it.title }, trucks.map { it.title })
        assertEquals(served.content.trailers.map { it.title }, trailers.map { it.title })
        assertTrue(trucks.all { it.hasMotor } && trailers.none { it.hasMotor })
        for ((vehicle, json) in (trucks + trailers).zip(served.content.trucks + served.content.trailers)) {
            val skins = onIo { db.getSkins(vehicle.id) }
            assertEquals(json.skins.map { it.image }, skins.map { it.image })
            assertTrue(skins.all { it.vehicleId == vehicle.id })
        }
    }

    @Test
    fun suggestedSkinsLeaveOutTheIgnoredOneAndKeepToTheLimit() {
        onIo { db.storeContent(served.content) }
        val truck = onIo { db.getVehicles(true) }.first()
        val skins = onIo { db.getSkins(truck.id) }
        assertEquals(7, skins.size)
        val suggested = onIo { db.getSuggestedSkins(truck.id, skins[0].id, 5) }
        assertEquals(5, suggested.size)
        assertFalse(suggested.any { it.id == skins[0].id })
        assertTrue(suggested.all { it.vehicleId == truck.id })
        // Seven skins minus the ignored one leaves six, so a limit of 10 returns 6 while a limit
        // of 5 returns 5.
        assertEquals(6, onIo { db.getSuggestedSkins(truck.id, skins[0].id, 10) }.size)
    }
}
