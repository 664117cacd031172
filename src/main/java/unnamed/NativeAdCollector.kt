package unnamed

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
import java.util.LinkedList
import kotlin.jvm.internal.Ref

class NativeAdCollector(
    val finishedCount: Ref.IntRef,
    val adsList: LinkedList<Any>,
    val requestedCount: Int,
    val onAdsLoaded: (LinkedList<Any>) -> Unit
) : OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        ++finishedCount.element
        adsList.add(nativeAd)

        // Because the test is >=, every ad after requestedCount calls onAdsLoaded again with the
        // growing list.
        if (finishedCount.element >= requestedCount) {
            onAdsLoaded(adsList)
        }
    }
}
