/*
 * Holds two helpers. download copies a URL to a file while reporting progress, then calls
 * onComplete or onError. shuffleAny interleaves items taken from an ads queue into a list at a
 * fixed interval.
 */
package com.torvetor.mods.utils

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.net.URLConnection
import java.util.LinkedList

object Utils {

    /**
     * Progress is bytes read divided by the reported content length. For example, 512 of 2048
     * gives 0.25. The reported length is -1 when the server sends none, and then no progress is
     * reported.
     */
    fun download(
        url: String,
        file: File,
        onProgress: (Float) -> Unit = {},
        onComplete: (Unit) -> Unit,
        onError: (Throwable) -> Unit = {}
    ) {
        try {
            val connectionUrl = URL(url)
            val conn: URLConnection = connectionUrl.openConnection()
            conn.connect()
            val lengthOfFile: Int = conn.contentLength

            // The content length comes from conn, but the bytes are read from a second stream that
            // openStream opens on the same URL.
            val input: InputStream = BufferedInputStream(connectionUrl.openStream(), 8192)
            val output: OutputStream = FileOutputStream(file)

            val data = ByteArray(1024)

            var total: Long = 0

            while (true) {
                val count = input.read(data)

                if (count == -1) {
                    break
                }

                total += count.toLong()

                if (lengthOfFile > 0) onProgress(total * 1.0f / (lengthOfFile))

                output.write(data, 0, count)
            }

            output.flush()

            output.close()
            input.close()

            onComplete(Unit)

        } catch (e: Exception) {
            /**
             * Rollback
             * Failed to download a file completely
             */
            file.forceDelete()
            // Any exception ends up here, from a malformed URL to a failed write, and onError runs
            // only after the partly written file has gone through forceDelete.
            onError(e)
        }
    }

    /**
     * Adds an ad after every shuffleStep items, taking it from the end of ads and removing it
     * there, so the caller's queue shrinks. For example, items 1 to 5 with shuffleStep 2 and ads
     * [A, B] give [1, 2, B, 3, 4, A, 5]. Once ads is empty, the remaining items are copied
     * unchanged. A shuffleStep of 1 or less puts an ad after every item.
     */
    fun shuffleAny(
        sessionList: List<Any>,
        ads: LinkedList<Any>,
        shuffleStep: Int,
        onResult: (ArrayList<Any>) -> Unit,
    ) {
        val list = ArrayList<Any>()

        var step = 0
        for (item in sessionList) {
            list.add(item)
            step++

            if (step >= shuffleStep && ads.isNotEmpty()) {
                list.add(ads.removeLast())
                step = 0
            }
        }
        onResult(list)
    }

}
