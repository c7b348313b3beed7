/*
 * A frame holding one CommonNavigator that fills its whole area, forwarding the pager's selection
 * and scroll events to it. Events that arrive before a navigator is set are dropped, so the first
 * onPageSelected after setNavigator is what shows the right tab.
 */
package com.smart.system.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smart.system.indicator.buildins.commonnavigator.CommonNavigator;

/**
 * Holds a navigator and passes it the pager's events.
 */
public class MagicIndicator extends FrameLayout {
    private CommonNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        this.navigator = navigator;
        // Clears the previous navigator so the frame holds just the new one.
        removeAllViews();
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CommonNavigator getNavigator() {
        return navigator;
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    /**
     * The offset runs from 0 to 1 toward page position + 1 and is passed through unchanged.
     */
    public void onPageScrolled(int position, float offset) {
        if (navigator != null) {
            navigator.onPageScrolled(position, offset);
        }
    }
}
