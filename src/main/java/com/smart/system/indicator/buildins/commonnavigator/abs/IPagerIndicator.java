package com.smart.system.indicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * Indicator drawn over the titles; it follows the pager's scroll.
 */
public interface IPagerIndicator {
    /** The title views in tab order; they share the indicator's parent. */
    void onTitles(List<View> titles);

    /** The pager shows position, plus offset (0..1) of the next page. */
    void onPageScrolled(int position, float offset);
}
