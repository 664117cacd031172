package unnamed

import android.util.Log

/**
 * The global RxJava error sink: errors no subscriber can take any more (for example after
 * clearDisposables) are logged instead of crashing the app.
 */
class RxErrorHandler {
    companion object {
        @JvmField
        val INSTANCE = ErrorConsumer { e -> Log.w("RxErrorHandler", "Undeliverable error", e) }
    }
}
