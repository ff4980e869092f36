/*
 * Opens the Room home-screen database seeded from the app's asset and checks two uses of it:
 * storing a page layout on the active desktop and ranking launched packages by launch count. Each
 * test opens its own database, and all DAO calls run on a single worker thread through offMain.
 */
package com.yahoo.launcher.db

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.db.EntityInsertAdapter
import app.desktop.entity.DesktopItemEntity
import app.desktop.entity.DesktopPageEntity
import app.desktop.entity.DesktopPageItemEntity
import app.desktop.entity.ItemLaunchEventEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.OffsetDateTime
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    /**
     * One fixed timestamp fills every time column, so the inserted rows are the same on every run.
     */
    private val now = OffsetDateTime.parse("2024-01-02T03:04:05Z")

    /**
     * The seeded asset must already hold an active desktop, because the layout test's first {
     * it.isActive } throws if there is none.
     */
    private fun open(): AppDatabase_Impl =
        room.Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "homescreen-db")
            .createFromAsset("database/homescreen.db").build() as AppDatabase_Impl

    // Room refuses the main thread, so each test body runs on a worker as the repository does.
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun persistsAPageLayoutInTheAssetDatabase() {
        val db = open()
        val layout = offMain {
            val desktopId = db.crossProcessLock().loadDesktops().first { it.isActive }.uid
            // add returns the new page's row id, which links the page item below to this page.
            val pageId = db.desktopDao().add(listOf(DesktopPageEntity(0, desktopId, true, 0, now, now))).first()
            val itemIds = db.httpRequestBuilder().insertItemsWithIds(listOf(DesktopItemEntity(0, 1, 1, "APP", "com.example.mail", null, null, now, now)))
            // The 2 passed here is read back below as posInGridColumn.
            db.desktopStore2().insertAll(listOf(DesktopPageItemEntity(pageId, itemIds[0], 2, 3, now, now)))
            db.desktopStore2().loadActiveDesktops()
        }
        // The result nests desktop, then page, then a map from page item to item; with one of
        // each, every level has a single entry.
        val pages = layout.values.single() as Map<*, *>
        val items = pages.values.single() as Map<*, *>
        val (pageItem, item) = items.entries.single()
        assertEquals(2, (pageItem as DesktopPageItemEntity).posInGridColumn)
        assertEquals("com.example.mail", (item as DesktopItemEntity).packageName)
    }

    @Test
    fun topLaunchedPackagesComeMostLaunchedFirst() {
        val db = open()
        val top = offMain {
            // Six launch events, b three times, c twice and a once, so the expected ranking is b
            // 3, c 2, a 1.
            EntityInsertAdapter(db, 6).insertAll(listOf("a", "b", "b", "c", "b", "c").map {
                ItemLaunchEventEntity(0, it, "desktop", 0, now, now)
            })
            db.dispatchHolder().queryTopLaunchedPackages()
        }
        assertEquals(listOf("b" to 3, "c" to 2, "a" to 1), top.map { it.packageName to it.launchCount })
    }
}
