/*
 * File-copy and stream helpers for bitmaps, local files, directories and app assets. Most copies
 * end in InputStream.copy, which moves 1 KB chunks and closes both streams in its finally block,
 * so callers that also wrap the streams in use close them twice. Folder copies recurse through
 * copyAssetFolder or copyDir, creating the target directories first and returning false when the
 * top-level one cannot be made.
 */
package com.torvetor.mods.utils

import android.content.res.AssetManager
import android.graphics.Bitmap

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Writes PNG, which is lossless, so the quality value 100 has no effect; an IOException while
 * opening, flushing or closing yields false.
 */
inline fun Bitmap.compressToFile(file: File): Boolean {
    return try {
        val fos = FileOutputStream(file.absolutePath)
        compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        fos.close()
        true
    } catch (e: IOException) {
        false
    }
}

/**
 * Reads the whole file into memory; the result is null when the stream copy fails.
 */
inline fun File.read(): String? = this.inputStream().readStream()

fun Array<File>.copyTo(dstDir: File): Boolean {
    forEach {
        // Each file keeps its own name inside dstDir.
        it.copy(File(dstDir, it.name))
    }
    return true
}

fun AssetManager.copyAssetFile(src: String, dest: String): Boolean {
    try {
        // Parent directories of dest are created first; a dest with no parent skips this step.
        val parentFile = File(dest).parent
        parentFile?.let {
            val folder = File(it)
            if (!folder.exists()) {
                if (!folder.mkdirs()) {
                    return false
                }
            }
        }
        // InputStream.copy closes both the asset stream and the output stream; use closes the
        // asset stream when the output cannot be opened.
        return open(src).use { it.copy(FileOutputStream(dest)) }
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    }
    return false
}

fun AssetManager.copyAssetFolder(dirSrc: String, dirDest: String): Boolean {
    val folder = File(dirDest)
    if (!folder.exists()) {
        if (!folder.mkdirs()) {
            return false
        }
    }
    // When list gives null, nothing is copied and the result is true.
    list(dirSrc)?.forEach {
        val src = "$dirSrc/$it"
        val dest = "$dirDest/$it"
        // Asset paths are not on the filesystem: a folder is an entry that lists children.
        if (!list(src).isNullOrEmpty()) {
            if (!copyAssetFolder(src, dest)) return false
        } else if (!copyAssetFile(src, dest)) {
            return false
        }
    }
    return true
}

fun File.copyDir(dst: File): Boolean {
    if (!isDirectory) return false
    if (!dst.exists()) {
        if (!dst.mkdirs()) {
            return false
        }
    }

    // Children are written into dst, so with dst /data/out a child x goes to /data/out/x.
    val filesDst = dst.absolutePath

    listFiles()?.forEach {
        val file = File("$filesDst/${it.name}")
        if (it.isDirectory) {
            it.copyDir(File("$filesDst/${it.name}"))
        } else {
            it.copy(file)
        }
    }
    return true
}

/**
 * Children are deleted depth-first so that the directory is empty when it is deleted; if delete
 * fails it is retried, then deleteRecursively, then deleteOnExit is tried, and no failure is
 * reported.
 */
fun File.forceDelete() {
    if (exists()) {
        if (isDirectory) {
            listFiles()?.forEach { it.forceDelete() }
        }
        if (!delete()) {
            try {
                if (exists()) {
                    if (!delete()) {
                        if (!deleteRecursively()) {
                            deleteOnExit()
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }
}

fun File.copy(dst: File): Boolean {
    val ist = try {
        FileInputStream(this)
    } catch (e: FileNotFoundException) {
        return false
    }
    // use closes the input even when the output cannot be opened; on success copy has already
    // closed both.
    return ist.use {
        try {
            val out = FileOutputStream(dst)
            out.use {
                ist.copy(out)
            }
        } catch (e: FileNotFoundException) {
            false
        }
    }
}

fun InputStream.copy(outputStream: OutputStream): Boolean {
    try {
        val data = ByteArray(1024)
        while (true) {
            val count = this.read(data)
            // read returns -1 at end of stream; a count of 0 also stops the loop.
            if (count <= 0) {
                break
            }
            outputStream.write(data, 0, count)
        }
    } catch (e: IOException) {
        e.printStackTrace()
        return false
    } finally {
        try {
            outputStream.close()
            this.close()
        } catch (ignored: IOException) {
        }
    }
    return true
}

fun InputStream.readStream(): String? {
    val out = ByteArrayOutputStream()
    return if (copy(out)) {
        // The bytes are decoded with the platform default charset.
        out.toString()
    } else {
        null
    }
}
