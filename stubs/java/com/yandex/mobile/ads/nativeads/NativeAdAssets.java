// Plain stand-in for Yandex Mobile Ads (com.yandex.mobile.ads), which is not served by any registry here.
package com.yandex.mobile.ads.nativeads;

public class NativeAdAssets {
    private final String title;
    private final String body;
    private final String callToAction;

    NativeAdAssets(String title, String body, String callToAction) {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }
}
