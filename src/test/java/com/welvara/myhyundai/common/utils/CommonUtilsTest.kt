/*
 * Robolectric tests of CommonUtils that run against the application's real cache and files
 * folders. Clearing the cache must remove nested folders as well as top-level files. The data wipe
 * after an update must delete files on its first call and skip them on the next.
 */
package com.welvara.myhyundai.common.utils

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CommonUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun clearingTheCacheDeletesItsFilesAndFolders() {
        val nested = File(context.cacheDir, "pages/img")
        // mkdirs returns false for a folder that already exists, so this also proves the cache
        // starts without it.
        assertTrue(nested.mkdirs())
        File(nested, "a.png").writeText("x")
        File(context.cacheDir, "b.json").writeText("{}")

        assertTrue(CommonUtils.clearApplicationCache(context))
        assertFalse(File(context.cacheDir, "pages").exists())
        assertFalse(File(context.cacheDir, "b.json").exists())
    }

    @Test
    fun dataIsWipedOnceAfterAnUpdate() {
        val kept = File(context.filesDir, "session.txt")
        kept.writeText("x")
        CommonUtils.clearApplicationDataAfterUpdate(context)
        assertFalse(kept.exists())
        assertEquals(131, PrefManager.getLastExecutedVersionCode(context))

        // The wipe may have removed filesDir itself, so it is recreated before the second write.
        kept.parentFile!!.mkdirs()
        kept.writeText("y")
        CommonUtils.clearApplicationDataAfterUpdate(context)
        assertTrue(kept.exists())
    }
}
