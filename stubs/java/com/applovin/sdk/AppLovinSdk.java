// Plain stand-in for the AppLovin SDK (com.applovin.sdk), which is not served by any registry here.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private AppLovinSdk() {
    }

    /** One instance serves every caller, as in the SDK. */
    public static synchronized AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    /** There is nothing to set up here. */
    public void initializeSdk() {
    }
}
