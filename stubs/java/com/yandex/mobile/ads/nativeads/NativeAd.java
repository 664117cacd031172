// Plain stand-in for Yandex Mobile Ads (com.yandex.mobile.ads), which is not served by any registry here.
package com.yandex.mobile.ads.nativeads;

public class NativeAd {
    private final NativeAdAssets adAssets;

    NativeAd(NativeAdAssets adAssets) {
        this.adAssets = adAssets;
    }

    public NativeAdAssets getAdAssets() {
        return adAssets;
    }
}
