/*
 * Holds one addon taken from fragment arguments and exposes it, its reward counters, download
 * progress and share requests as LiveData. Each click handler first checks the network, then calls
 * downloadAddonFile, which reuses a cached zip in the app files directory or downloads it while
 * posting percentages. The resulting file then goes to an unzip step, an install step or a share
 * event. Any failure hides progress and shows an error snackbar. bind must have stored the addon
 * first, because the download step silently does nothing while addon has no value.
 */
package com.torvetor.mods.ui.fragments.addon

import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torvetor.mods.R
import com.torvetor.mods.model.entities.MelonAddon
import com.torvetor.mods.model.manager.NetworkMonitor
import com.torvetor.mods.model.manager.ResourceManager
import com.torvetor.mods.model.repositories.DatabaseRepository
import com.torvetor.mods.ui.BaseFragmentViewModel
import com.torvetor.mods.ui.Event
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.io.File
import kotlin.math.abs
import kotlin.math.roundToInt
import unnamed.ActionTask
import unnamed.DownloadEmitter
import unnamed.InstallAction
import unnamed.UnzipAction

class AddonViewModel(
    val resources: ResourceManager,
    private val database: DatabaseRepository
) : BaseFragmentViewModel() {

    private val progressCount = MutableLiveData<Event<Int>>()
    private val rewardedData = MutableLiveData<Event<Pair<Int, Int>>>()
    private val shareEvent = MutableLiveData<Event<Triple<File, String, String>>>()
    private val addon = MutableLiveData<MelonAddon>()

    /**
     * This is the shared failure path for download, unzip, install and share: it logs, hides
     * progress and shows the given message with true as the second argument, the same flag
     * networkErrorAction uses.
     */
    private val onErrorAction: (e: Throwable, message: String) -> Unit = { e, message ->
        e.printStackTrace()
        progress(false)
        showSnackBar(message, true)
    }

    private val networkErrorAction: () -> Unit = {
        progress(false)
        showSnackBar(R.string.message_network_error, true)
    }

    companion object {
        const val KEY_ADDON = "key_addon"

        const val ROOT_DIR = "addons"

        const val MELON_DIR_MODS =
            "/sdcard/Android/data/com.TwentySeven.MelonPlayground/files/Mods"

        const val MELON_DIR_SAVES =
            "/sdcard/Android/data/com.TwentySeven.MelonPlayground/files/Saves"
    }

    fun bind(arguments: Bundle?) {
        arguments?.getParcelable<MelonAddon>(KEY_ADDON)?.let { addonItem ->
            val counterData = addonItem.maxRewardCount to addonItem.rewardedCount
            rewardedData.postValue(Event(counterData))
            addon.postValue(addonItem)
            setTitle(addonItem.title)
        }
    }

    fun isOfflineAndNotify(): Boolean {
        if (!NetworkMonitor.isNetworkConnected()) {
            networkErrorAction()
            return true
        }
        return false
    }

    private fun downloadAddonFile(
        onSuccess: (file: File) -> Unit,
        onError: (e: Throwable) -> Unit
    ) {

        // If no addon is bound yet, neither callback runs, so progress stays off and nothing is
        // shown.
        val addonItem = addon.value ?: return

        val path = resources.appFilesDir + File.separator + ROOT_DIR

        // A title of " My Map " becomes "my_map". A resource hash of -123 then adds "123", which
        // gives "my_map123.zip". The same title and resource therefore always map to the same
        // cached file.
        val fileName = addonItem.title.trim().lowercase().replace(" ", "_") +
                abs(addonItem.resource.hashCode())

        val file = File("$path${File.separator}$fileName.zip")

        // A cached file skips the download and calls onSuccess synchronously. The callers' later
        // progress(false) is then harmless.
        if (file.exists()) {
            return onSuccess(file)
        }

        progress(true)

        val observable = Observable.create(DownloadEmitter(file, addonItem.resource))

        runAsync(observable, {
            // Each emitted value is scaled by 100 and rounded, so 0.456 is posted as 46.
            progressCount.postValue(Event((it.toFloat() * 100f).roundToInt()))
        }, onError, { onSuccess(file) })

    }

    fun onClickDownload() {

        if (isOfflineAndNotify()) return

        val errorMessage =
            resources.appContext.getString(R.string.message_error_download)

        // Failures in the download and in the later unzip share one message, so the user cannot
        // tell which step failed.
        downloadAddonFile({ file ->
            runAsync(unzipToExternalStorage(file), {
                progress(false)
                val template =
                    resources.appContext.getString(R.string.message_success_download)
                // The message shows Download/<app name>/<zip name without extension>, for example
                // Download/<app name>/my_map123.
                val message = String.format(
                    template,
                    Environment.DIRECTORY_DOWNLOADS + "/" +
                            getAppName() +
                            "/" +
                            removeExtension(file.name)
                )
                showSnackBar(message, false)
            }, { e ->
                onErrorAction(e, errorMessage)
            })
        }, { e -> onErrorAction(e, errorMessage) })

    }

    fun onClickInstall() {

        if (isOfflineAndNotify()) return

        val errorMessage = resources.appContext.getString(R.string.message_error_install)

        downloadAddonFile({ file ->
            runAsync(install(file), {
                progress(false)
                val message = resources.appContext.getString(R.string.message_success_installed)
                showSnackBar(message, false)
            }, { e ->
                onErrorAction(e, errorMessage)
            })
        }, { e -> onErrorAction(e, errorMessage) })
    }

    fun onClickShare() {

        if (isOfflineAndNotify()) return

        val errorMessage = resources.appContext.getString(R.string.message_error_share)

        downloadAddonFile({ file ->
            progress(false)
            // The addon is read again here. If it is null, no share event is posted, but progress
            // has already been cleared.
            val addonItem = addon.value ?: return@downloadAddonFile
            shareEvent.postValue(Event(Triple(file, addonItem.title, addonItem.description)))
        }, { e -> onErrorAction(e, errorMessage) })

    }

    private fun unzipToExternalStorage(file: File): Completable {
        // Android 11 (API 30) and later use UnzipAction. Older versions use ActionTask.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Completable.fromAction(UnzipAction(this, file))
        } else {
            Completable.fromAction(ActionTask(this, file, 1))
        }
    }

    private fun install(file: File): Completable {
        return Completable.fromAction(InstallAction(this, file, 1))
    }

    /**
     * The name must contain a dot, because lastIndexOf returns -1 otherwise and substring then
     * throws. Zip names built above always contain one.
     */
    fun removeExtension(s: String): String {
        return s.substring(0, s.lastIndexOf("."))
    }

    fun getAppName(): String {
        return resources.appContext.getString(R.string.app_name)
    }

    /**
     * The current addon object is changed in place and then written to the database. The addon
     * LiveData is not posted again, so observers are not notified.
     */
    fun onCompleteRewarded(rewardCount: Int) {
        addon.value?.let {
            it.rewardedCount = rewardCount
            runAsync(database.getAddonsDao().update(it))
        }
    }

    fun getAddon(): LiveData<MelonAddon> = addon

    fun getProgressCount(): LiveData<Event<Int>> = progressCount

    fun getRewardedData(): LiveData<Event<Pair<Int, Int>>> = rewardedData

    fun getShareEvent(): LiveData<Event<Triple<File, String, String>>> = shareEvent
}
