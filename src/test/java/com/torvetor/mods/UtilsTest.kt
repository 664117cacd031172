/*
 * Each test builds its input under a TemporaryFolder, calls one helper, then reads the result back
 * from disk or from the filter's return value. Archives come from the private zip helper, which
 * writes each file entry's own name as its content. Reading a written file therefore shows which
 * entry produced it and where it landed.
 */
package com.torvetor.mods

import android.content.res.AssetManager
import android.os.Build
import android.text.SpannedString
import com.torvetor.mods.utils.InputMinMaxFilter
import com.torvetor.mods.utils.UnzipUtils
import com.torvetor.mods.utils.copyAssetFolder
import com.torvetor.mods.utils.copyDir
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The file helpers under the addon installs, and the number filter. */
class UtilsTest : AppTest() {

    @get:Rule
    val dir = TemporaryFolder()

    @Test
    fun unzipBeforeAndroid11MakesTheFoldersThatTheArchiveLeavesOut() {
        val zip = zip("addon.zip", "textures/gun.png")
        val out = File(dir.root, "Mods")
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is a static final field, so the test rewrites it by reflection to Q (Android 10)
        // to run unzip as on a device below Android 11.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        try {
            UnzipUtils.unzip(null, zip, out.path)
        } finally {
            // Restoring in finally keeps a failing unzip from leaving Q in place for later tests.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // The archive has no folder entry for textures/, so this read succeeding shows that unzip
        // created the parent folder itself.
        assertEquals("textures/gun.png", File(out, "textures/gun.png").readText())
    }

    @Test
    fun copyDirWritesTheChildrenIntoTheDestination() {
        val src = dir.newFolder("src")
        File(src, "sub").mkdir()
        File(src, "a.txt").writeText("a")
        File(src, "sub/b.txt").writeText("b")
        val dst = File(dir.root, "out")
        // The nested sub/b.txt checks that subfolders are copied too, not only the top-level
        // files.
        assertTrue(src.copyDir(dst))
        assertEquals(listOf("a", "b"), listOf(File(dst, "a.txt"), File(dst, "sub/b.txt")).map { it.readText() })
    }

    @Test
    fun copyAssetFolderCopiesSubfoldersAndTheEntriesAfterThem() {
        // The folder entry comes before z.txt, so a missing z.txt would show that copying stopped
        // after the subfolder.
        val apk = zip("assets.apk", "assets/pack/dir/", "assets/pack/dir/a.txt", "assets/pack/z.txt")
        // The constructor and addAssetPath are hidden API, so reflection builds a manager that
        // reads assets straight from the test archive.
        val assets = AssetManager::class.java.getDeclaredConstructor().newInstance()
        AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(assets, apk.path)
        val out = File(dir.root, "out")
        assertTrue(assets.copyAssetFolder("pack", out.path))
        assertEquals(listOf("assets/pack/dir/a.txt", "assets/pack/z.txt"),
            listOf(File(out, "dir/a.txt"), File(out, "z.txt")).map { it.readText() })
    }

    @Test
    fun minMaxFilterChecksTheTextThatTheEditLeaves() {
        // As an InputFilter, an empty string rejects the edit and null accepts it unchanged.
        val filter = InputMinMaxFilter(0f, 20f)
        // "5" typed before "1" leaves 51, past the bound.
        assertEquals("", filter.filter("5", 0, 1, SpannedString("1"), 0, 0))
        // "5" typed over a selected "99" leaves 5.
        assertNull(filter.filter("5", 0, 1, SpannedString("99"), 0, 2))
    }

    /** A zip whose file entries hold their own names; a name ending in "/" is a folder entry. */
    private fun zip(name: String, vararg entries: String) = dir.newFile(name).also { file ->
        ZipOutputStream(file.outputStream()).use { zip ->
            entries.forEach { zip.putNextEntry(ZipEntry(it)); if (!it.endsWith("/")) zip.write(it.toByteArray()) }
        }
    }
}
