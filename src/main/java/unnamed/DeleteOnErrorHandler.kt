/*
 * Forwards an error to the emitter while it is still subscribed; once it has been disposed, the
 * handler deletes the destination file instead.
 */
package unnamed

import com.torvetor.mods.utils.forceDelete

import io.reactivex.rxjava3.core.ObservableEmitter

import java.io.File

class DeleteOnErrorHandler(private val emitter: ObservableEmitter<Float>, private val destFile: File): (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        if(!emitter.isDisposed) {
            emitter.onError(error)
        } else {
            destFile.forceDelete()
        }
    }
}
