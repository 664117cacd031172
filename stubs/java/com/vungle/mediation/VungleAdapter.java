// Plain stand-in for the Vungle adapter of Google Mobile Ads mediation, which is not served by any registry here.
package com.vungle.mediation;

/** Only its class keys the Vungle extras of a rewarded ad request. */
public class VungleAdapter {
}
