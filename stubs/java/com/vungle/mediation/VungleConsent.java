// Plain stand-in for the Vungle adapter of Google Mobile Ads mediation, which is not served by any registry here.
package com.vungle.mediation;

import com.vungle.warren.Vungle;

/** Keeps the consent status handed to it; none is set at first. */
public final class VungleConsent {
    private static Vungle.Consent consent;
    private static String consentMessageVersion;

    private VungleConsent() {
    }

    public static Vungle.Consent getCurrentVungleConsent() {
        return consent;
    }

    public static String getCurrentVungleConsentMessageVersion() {
        return consentMessageVersion;
    }

    public static void updateConsentStatus(Vungle.Consent status, String messageVersion) {
        consent = status;
        consentMessageVersion = messageVersion;
    }
}
