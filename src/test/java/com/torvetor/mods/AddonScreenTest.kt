/*
 * Robolectric tests of the addon screen: each stores a MelonAddon in Room and navigates
 * MainActivity to it through open, then presses a button through click, which grants or refuses
 * Dexter's storage request. The addons point at the content server started in AppTest, whose
 * images and zips the screen fetches. Results are read back through snackbar texts found by shows,
 * zip files named by zip, MediaStore rows listed by saved and the Room row read by stored. open
 * must come before click, because click reads the binding of the current AddonFragment.
 */
package com.torvetor.mods

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.karumi.dexter.DexterActivity
import com.torvetor.mods.databinding.FragmentAddonBinding
import com.torvetor.mods.model.billing.BillingManager
import com.torvetor.mods.model.entities.MelonAddon
import com.torvetor.mods.model.manager.NetworkMonitor
import com.torvetor.mods.ui.activities.main.MainActivity
import com.torvetor.mods.ui.dialogs.ProgressDialog
import com.torvetor.mods.ui.dialogs.RewardedDialog
import com.torvetor.mods.ui.fragments.addon.AddonFragment
import com.torvetor.mods.ui.fragments.addon.AddonViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.ServerSocket
import kotlin.math.abs

/**
 * Inherits start, repo and current from MainActivityTest, whose after-hooks reset static state and
 * close every activity started here.
 */
class AddonScreenTest : MainActivityTest() {

    @Test
    fun showsTheAddonWithItsImagesAndNoInstallOnAndroid11() {
        val activity = open(addon("Gravity Gun", "gravity_gun"))
        val binding = (current(activity) as AddonFragment).binding!!
        assertEquals("Gravity Gun", activity.binding.tvToolbarTitle.text.toString())
        // addon builds two image URLs, so the pager adapter holds two pages.
        assertEquals(2, binding.imageViewPager.adapter!!.count)
        assertEquals("About Gravity Gun", binding.tvDescription.text.toString())
        assertEquals(View.GONE, binding.buttonInstall.visibility)
    }

    @Test
    fun downloadUnzipsIntoDownloadsThroughMediaStore() {
        val activity = open(addon("Gravity Gun", "gravity_gun"))
        // Only the expected file name is computed here, before the click; the test then checks
        // that the file exists after the download.
        val zip = zip(activity, addon("Gravity Gun", "gravity_gun"))
        click(activity) { it.buttonDownload }
        assertTrue(shows(activity, "Saved to Download/Addon Catalog/${zip.nameWithoutExtension}"))
        assertTrue(zip.exists())
        // Only the zip's inner file reaches MediaStore, in a folder under Download/Addon Catalog
        // named like the zip.
        assertEquals(listOf("Download/Addon Catalog/${zip.nameWithoutExtension}/gravity_gun.txt"), saved(activity))
    }

    @Test
    fun failedDownloadGivesItsMessageAndAZipInPlaceIsReusedWithoutRequest() {
        // Nothing is served at this addon's URL, so only a reused zip can succeed.
        val missing = addon("Lost Addon", "lost_addon")
        val activity = open(missing)
        click(activity) { it.buttonDownload }
        assertTrue(shows(activity, "The addon could not be downloaded"))
        // The copy takes the path computed from the missing addon's title and URL, so its content
        // is gravity_gun's but its name is the one the screen looks for.
        File("stubs/content/addons/gravity_gun.zip").copyTo(zip(activity, missing))
        settle(1) // clicks within 300 ms of the last are ignored
        click(activity) { it.buttonDownload }
        assertTrue(shows(activity, "Saved to Download/Addon Catalog/${zip(activity, missing).nameWithoutExtension}"))
    }

