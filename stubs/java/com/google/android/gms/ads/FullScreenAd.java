// Plain stand-in for Google Mobile Ads (play-services-ads): the part that its full-screen ads
// (AppOpenAd, InterstitialAd, RewardedAd) share here.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    /** Posts the load's outcome on the main looper; with no active network it fails, as the SDK's does. */
    protected static void load(Context context, Runnable onLoaded, Runnable onFailed) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        new Handler(Looper.getMainLooper()).post(cm.getActiveNetwork() != null ? onLoaded : onFailed);
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** Reports shown, the reward (if any), then dismissed; an ad shows once, and a second show fails. */
    protected void show(Runnable reward) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        Handler handler = new Handler(Looper.getMainLooper());
        if (shown) {
            if (callback != null) handler.post(() -> callback.onAdFailedToShowFullScreenContent(new AdError()));
            return;
        }
        shown = true;
        if (callback != null) handler.post(callback::onAdShowedFullScreenContent);
        if (reward != null) handler.post(reward);
        if (callback != null) handler.post(callback::onAdDismissedFullScreenContent);
    }
}
