// Plain stand-in for Google Mobile Ads (play-services-ads); no registry here serves the version whose API this app calls.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private RewardedAd() {
    }

    /** Loads on the main looper; with no active network the load fails, as the SDK's does. */
    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedAdLoadCallback callback) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean online = cm.getActiveNetwork() != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) callback.onAdLoaded(new RewardedAd());
            else callback.onAdFailedToLoad(new LoadAdError());
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** Reports shown, the reward, then dismissed; an ad shows once, and a second show fails. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        Handler handler = new Handler(Looper.getMainLooper());
        if (shown) {
            if (callback != null) handler.post(() -> callback.onAdFailedToShowFullScreenContent(new AdError()));
            return;
        }
        shown = true;
        if (callback != null) handler.post(callback::onAdShowedFullScreenContent);
        handler.post(() -> listener.onUserEarnedReward(new RewardItem()));
        if (callback != null) handler.post(callback::onAdDismissedFullScreenContent);
    }
}
