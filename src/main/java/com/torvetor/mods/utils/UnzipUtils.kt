/*
 * Extracts every entry of a zip archive, choosing how to write by Android version. Below Android
 * 11, unzip creates the destination folder and writes files to disk itself, using entryFile to
 * check that each target stays inside that folder. From Android 11 on, it hands each file entry to
 * saveToMediaStore, which inserts a MediaStore row with the destination as its relative path and
 * copies the entry's bytes into it.
 */
package com.torvetor.mods.utils

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.annotation.RequiresApi
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipFile

object UnzipUtils {

    /**
     * The whole input is read into memory before writing. If insert or openOutputStream returns
     * null, nothing is written and no error is raised. The input stream is left open for the
     * caller, and unzip closes it through use.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun saveToMediaStore(
        context: Context,
        inputStream: InputStream,
        name: String,
        path: String,
    ) {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        // MediaStore refuses a MIME type that does not match the name's extension.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(name).extension)
        // An unknown extension, or no extension at all, falls back to the generic binary type.
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType ?: "application/octet-stream")
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, path)
        val uri = MediaStore.Files.getContentUri("external")
        val contentResolver = context.contentResolver
        contentResolver.insert(uri, values)?.let { newUri ->
            val outputStream = contentResolver.openOutputStream(newUri)
            outputStream?.let { output ->
                output.write(inputStream.readBytes())
                output.close()
            }
        }
    }

    /**
     * destDirectory serves as a filesystem path below Android 11 and as the MediaStore relative
     * path from Android 11 on. Entry names are joined to it with File.separator.
     */
    fun unzip(context: Context? = null, zipFile: File, destDirectory: String) {
        val destDir = File(destDirectory)
        // From Android 11 on the destination is a MediaStore relative path, not a folder to create.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !destDir.exists()) {
            if (!destDir.mkdirs()) {
                // If mkdirs returns false, the whole extraction fails before the archive is
                // opened.
                throw NoSuchFileException(destDir)
            }
        }

        ZipFile(zipFile).use { zip ->
            zip.entries().asSequence().forEach { entry ->
                val currentEntry = destDirectory + File.separator + entry.name
                zip.getInputStream(entry).use { input ->
                    when {
                        // Before Android 11, entries are written straight to the filesystem. From
                        // Android 11 on, every file entry goes through MediaStore, and nothing is
                        // written when context is null.
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
                            if (!entry.isDirectory) {
                                // Entries whose path contains a __MACOSX folder are skipped. The
                                // separator added in currentEntry lets a top-level __MACOSX entry
                                // match as well.
                                if (!currentEntry.contains("/__MACOSX/")) {
                                    val destFile = entryFile(destDir, currentEntry)
                                    // An archive need not list the folders of its files.
                                    destFile.parentFile?.mkdirs()
                                    BufferedOutputStream(FileOutputStream(destFile)).use { bos ->
                                        val bufferArray = ByteArray(4096)
                                        var read = -1
                                        // Copies in 4096-byte chunks until read returns -1 at the
                                        // end of the entry.
                                        while (input.read(bufferArray).also { read = it } != -1) {
                                            bos.write(bufferArray, 0, read)
                                        }
                                    }
                                }
                            } else {
                                // Directory entries go through the same containment check, so a
                                // folder outside the destination also aborts the extraction.
                                val dir = entryFile(destDir, currentEntry)
                                dir.mkdirs()
                            }
                        }

                        !entry.isDirectory -> context?.let {
                            // entry.name keeps its folders as part of the display name; only
                            // destDirectory is used as the relative path.
                            saveToMediaStore(it, input, entry.name, destDirectory)
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares canonical paths so that .. segments and links are resolved first. For example, with
     * destDir /data/out, the entry ../x resolves to /data/x and fails. The separator in the prefix
     * test also stops /data/outside from passing as inside /data/out. The returned File is built
     * from entryPath as given, not from its canonical form.
     */
    private fun entryFile(destDir: File, entryPath: String): File {
        val file = File(entryPath)
        val basePath = destDir.canonicalPath
        val filePath = file.canonicalPath
        if (filePath != basePath && !filePath.startsWith(basePath + File.separator)) {
            throw IOException("Zip entry is outside of the destination directory: $entryPath")
        }
        return file
    }
}
