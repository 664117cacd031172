// Plain stand-in for the Vungle SDK (com.vungle.warren), which is not served by any registry here.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.Collections;

public final class Vungle {
    private Vungle() {
    }

    public enum Consent { OPTED_IN, OPTED_OUT }

    /** No ads reach a user here, so the status changes nothing. */
    public static void updateUserCoppaStatus(boolean isUserCoppa) {
    }

    /** Initialisation always succeeds; the callback hears so on the main looper. */
    public static void init(String appId, Context context, InitCallback callback, VungleSettings settings) {
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }

    /** No placements are configured here. */
    public static Collection<String> getValidPlacements() {
        return Collections.emptyList();
    }
}
