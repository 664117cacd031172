/*
 * Runs one deferred callback: kind selects how target and argument are cast and which listener
 * gets the value. Both values must match the types that kind expects, or the unchecked casts fail
 * with ClassCastException when run is called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.location.Location
import androidx.core.util.Consumer
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.util.Util
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.impl.kh0

// Runs one of several posted callbacks, chosen by kind.
class EventRunnable(
    val target: Any?,
    val argument: Any?,
    val kind: Int
) : Runnable {

    override fun run() {

        // Kinds 0 to 3 are explicit. Any other value, negatives included, goes to the ad-request
        // error branch.
        when (kind) {
            0 -> {
                (target as Consumer<Location?>).accept(argument as Location?)
            }
            1 -> {
                (target as FragmentStrictMode.Policy).listener.onViolation(argument as Violation)
            }
            2 -> {
                val eventDispatcher: AudioRendererEventListener.EventDispatcher =
                    target as AudioRendererEventListener.EventDispatcher
                val exception: Exception = argument as Exception
                // castNonNull only removes nullability for the compiler, so the dispatcher's
                // listener must already be set when this runs.
                Util.castNonNull(eventDispatcher.listener).onAudioCodecError(exception)
            }
            // The roles are swapped here: argument is the listener, and target supplies the
            // current network type.
            3 -> {
                (argument as NetworkTypeObserver.Listener).onNetworkTypeChanged((target as NetworkTypeObserver).networkType)
            }
            else -> {
                kh0.a(target as kh0, argument as AdRequestError)
            }
        }
    }
}
