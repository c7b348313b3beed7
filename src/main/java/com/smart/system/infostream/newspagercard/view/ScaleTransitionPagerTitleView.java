package com.smart.system.infostream.newspagercard.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.smart.system.indicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title in the normal colour at scale 1 when deselected, in the selected colour at the
 * selected scale when selected, and blended between the two while its tab is left or entered.
 */
public class ScaleTransitionPagerTitleView extends TextView implements IPagerTitleView {
    private int normalColor;
    private int selectedColor;
    private float selectedScale = 1f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSelectedScale(float selectedScale) {
        this.selectedScale = selectedScale;
    }

    /** Shows the look at fraction (0 normal, 1 selected). */
    private void show(float fraction) {
        setTextColor(ColorUtils.blendARGB(normalColor, selectedColor, fraction));
        float scale = 1f + (selectedScale - 1f) * fraction;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        show(0f);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        show(1f - leavePercent);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        show(1f);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        show(enterPercent);
    }
}
