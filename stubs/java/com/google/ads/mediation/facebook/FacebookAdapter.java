// Plain stand-in for the Facebook adapter of Google Mobile Ads mediation, which is not served by any registry here.
package com.google.ads.mediation.facebook;

/** Only its class keys the Facebook extras of an ad request. */
public class FacebookAdapter {
}
