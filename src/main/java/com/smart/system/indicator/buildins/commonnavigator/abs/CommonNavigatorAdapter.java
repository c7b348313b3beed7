package com.smart.system.indicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies a navigator's tabs: their count, the indicator (null for none) and the title view of
 * each.
 */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerIndicator getIndicator(Context context);

    public abstract IPagerTitleView getTitleView(Context context, int index);
}
