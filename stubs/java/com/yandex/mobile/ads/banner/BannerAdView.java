// Plain stand-in for Yandex Mobile Ads (com.yandex.mobile.ads), which is not served by any registry here.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

/** A banner: once loaded it shows a grey box marked "Ad". */
public class BannerAdView extends FrameLayout {
    private AdSize adSize;
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /** Loads on the main looper; with no active network the load fails, as the SDK's does. */
    public void loadAd(AdRequest request) {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean online = cm.getActiveNetwork() != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!online) {
                if (listener != null) listener.onAdFailedToLoad(new AdRequestError());
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.BLACK);
            label.setBackgroundColor(Color.LTGRAY);
            removeAllViews();
            addView(label, new LayoutParams(adSize == null ? LayoutParams.MATCH_PARENT : (int) (adSize.widthDp * density),
                    (int) ((adSize == null ? 50 : adSize.heightDp) * density)));
            if (listener != null) listener.onAdLoaded();
        });
    }
}
