package com.smart.app.zhangzhong.everyMorningReader.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.smart.app.zhangzhong.everyMorningReader.R;
import com.smart.system.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.smart.system.infostream.newspagercard.view.ScaleTransitionPagerTitleView;

/**
 * Tab title with an icon stacked under the text. Every state call goes to the inner title view
 * first, so its own scaling and colour work is kept, and then the icon is adjusted.
 */
public class MyPagerTitleView extends LinearLayout implements IPagerTitleView {
    ImageView icon;

    ScaleTransitionPagerTitleView pagerTitleView;


    public MyPagerTitleView(Context context) {
        super(context);
        // Vertical orientation plus the order of addView puts the text above the icon.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        pagerTitleView = new ScaleTransitionPagerTitleView(context);
        addView(pagerTitleView);
        icon = new ImageView(context);
        icon.setImageResource(R.drawable.tab_my_widget_item_selected_icon);
        addView(icon);
    }

    // Tab deselected: hide the icon
    @Override
    public void onDeselected(int index, int totalCount) {
        pagerTitleView.onDeselected(index, totalCount);

        icon.setVisibility(GONE);
    }

    // Leaving the tab: icon fades out against the leave progress
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        pagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
        // For example, leavePercent 0.3 gives alpha 0.7, so the icon starts opaque and ends at 0.
        icon.setAlpha(1 - leavePercent);
    }

    // Tab selected: show the icon
    @Override
    public void onSelected(int index, int totalCount) {
        pagerTitleView.onSelected(index, totalCount);
        icon.setVisibility(VISIBLE);
    }

    // Entering the tab: icon fades in with the enter progress
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        pagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
        // Alpha follows enterPercent directly. For example, 0.25 gives alpha 0.25. The icon is
        // only visible again after the select call sets VISIBLE.
        icon.setAlpha(enterPercent);
    }

    /**
     * Exposes the inner view for settings this wrapper does not forward.
     */
    public ScaleTransitionPagerTitleView getPagerTitleView() {
        return pagerTitleView;
    }

    public void setNormalColor(int normalColor) {
        pagerTitleView.setNormalColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        pagerTitleView.setSelectedColor(selectedColor);
    }

    public final void setText(CharSequence text) {
        pagerTitleView.setText(text);
    }

    public void setTypeface(Typeface tf) {
        pagerTitleView.setTypeface(tf);
    }

    public void setSelectedScale(float selectedScale) {
        pagerTitleView.setSelectedScale(selectedScale);
    }
}
