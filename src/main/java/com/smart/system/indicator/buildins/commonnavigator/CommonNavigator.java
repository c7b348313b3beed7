package com.smart.system.indicator.buildins.commonnavigator;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import com.smart.system.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.smart.system.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.smart.system.indicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A row of tab titles with an indicator over them, both from the adapter. In adjust mode the
 * titles share the width; otherwise the row scrolls.
 */
public class CommonNavigator extends FrameLayout {
    private boolean adjustMode;
    private CommonNavigatorAdapter adapter;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private HorizontalScrollView scrollView;
    private IPagerIndicator indicator;
    private int current;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the titles and the indicator from the adapter, keeping the current page.
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        titles.clear();
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        List<View> views = new ArrayList<>();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            titles.add(title);
            views.add((View) title);
            row.addView((View) title, adjustMode ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        content.addView(row, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicator = adapter == null ? null : adapter.getIndicator(context);
        if (indicator != null) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            indicator.onTitles(views);
        }
        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(current);
    }

    /**
     * Selects the title at position, deselects the others and brings it into view.
     */
    public void onPageSelected(int position) {
        current = position;
        showSelection();
        if (indicator != null) {
            indicator.onPageScrolled(position, 0);
        }
        if (scrollView != null && position < titles.size()) {
            View title = (View) titles.get(position);
            scrollView.smoothScrollTo(title.getLeft() - (scrollView.getWidth() - title.getWidth()) / 2, 0);
        }
    }

    /**
     * Every title gets its full look for where the pager stands: the selected one fully entered,
     * the others fully left, so no fade is kept from a scroll.
     */
    private void showSelection() {
        for (int i = 0; i < titles.size(); i++) {
            if (i == current) {
                titles.get(i).onSelected(i, titles.size());
                titles.get(i).onEnter(i, titles.size(), 1f, true);
            } else {
                titles.get(i).onDeselected(i, titles.size());
                titles.get(i).onLeave(i, titles.size(), 1f, true);
            }
        }
    }

    /**
     * While the pager scrolls, the title at position is left and the next one entered by offset.
     */
    public void onPageScrolled(int position, float offset) {
        int count = titles.size();
        if (offset > 0 && position + 1 < count) {
            titles.get(position).onLeave(position, count, offset, true);
            titles.get(position + 1).onEnter(position + 1, count, offset, true);
        } else if (offset == 0) {
            // Settled: every title shows its plain selected or deselected look again.
            showSelection();
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, offset);
        }
    }
}
