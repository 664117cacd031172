/*
 * RxJava Action that extracts the given archive into a folder under Downloads, named after the app
 * and the archive's name.
 */
package unnamed

import android.os.Environment
import com.torvetor.mods.ui.fragments.addon.AddonViewModel
import com.torvetor.mods.utils.UnzipUtils
import io.reactivex.rxjava3.functions.Action
import java.io.File
import java.io.IOException

class UnzipAction(
    val viewModel: AddonViewModel,
    val file: File
) : Action {

    @Throws(IOException::class)
    override fun run() {
        // This path is relative: the Downloads directory name, then the app name, then the file
        // name after removeExtension.
        val outputDirectory = "${Environment.DIRECTORY_DOWNLOADS}${File.separator}${viewModel.getAppName()}${File.separator}${
            viewModel.removeExtension(file.name)
        }"

        UnzipUtils.unzip(viewModel.resources.appContext, file, outputDirectory)
    }
}
