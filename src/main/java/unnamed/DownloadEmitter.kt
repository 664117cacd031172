package unnamed

import com.torvetor.mods.utils.Utils
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.io.File

/**
 * Downloads [url] into [file], emitting the fraction done (bytes read over the content length).
 */
class DownloadEmitter(private val file: File, private val url: String) : ObservableOnSubscribe<Float> {
    override fun subscribe(emitter: ObservableEmitter<Float>) {
        // The addons folder does not exist before the first download.
        file.parentFile?.mkdirs()
        Utils.download(url, file, { emitter.onNext(it) }, { emitter.onComplete() }, DeleteOnErrorHandler(emitter, file))
    }
}
