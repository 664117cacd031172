// Plain stand-in for Yandex Mobile Ads (com.yandex.mobile.ads), which is not served by any registry here.
package com.yandex.mobile.ads.banner;

public final class AdSize {
    final int widthDp;
    final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static AdSize flexibleSize(int width, int height) {
        return new AdSize(width, height);
    }
}
