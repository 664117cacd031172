// Stand-in for SpringDotsIndicator of com.tbuonomo:dotsindicator: the app calls attachTo(ViewPager),
// which that library has only from 4.3, and only 4.2 is served. One dot per page of the attached
// pager's adapter, the current page's dot marked; follows page, adapter and data changes.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Draws plain 8dp oval dots in two fixed colours and ignores any styling attributes in attrs; the
 * marked dot only jumps when a page is selected, unlike the library's view, which reads its dots
 * attributes and animates a dot that springs along with scrolling.
 */
public class SpringDotsIndicator extends LinearLayout {

    private static final int DOT_COLOR = 0xFFBDBDBD;
    private static final int SELECTED_DOT_COLOR = 0xFF3F51B5;

    private final PagerListener listener = new PagerListener();
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshDots();
        }
    };
    private ViewPager pager;
    private PagerAdapter adapter;

    public SpringDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void attachTo(ViewPager viewPager) {
        if (pager != viewPager) {
            if (pager != null) {
                pager.removeOnPageChangeListener(listener);
                pager.removeOnAdapterChangeListener(listener);
            }
            pager = viewPager;
            pager.addOnPageChangeListener(listener);
            pager.addOnAdapterChangeListener(listener);
        }
        observe(pager.getAdapter());
    }

    private void observe(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        refreshDots();
    }

    private void refreshDots() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (getChildCount() != count) {
            removeAllViews();
            int size = dp(8);
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                LayoutParams params = new LayoutParams(size, size);
                params.setMargins(dp(4), 0, dp(4), 0);
                addView(dot, params);
            }
        }
        markSelected(pager == null ? 0 : pager.getCurrentItem());
    }

    private void markSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? SELECTED_DOT_COLOR : DOT_COLOR);
            View dot = getChildAt(i);
            dot.setBackground(shape);
            dot.setSelected(i == position);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class PagerListener extends ViewPager.SimpleOnPageChangeListener
            implements ViewPager.OnAdapterChangeListener {

        @Override
        public void onPageSelected(int position) {
            markSelected(position);
        }

        @Override
        public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
            observe(newAdapter);
        }
    }
}
