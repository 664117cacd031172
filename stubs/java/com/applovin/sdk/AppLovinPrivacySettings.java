// Plain stand-in for the AppLovin SDK (com.applovin.sdk), which is not served by any registry here.
package com.applovin.sdk;

import android.content.Context;

/** No ads reach a user here, so these flags change nothing. */
public final class AppLovinPrivacySettings {
    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
    }

    public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {
    }
}