    @Test
    fun leavingDuringADownloadClosesItsProgressDialog() = ServerSocket(0).use { silent ->
        // A server that takes the connection and never answers keeps the download running.
        val activity = open(addon("Gravity Gun", "gravity_gun").apply { resource = "http://localhost:${silent.localPort}/x.zip" })
        click(activity) { it.buttonDownload }
        assertTrue(settle(5) { ShadowDialog.getLatestDialog().let { it is ProgressDialog && it.isShowing } })
        // The dialog is captured before leaving, so the check below is on the very dialog the
        // download opened.
        val dialog = ShadowDialog.getLatestDialog()
        activity.onBackPressed()
        settle(2)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun installRunsTheGateAndDownloadThenUnzipsForTheGame() {
        // Android 11+ hides the button; its listener still runs the install path (the pre-11 file
        // writes go to the device's /sdcard, so here MediaStore takes the Mods path).
        val activity = open(addon("Gravity Gun", "gravity_gun"))
        click(activity) { it.buttonInstall }
        assertTrue(shows(activity, "Addon installed"))
        // On this path the unzipped file lands under MELON_DIR_MODS instead of the Download
        // folder.
        assertEquals(listOf(AddonViewModel.MELON_DIR_MODS + "/gravity_gun.txt"), saved(activity))
    }

    @Test
    fun shareOpensTheChooserWithTheFileTitleAndDescription() {
        val activity = open(addon("Gravity Gun", "gravity_gun"))
        val target = ComponentName("share.app", "share.app.Share")
        // Registers an activity with a default-category ACTION_SEND filter for any MIME type, so
        // the shadow package manager has a share target.
        shadowOf(activity.packageManager).addActivityIfNotPresent(target)
        shadowOf(activity.packageManager).addIntentFilterForActivity(target,
            IntentFilter(Intent.ACTION_SEND, "*/*").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        click(activity) { it.buttonShare }
        val chooser = nextStarted(activity)!!
        // The chooser carries the actual send intent as its EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val zip = zip(activity, addon("Gravity Gun", "gravity_gun"))
        // The shared URI is the zip's file name under the app's provider authority, so what gets
        // shared is the downloaded zip.
        assertEquals("content://com.torvetor.mods.provider/addons/${zip.name}", send.data.toString())
        assertEquals("Gravity Gun", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("About Gravity Gun", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun rewardGateCountsToItsGoalSavesEachRewardThenRunsTheAction() {
        // max = 2 sets the goal: two rewards are needed before the download starts.
        val activity = open(addon("Gravity Gun", "gravity_gun", max = 2))
        click(activity) { it.buttonDownload }
        val dialog = ShadowDialog.getLatestDialog() as RewardedDialog
        assertEquals("Watch a video 0/2", dialog.binding.rewardText)
        dialog.binding.btnByRewarded.performClick()
        settle(2)
        assertEquals("Watch a video 1/2", dialog.binding.rewardText)
        assertTrue(dialog.isShowing)
        // stored reads the Room row, showing that the count is saved after each reward and not
        // only at the goal.
        assertEquals(1, stored().rewardedCount)
        // This second reward reaches the goal of 2, so the dialog closes and the download runs
        // without another click.
        dialog.binding.btnByRewarded.performClick()
        val zip = zip(activity, addon("Gravity Gun", "gravity_gun"))
        assertTrue(shows(activity, "Saved to Download/Addon Catalog/${zip.nameWithoutExtension}"))
        assertFalse(dialog.isShowing)
        assertEquals(2, stored().rewardedCount)
    }

    @Test
    fun rewardedAdThatFailsToLoadHidesTheSpinnerAndCountsNothing() {
        val activity = open(addon("Gravity Gun", "gravity_gun", max = 1))
        click(activity) { it.buttonDownload }
        val dialog = ShadowDialog.getLatestDialog() as RewardedDialog
        // With no active network info, the rewarded ad load fails.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        dialog.binding.btnByRewarded.performClick()
        settle(2)
        // isProgress false is the binding flag that hides the spinner once the failure is
        // reported.
        assertEquals(false, dialog.binding.isProgress)
        assertEquals("Watch a video 0/1", dialog.binding.rewardText)
        assertEquals(0, stored().rewardedCount)
    }

    @Test
    fun purchasedUserSkipsTheGate() {
        // AppTest.stopApp clears this flag after the test.
        BillingManager.purchased = true
        val activity = open(addon("Gravity Gun", "gravity_gun", max = 1))
        click(activity) { it.buttonDownload }
        // The latest dialog may be a progress dialog, but never the rewarded gate.
        assertTrue(ShadowDialog.getLatestDialog() !is RewardedDialog)
        assertTrue(zip(activity, addon("Gravity Gun", "gravity_gun")).let { f -> settle(10) { f.exists() } })
    }

    @Test
    fun offlineGivesTheNetworkMessageAndNoDownload() {
        val activity = open(addon("Gravity Gun", "gravity_gun"))
        // Connectivity is switched off only after the screen has opened, so only the click sees it
        // offline.
        NetworkMonitor.setNetworkConnected(false)
        click(activity) { it.buttonDownload }
        assertTrue(shows(activity, "No internet connection"))
        assertFalse(zip(activity, addon("Gravity Gun", "gravity_gun")).exists())
    }

    @Test
    fun refusedPermissionNeverDownloadsAndOffersTheAppSettings() {
        val activity = open(addon("Gravity Gun", "gravity_gun"))
        click(activity, grant = false) { it.buttonDownload }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue("Storage permission needed" in texts(dialog.window!!.decorView))
        // The positive button leads out to the system app-details settings page.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted(activity)!!.action)
        // The extra wait checks that no download starts late after the refusal.
        settle(2)
        assertFalse(zip(activity, addon("Gravity Gun", "gravity_gun")).exists())
    }

    /** The files that MediaStore holds, as relative path and name. */
    private fun saved(activity: MainActivity): List<String> {
        // Queries every row of the external files collection, asking only for relative path and
        // display name.
        val rows = activity.contentResolver.query(MediaStore.Files.getContentUri("external"),
            arrayOf(MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)!!
        // The sequence stops when moveToNext fails; the trailing slash of RELATIVE_PATH is trimmed
        // before joining, e.g. "Download/Addon Catalog/x/" and "gravity_gun.txt" give
        // "Download/Addon Catalog/x/gravity_gun.txt".
        return generateSequence { if (rows.moveToNext()) rows.getString(0).trimEnd('/') + "/" + rows.getString(1) else null }.toList()
    }

    /**
     * Runs on an io thread and blocks, since Room by default refuses queries on the main thread,
     * which is the test thread here.
     */
    private fun stored() = Single.fromCallable { repo().addonsDao.getAll().last() }.subscribeOn(Schedulers.io()).blockingGet()

    /**
     * The preview and the first image share a URL; max defaults to 0, and the tests that use 0
     * download with no reward dialog.
     */
    private fun addon(title: String, file: String, max: Int = 0) = MelonAddon(
        title = title, preview = "${server.baseUrl()}images/$file.png", description = "About $title",
        images = arrayListOf("${server.baseUrl()}images/$file.png", "${server.baseUrl()}images/${file}_2.png"),
        category = "free", resource = "${server.baseUrl()}addons/$file.zip", maxRewardCount = max
    )

    /** Stores the addon in Room and opens its screen from the main screen, as a tap on it does. */
    private fun open(addon: MelonAddon): MainActivity {
        // Reads the last row back after inserting, so the screen gets the stored entity with its
        // Room-assigned fields.
        val stored = Single.fromCallable {
            repo().addonsDao.insertAll(listOf(addon))
            repo().addonsDao.getAll().last()
        }.subscribeOn(Schedulers.io()).blockingGet()
        val activity = start()
        Navigation.findNavController(activity, R.id.nav_host_fragment)
            .navigate(R.id.nav_fragment_addon, bundleOf("key_addon" to stored))
        settle(2)
        return activity
    }

    /** Clicks a button of the addon screen and answers Dexter's permission request. */
    private fun click(activity: MainActivity, grant: Boolean = true, button: (FragmentAddonBinding) -> View) {
        // Without this grant, Dexter's check finds the permissions missing.
        if (grant) shadowOf(activity.application).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        button((current(activity) as AddonFragment).binding!!).performClick()
        // Dexter's permission screen may be started from the activity or from the application
        // context, so both queues are checked.
        val intent = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
        // No started activity means no permission screen was asked for, so there is nothing to
        // answer.
        if (intent == null) return
        // Building DexterActivity from the captured intent is what makes its permission request
        // actually run.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, intent).setup().get()
        if (!grant) {
            val request = shadowOf(dexter).lastRequestedPermission
            // Answers every requested permission with PERMISSION_DENIED, as a user refusal would.
            dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        }
        // Idling delivers Dexter's result back to the fragment's listener.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Title "Gravity Gun" becomes "gravity_gun", then the decimal absolute hash of the resource
     * URL is appended, then ".zip", under filesDir/addons.
     */
    private fun zip(activity: MainActivity, addon: MelonAddon) = File(activity.filesDir,
        "addons/" + addon.title.lowercase().replace(" ", "_") + abs(addon.resource.hashCode()) + ".zip")

    /** Whether a snackbar with [text] shows while the app works. */
    private fun shows(activity: MainActivity, text: String) = settle(10) { text in texts(activity.window.decorView) }
}
