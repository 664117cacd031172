// Plain stand-in for the AppLovin SDK (com.applovin.sdk), which is not served by any registry here.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkSettings {
    public AppLovinSdkSettings(Context context) {
    }
}
