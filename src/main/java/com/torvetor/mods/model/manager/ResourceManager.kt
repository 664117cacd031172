/*
 * Hands out the app context and its files, cache, external documents and asset locations, each
 * fetched from the context on every call. Raw resources are read as text, with the empty string
 * when readStream gives null. Paired function and JvmName property forms give Java callers
 * distinct method names.
 */
package com.torvetor.mods.model.manager

import android.content.Context
import android.content.res.AssetManager
import android.os.Environment
import com.torvetor.mods.utils.readStream
import java.io.File

class ResourceManager(@get:JvmName("appContextValue") val appContext: Context) {

    fun getAppContext() = appContext

    fun getAppFilesDir(): File = appContext.filesDir

    val appFilesDir: String @JvmName("appFilesDirPath") get() = appContext.filesDir.absolutePath

    fun getAppCacheDir(): File = appContext.cacheDir

    fun getExternalFilesDir(): File? =
        appContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)

    fun getAssets(): AssetManager = appContext.assets

    fun readRaw(id: Int): String = appContext.resources.openRawResource(id).readStream() ?: ""

    fun getRawText(id: Int) = readRaw(id)
}
