// Plain stand-in for Google Mobile Ads (play-services-ads); no registry here serves the version whose API this app calls.
package com.google.android.gms.ads.rewarded;

/** Handed to the reward listener; the app reads nothing from it. */
public class RewardItem {
}
