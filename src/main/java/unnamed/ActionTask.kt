package unnamed

import android.os.Environment

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase

import com.torvetor.mods.ui.fragments.addon.AddonViewModel
import com.torvetor.mods.utils.UnzipUtils

import io.reactivex.rxjava3.functions.Action

import java.io.File

import kotlin.io.NoSuchFileException

class ActionTask(private val up: Any?, private val down: Any?, private val kind: Int): Action {
    override fun run() {
        // Kind 0 detaches the observer from the database. Every other kind unzips the file into
        // Downloads.
        when (kind) {
            0 -> {
                (up as RoomDatabase).invalidationTracker.removeObserver(down as InvalidationTracker.Observer)
            }
            else -> {
                val `this` = up as AddonViewModel
                val zipFile = down as File
                val unzippedDirectory = File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                    ), `this`.getAppName()
                )
                // If the directory cannot be created, run throws before any extraction starts.
                if (!unzippedDirectory.exists()) {
                    if (!unzippedDirectory.mkdirs())
                        throw NoSuchFileException(unzippedDirectory)
                }
                // The target is a subfolder named after the zip file's name passed through
                // removeExtension, inside the app-named directory.
                val sb: String = unzippedDirectory.absolutePath + File.separator + `this`
                    .removeExtension(zipFile.name)
                UnzipUtils.unzip(`this`.resources.getAppContext(), zipFile, sb)
            }
        }
    }
}
