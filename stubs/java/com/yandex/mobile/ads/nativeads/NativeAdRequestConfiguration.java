// Plain stand-in for Yandex Mobile Ads (com.yandex.mobile.ads), which is not served by any registry here.
package com.yandex.mobile.ads.nativeads;

public final class NativeAdRequestConfiguration {
    private NativeAdRequestConfiguration() {
    }

    /** The stand-in's ads carry no images to load, so the flag changes nothing. */
    public static final class Builder {
        public Builder(String adUnitId) {
        }

        public Builder setShouldLoadImagesAutomatically(boolean load) {
            return this;
        }

        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration();
        }
    }
}
