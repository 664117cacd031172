package unnamed

import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequestErrorListener

/**
 * A Dexter request error is handled like a permanent denial.
 */
class PermissionErrorListener(private val onDenied: () -> Unit) : PermissionRequestErrorListener {
    override fun onError(error: DexterError) {
        onDenied()
    }
}
