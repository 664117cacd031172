package unnamed

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
import java.util.LinkedList
import kotlin.jvm.internal.Ref

class NativeAdCollector(
    val count: Ref.IntRef,
    val adsList: LinkedList<Any>,
    val snapCount: Int,
    val onAdsLoaded: (LinkedList<Any>) -> Unit
) : OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        ++count.element
        adsList.add(nativeAd)

        // Because the test is >=, every ad after snapCount calls onAdsLoaded again with the
        // growing list.
        if (count.element >= snapCount) {
            onAdsLoaded(adsList)
        }
    }
}
