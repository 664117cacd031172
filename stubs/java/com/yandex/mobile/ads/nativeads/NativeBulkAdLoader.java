// Plain stand-in for Yandex Mobile Ads (com.yandex.mobile.ads), which is not served by any registry here.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestError;

import java.util.ArrayList;
import java.util.List;

public class NativeBulkAdLoader {
    private final Context context;
    private NativeBulkAdLoadListener listener;

    public NativeBulkAdLoader(Context context) {
        this.context = context;
    }

    public void setNativeBulkAdLoadListener(NativeBulkAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Delivers count ads with a title on the main looper, or, with no active network, a failure, as
     * the SDK's loader does.
     */
    public void loadAds(NativeAdRequestConfiguration configuration, int count) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean online = cm.getActiveNetwork() != null;
        List<NativeAd> ads = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            ads.add(new NativeAd(new NativeAdAssets("Ad " + i, "Sponsored", "Open")));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (online) listener.onAdsLoaded(ads);
            else listener.onAdsFailedToLoad(new AdRequestError());
        });
    }
}
