// Plain stand-in for Yandex Mobile Ads (com.yandex.mobile.ads), which is not served by any registry here.
package com.yandex.mobile.ads.rewarded;

/** Handed to the reward callback; the app reads nothing from it. */
public class Reward {
}
