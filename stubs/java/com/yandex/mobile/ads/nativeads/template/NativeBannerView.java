// Plain stand-in for Yandex Mobile Ads (com.yandex.mobile.ads), which is not served by any registry here.
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.mobile.ads.nativeads.NativeAd;

/** The template view of a native ad: a grey placeholder box marked "Ad". */
public class NativeBannerView extends FrameLayout {
    public NativeBannerView(Context context) {
        super(context);
    }

    public NativeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAd(NativeAd ad) {
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.BLACK);
        label.setBackgroundColor(Color.LTGRAY);
        removeAllViews();
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (150 * getResources().getDisplayMetrics().density)));
    }
}
