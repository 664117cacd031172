/*
 * Loads an app-open ad and shows it when the whole app comes back to the foreground. The init
 * block registers the loader as a process lifecycle observer and as activity lifecycle callbacks.
 * The activity callbacks track the started activity that will host the ad, and each process
 * ON_START either shows a fresh cached ad or starts a load. Dismissing an ad clears it and starts
 * loading the next one. isLoading and isBlocked sit in the companion, so every instance shares
 * them; blocking and unblocking switch showing on and off.
 */
package com.torvetor.mods.model.ads.admob

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.torvetor.mods.App
import com.torvetor.mods.R
import com.torvetor.mods.model.billing.BillingManager
import com.torvetor.mods.ui.activities.billing.BillingActivity
import com.torvetor.mods.ui.activities.splash.SplashActivity
import unnamed.ShowAfterDelayRunnable
import unnamed.TimeSource
import java.util.Date

class AppOpenAdMobLoader(val app: App) : LifecycleEventObserver,
    Application.ActivityLifecycleCallbacks {

    /**
     * Set by onAdLoaded and cleared on dismissal; loadTime holds the epoch millis of that load,
     * which isAdAvailable checks against four hours.
     */
    var ad: AppOpenAd? = null
    var loadTime: Long = 0

    /**
     * Stamped when an ad actually appears; showAd refuses to show another within one minute of it.
     */
    var lastShowTime = 0L

    /**
     * The host for showAd, taken from onActivityStarted; isShowing becomes true once an ad appears
     * and false on dismissal.
     */
    var activity: Activity? = null
    var isShowing = false

    /**
     * Registering here means the loader reacts to foreground events as soon as it is constructed,
     * with no separate start call.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        app.registerActivityLifecycleCallbacks(this)
    }

    /**
     * At most one request is in flight, and none is made while a fresh ad is cached; the guard
     * reads the shared companion flag, so it holds across instances.
     */
    fun loadAd() {
        if (isAdAvailable() || isLoading) {
            return
        }

        isLoading = true
        // Starting a load lifts any block set by blocking().
        isBlocked = false

        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            app,
            app.resources.getString(R.string.key_admob_app_open),
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    this@AppOpenAdMobLoader.ad = ad
                    loadTime = Date().time
                    isLoading = false
                }

                // Failure only clears the flag; no retry happens here, and the next process
                // ON_START calls loadAd again.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoading = false
                }
            }
        )
    }

    /**
     * Example: an ad loaded at t counts until t+14,399,999 ms; at exactly t+14,400,000 the
     * difference is not less than FOUR_HOURS, so it reports false.
     */
    fun isAdAvailable(): Boolean {
        return (ad != null) && (TimeSource.currentTimeMillis() - loadTime < FOUR_HOURS)
    }

    /**
     * Guards in order: splash or billing host, a show less than a minute ago, the block flag, then
     * no cached ad. Example: shown at t, called at t+45,000, and 45,000 < 60,000, so it returns.
     */
    fun showAd() {
        if (activity is SplashActivity || activity is BillingActivity) {
            return
        }

        if (System.currentTimeMillis() - lastShowTime < ONE_MINUTE || isBlocked) {
            return
        }

        val ad = ad ?: return
        // The callback is set anew on each show; dismissal drops the used ad and preloads the next
        // one.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                isShowing = false
                this@AppOpenAdMobLoader.ad = null
                loadAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {}
            override fun onAdShowedFullScreenContent() {
                lastShowTime = System.currentTimeMillis()
                isShowing = true
            }
        }

        // With no host activity nothing is shown, and the ad stays cached for a later ON_START.
        activity?.let(ad::show)
    }

    /**
     * Returns if purchased or blocked; otherwise it posts ShowAfterDelayRunnable on the main
     * looper after 500 ms, passing the start time, this loader and the same handler.
     */
    fun forceShow() {
        if (BillingManager.purchased || isBlocked) {
            return
        }

        val handler = Handler(Looper.getMainLooper())

        val timeout = 500L
        val timeStart = System.currentTimeMillis()
        handler.postDelayed(ShowAfterDelayRunnable(timeStart, this, handler), timeout)
    }

    fun blocking() {
        isBlocked = true
    }

    fun unblocking() {
        isBlocked = false
    }

    /**
     * Reacts only to the process ON_START, when the app returns to the foreground. Loading
     * replaces showing while an ad is on screen or none is fresh, and loadAd returns at once if
     * the cached ad is still fresh.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_START || BillingManager.purchased || isBlocked) {
            return
        }

        if (!isShowing && isAdAvailable()) {
            showAd()
        } else {
            loadAd()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    /**
     * Activities started while an ad is on screen are not taken as host, so the stored activity is
     * kept.
     */
    override fun onActivityStarted(activity: Activity) {
        if (!isShowing) {
            this.activity = activity
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Only the stored host is forgotten: Splash stops after Main has started.
        if (this.activity === activity) {
            this.activity = null
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        if (this.activity === activity) {
            this.activity = null
        }
    }

    companion object {
        @JvmField
        var isLoading: Boolean = false

        @JvmField
        var isBlocked: Boolean = false

        /**
         * 4 × 60 × 60 × 1000 ms; ONE_MINUTE is 60 × 1000.
         */
        private const val FOUR_HOURS = 14_400_000L
        private const val ONE_MINUTE = 60_000L
    }
}
