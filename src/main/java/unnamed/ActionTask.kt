/*
 * Runs one of two deferred jobs chosen by kind. Kind 0 detaches an invalidation observer from a
 * Room database. Any other kind extracts a zip file for an addon view model into a Downloads
 * subfolder. target and argument are untyped, so their real types must match kind, or run throws
 * ClassCastException.
 */
package unnamed

import android.os.Environment

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase

import com.torvetor.mods.ui.fragments.addon.AddonViewModel
import com.torvetor.mods.utils.UnzipUtils

import io.reactivex.rxjava3.functions.Action

import java.io.File

import kotlin.io.NoSuchFileException

class ActionTask(private val target: Any?, private val argument: Any?, private val kind: Int): Action {
    override fun run() {
        when (kind) {
            // Only kind 0 takes this branch; every other value, such as 1 or -1, unzips.
            0 -> {
                (target as RoomDatabase).invalidationTracker.removeObserver(argument as InvalidationTracker.Observer)
            }
            else -> {
                val viewModel = target as AddonViewModel
                val zipFile = argument as File
                val unzippedDirectory = File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                    ), viewModel.getAppName()
                )
                // If the app-named directory cannot be created, the job stops with
                // NoSuchFileException before any unzip starts.
                if (!unzippedDirectory.exists()) {
                    if (!unzippedDirectory.mkdirs())
                        throw NoSuchFileException(unzippedDirectory)
                }
                // The output is a subfolder named after the zip file's name passed through
                // removeExtension, inside the app-named directory.
                val outputDirectory: String = unzippedDirectory.absolutePath + File.separator + viewModel
                    .removeExtension(zipFile.name)
                UnzipUtils.unzip(viewModel.resources.getAppContext(), zipFile, outputDirectory)
            }
        }
    }
}
